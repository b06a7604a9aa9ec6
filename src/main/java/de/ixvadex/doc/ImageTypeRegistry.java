package de.ixvadex.doc;

import de.ixvadex.cache.GenericFilePhoto;
import de.ixvadex.cache.JpegPhoto;
import de.ixvadex.cache.PhotoLoader;
import de.ixvadex.cache.PngPhoto;

import javax.imageio.ImageIO;

/**
 * Registers the picture file types that placeholders accept with the photo loader: JPEG and PNG
 * with their own readers, the other types ImageIO can read (gif, bmp, ...) with the generic one.
 */
public final class ImageTypeRegistry
{
	private static final String[] GENERIC = { "gif", "bmp", "wbmp", "tif", "tiff" };

	private ImageTypeRegistry()
	{
	}

	/**
	 * Registers the types; false when ImageIO cannot read JPEG or PNG, in which case the program
	 * cannot show pictures.
	 */
	public static boolean registerImageTypes()
	{
		// JPEG and PNG are both required; if either lacks a reader, no type at all is registered.
		if (!canRead("jpg") || !canRead("png"))
			return false;
		PhotoLoader.register("jpg", JpegPhoto.factory);
		PhotoLoader.register("jpeg", JpegPhoto.factory);
		PhotoLoader.register("png", PngPhoto.factory);
		// A generic suffix is registered only when ImageIO has a reader for it, so a missing
		// plugin just drops that one type.
		for (int i = 0; i < GENERIC.length; i++)
		{
			if (canRead(GENERIC[i]))
				PhotoLoader.register(GENERIC[i], GenericFilePhoto.factory);
		}
		return true;
	}

	private static boolean canRead(String suffix)
	{
		return ImageIO.getImageReadersBySuffix(suffix).hasNext();
	}
}
