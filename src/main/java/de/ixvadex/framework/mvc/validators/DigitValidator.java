/*
 * Accepts only characters that Character.isDigit reports as digits, so a minus sign or '.' makes a
 * string fail.
 */
package de.ixvadex.framework.mvc.validators;

/**
 * A digit format validator.
 * 
 */
public final class DigitValidator
        extends StringValidator
{
    public DigitValidator()
    {
        // the result is not kept
        Character.valueOf('-');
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
        if (Character.isDigit(ch))
        {
            return true;
        }
        return false;
    }
}
