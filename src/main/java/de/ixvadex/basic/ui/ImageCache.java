/*
 * Keeps SWT images loaded from files in a static map keyed by path, and converts AWT images to SWT
 * images through one shared ImageBuffer. Loaded images stay cached until disposeImage or
 * disposeAll is called; images returned by the render methods are not cached.
 */
package de.ixvadex.basic.ui;

import de.ixvadex.basic.DebugLog;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.HashMap;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class ImageCache {

	private static final ImageBuffer	renderer;
	private static final HashMap		images;
	static {
		renderer = new ImageBuffer();
		images = new HashMap();
	}

	public static void disposeAll() {

		Collection c = images.values();
		// Disposes each cached image but leaves its entry in the map.
		for (Object o : c) {
			// entries removed by disposeImage are null
			if (Image.class.isInstance(o)) {
				Image old = null;
				old = (Image) o;
				old.dispose();
			}
		}
	}

	public static void disposeImage(final String iconPath) {

		Image old = (Image) images.get(iconPath);

		if ((old != null)
		&& !old.isDisposed()) {
			old.dispose();
		}
		// A null entry makes the next loadImage create the image again.
		images.put(iconPath, null);
	}

	/**
	 * Returns null for a null path or a missing file; otherwise returns the cached image, or a new
	 * one created on Display.getCurrent(), which is null away from a UI thread.
	 */
	public static Image loadImage(final String iconPath) {

		if (iconPath == null) {
			return null;
		}

		if (!new File(iconPath).exists()) {
			DebugLog.log("file not found " + iconPath, 2, ImageCache.class);
			try {
				throw new FileNotFoundException(iconPath);
			}
			catch (Exception e) {

				e.printStackTrace();
			}
			return null;
		}

		Image img = (Image) images.get(iconPath);
		if (img == null) {
			img = new Image(Display.getCurrent(), iconPath);
			images.put(iconPath, img);
		}
		return img;
	}

	/**
	 * Synchronized because every call shares the static renderer; it passes null as the target, so
	 * each call returns a new Image sized to img2d.
	 */
	public static synchronized Image renderToImage(final BufferedImage img2d, Image img) {

		return renderWith(img2d, null, renderer);
	}

	/**
	 * Draws image2d at the origin of image, creating an Image of the same size when image is null;
	 * the caller owns the result and must dispose it.
	 */
	public static Image renderWith(final BufferedImage image2d, Image image, final ImageBuffer renderer) {

		if (image2d == null) {
			DebugLog.log("renderImage source null", 1, ImageCache.class);
			return null;
		}

		if (image == null) {
			image = new Image(Display.getCurrent(), image2d.getWidth(), image2d.getHeight());
		}

		GC fromGC = new GC(image);
		// A fresh GC on an image clips to the whole image, so the buffer is sized to cover it.
		renderer.prepareBuffer(fromGC);
		Graphics2D g2d = renderer.getGraphics();

		g2d.drawImage(image2d, null, 0, 0);
		renderer.paintTo(fromGC);
		fromGC.dispose();

		return image;
	}
}
