package de.ixvadex.book;

/**
 * A document model that keeps thumbnail browsers up to date (implemented by NotifyingDocument).
 */
public interface BookView
{
}
