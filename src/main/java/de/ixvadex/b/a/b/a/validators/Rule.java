package de.ixvadex.b.a.b.a.validators;

/**
 * A validation rule.
 */
public interface Rule
        extends Validator
{
}
