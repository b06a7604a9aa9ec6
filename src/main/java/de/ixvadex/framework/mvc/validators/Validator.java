package de.ixvadex.framework.mvc.validators;

/**
 * Validates input values.
 */
public interface Validator
{
    /**
     * Evaluates the current value
     * 
     * @param value the input
     * @return true if the input matches the current specification
     */
    boolean validate(final Object value);
}
