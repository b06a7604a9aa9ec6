package de.ixvadex.framework.mvc.validators;

/**
 * A validation rule.
 */
public interface Rule
        extends Validator
{
}
