package de.ixvadex.doc.filters;

import de.ixvadex.cache.CachedImage;

/**
 * Definiert eine Transformation auf einem gesamten Bild.
 * 
 */
public interface ImageTransform
{
	/**
	 * Transformiere das gegebene Bild und liefere das Ergebnis
	 * 
	 * @param src quellbild
	 * @return Das transformierte gecachte Bild
	 */
	CachedImage transform(CachedImage src);
}
