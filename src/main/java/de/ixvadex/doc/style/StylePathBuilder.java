package de.ixvadex.doc.style;

import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;
import de.ixvadex.doc.product.Format;

/**
 * Path of a style file relative to the style root (the directory PageSpread.sourceDir names):
 * style directory, kind, format name, file name with the style extension, e.g.
 * "doc/styles/layout/A4/user.xml". StyleFileGroup reads the files of the same directory.
 */
public final class StylePathBuilder
{
	private StylePathBuilder()
	{
	}

	/**
	 * The style path is used as given, so it has to end with a slash before the kind is appended.
	 */
	public static String buildPath(String kind, Format format, String name)
	{
		PathConfig paths = ConfigRegistry.getInstance().getPathConfig();
		return paths.getStylePath() + kind + "/" + format.getName() + "/" + name + "." + paths.getExtensionStyle();
	}
}
