/*
 * Checks only whether a value is present, and only when the required flag is set. That flag
 * defaults to false, so by default every value, including null, passes.
 */
package de.ixvadex.framework.mvc.validators;

/**
 * A abstract base definition for validation rules.
 * 
 */
public abstract class AbstractValidator
        implements Validator
{
    private boolean required;
    
    public boolean validate(final Object value)
    {
        return this.checkPresent(value);
    }
    
    /**
     * Returns false only when the value is required and null.
     */
    public boolean checkPresent(final Object value)
    {
        if (!this.isRequired())
        {
            return true;
        }
        if (value == null)
        {
            return false;
        }
        return true;
    }
    
    public final boolean isRequired()
    {
        return this.required;
    }
    
    public final void setRequired(final boolean required)
    {
        this.required = required;
    }
}
