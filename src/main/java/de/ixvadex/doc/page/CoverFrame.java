/*
 * A background item whose position and size come from the format's outer size and spine widths,
 * and whose image is a PNG under the data directory, in a folder per format, named after the
 * cover. isCovered reports whether that file was found when the frame was built.
 */
package de.ixvadex.doc.page;

import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductCatalog;

import java.io.File;

public final class CoverFrame extends BackgroundItem {
	private boolean exists = false;
	private static PathConfig config = ConfigRegistry.getInstance()
			.getPathConfig();

	/**
	 * Example: an outer width of 200 and a spine width of 10 give a first value of 205. The width
	 * passed on is twice the catalog spine width plus the format's own spine width.
	 */
	public CoverFrame(Format format, Cover cover) {
		super(format.getOuterWidth() + format.getSpineWidth() * 0.5,
				format.getOuterHeight() * 0.5, 2.0
						* ProductCatalog.getSpineWidth(cover, format)
						+ format.getSpineWidth(), format.getOuterHeight(),
				config.getDirData() + "cover" + "/" + format.getName() + "/"
						+ cover.getName() + "." + config.getExtensionPng());

		// The file is checked only once, here, so a file created later is not seen by isCovered.
		if (new File(path).exists()) {
			exists = true;
		}
	}

	protected final boolean isCovered() {
		return exists;
	}
}
