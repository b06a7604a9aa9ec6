/*
 * Declares an empty final class with no fields or methods.
 */
package de.ixvadex.doc.filters;

public final class Filters
{
}
