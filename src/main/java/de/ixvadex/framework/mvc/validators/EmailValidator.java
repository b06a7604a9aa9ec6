package de.ixvadex.framework.mvc.validators;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * E-mail input rule: a local part, one '@' and a domain that contains a dot.
 * 
 */
public final class EmailValidator
        extends StringValidator
{
    /**
     * "a.b@example.de" passes, while "a@b", "@example.de" and "a@b@c.de" fail.
     */
    private static final Pattern pattern = Pattern.compile("^[^@]+@[^@.]+(\\.[^@.]+)+$");
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValidString(final String value)
    {
        if (!super.isValidString(value))
        {
            return false;
        }
        // An empty value is left to the required check.
        if (value == null || value.length() == 0)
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
        // Rejected per character, since [^@] in the pattern alone would let spaces through.
        return !Character.isWhitespace(ch);
    }
}
