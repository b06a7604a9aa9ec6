/*
 * Accepts strings of digits with an optional '.' and fraction, such as "12", "12." or "12.5".
 * ".5", "1.2.3" and the empty string fail.
 */
package de.ixvadex.framework.mvc.validators;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decimal input rule: digits with an optional '.' fraction.
 * 
 */
public final class DecimalValidator
        extends StringValidator
{
    private static final Pattern pattern = Pattern.compile("^[0-9]+(\\.[0-9]*)?");
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValidString(final String value)
    {
        // The base check first tests each character through isValidChar below, so letters fail
        // before the pattern runs.
        if (!super.isValidString(value))
        {
            return false;
        }
        if (value == null)
        {
            return true;
        }
        final Matcher match = pattern.matcher(value);
        return match.matches();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValidChar(final Character ch)
    {
        if (!super.isValidChar(ch))
        {
            return false;
        }
        if ('.' == ch.charValue())
        {
            return true;
        }
        // Character.isDigit also accepts non-ASCII digits, which the [0-9] pattern then rejects
        // for whole strings.
        if (Character.isDigit(ch))
        {
            return true;
        }
        return false;
    }
}
