package de.ixvadex.framework.mvc.validators;

import de.ixvadex.basic.DebugLog;

/**
 * Base validator implementation with default values and rules.
 * 
 */
public class StringValidator
        extends AbstractValidator
        implements Rule
{
    /**
     * A value of -1 means no limit; for example, with a maximum of 5, "abcdef" fails.
     */
    private int maxLength = -1;
    private int minLength = -1;
    
    public StringValidator()
    {
        super();
    }
    
    /**
     * Checks every character of the value.
     * 
     * @param value String
     * @return boolean
     */
    public boolean isValidString(final String value)
    {
        // Null has no characters to check; rejecting null is left to checkPresent.
        if (value == null)
        {
            return true;
        }
        for (int i = 0, n = value.length(); i < n; i++)
        {
            if (!this.isValidChar(value.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Accepts every character; subclasses narrow this.
     */
    public boolean isValidChar(final Character ch)
    {
        return true;
    }
    
    /**
     * Sets the max input length.
     * 
     * @param maxLength int, default: -1 is open
     */
    public final void setMaxLength(final int maxLength)
    {
        this.maxLength = maxLength;
    }
    
    /**
     * Sets the min input length.
     * 
     * @param minLength int, default: -1 is open
     */
    public final void setMinLength(final int minLength)
    {
        this.minLength = minLength;
    }
    
    @Override
    public final boolean checkPresent(final Object value)
    {
        // The cast throws ClassCastException for a non-String value.
        final String str = (java.lang.String)value;
        if (this.isRequired())
        {
            if (!super.checkPresent(str))
            {
                return false;
            }
            // When the value is required, the empty string is treated like a missing value.
            if (str.length() == 0)
            {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final boolean validate(final Object value)
    {
        final String str = (java.lang.String)value;
        // The required check runs first; a null that is not required passes every later check.
        if (!super.validate(str))
        {
            return false;
        }
        // check the maximum string length
        if (str != null && this.maxLength != -1 && str.length() > this.maxLength)
        {
            DebugLog.logObject("val max: " + value, this);
            return false;
        }
        // check the minimum string length; an empty value only counts when required
        boolean isTooShort = false;
        if (str != null)
        {
            final int length = str.length();
            // An empty optional value passes; for example, with a minimum of 3, "" passes unless
            // required, and "ab" fails.
            if ((length != 0 || this.isRequired()) && length < this.minLength && this.minLength > -1)
            {
                System.out.println("value: " + str + " " + length);
                isTooShort = true;
            }
        }
        if (isTooShort)
        {
            DebugLog.logObject("val min: " + value, this);
            return false;
        }
        if (!this.isValidString(str))
        {
            DebugLog.logObject("val chars: " + value, this);
            return false;
        }
        return true;
    }
}
