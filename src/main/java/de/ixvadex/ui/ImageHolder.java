/*
 * Lazily loads and caches the normal and disabled images for a NamedStyle through ImageCache. The
 * normal image comes from the style's font definition string. The disabled image comes from a file
 * named by the style name if that file exists; otherwise it is made by graying the normal image.
 */
package de.ixvadex.ui;

import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.style.model.NamedStyle;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public final class ImageHolder {
	private Image image;
	private Image disabledImage;
	private NamedStyle source;

	public ImageHolder(final NamedStyle icon) {
		this.source = icon;
	}

	public final Image getImage() {
		// While the font definition is null nothing is cached, so every call retries and returns
		// null.
		if (image == null) {
			final String fontDef = source.getFontDef();
			if (fontDef == null) {
				return null;
			}

			image = ImageCache.loadImage(fontDef);
		}
		
		return image;
	}
	
	public final Image getDisabledImage() {
		if (disabledImage == null) {
			final String styleName = source.getStyleName();
			if (styleName != null) {
				final File file = new File(styleName);
				if (file.exists()) {
					disabledImage = ImageCache.loadImage(styleName);
					return disabledImage;
				}
			}
			
			// Otherwise the image is grayed from the normal one, which getImage loads if it has
			// not been loaded yet.
			final Image grayImage = new Image(Display.getCurrent(), getImage(), SWT.IMAGE_GRAY);
			// Display.getCurrent is null off the UI thread, so this path must run on the UI
			// thread.
			final ImageData imageData = grayImage.getImageData();
			final RGB rgb = new RGB(0, 0, 0);
			// Black in the grayed palette becomes the transparent pixel of the disabled image.
			imageData.transparentPixel = imageData.palette.getPixel(rgb);
			disabledImage = new Image(Display.getCurrent(), imageData);
			// The intermediate gray image holds native resources and is released once its data has
			// been copied into the new image.
			grayImage.dispose();
		}
		
		return disabledImage;
	}
}
