package de.ixvadex.doc.layout.page;

/**
 * A page laid out as a whole by one style (the cover): its placeholders are cleared before a
 * new style is placed on it.
 */
public interface PictureFrame
{
}
