/*
 * Renders AWT drawing into SWT images through an off-screen ARGB buffer that grows to cover a GC's
 * clip area. The caller passes the target GC to prepareBuffer, draws into the Graphics2D from
 * getGraphics, then calls paintTo with a GC that has the same clipping. paintTo copies the clipped
 * pixels into a 24-bit ImageData, builds an SWT Image from it and draws that Image. The buffer,
 * pixel array, image data and last Image persist between calls and are reused while they are large
 * enough.
 */
package de.ixvadex.basic.ui;

import de.ixvadex.basic.DebugLog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;

public final class ImageBuffer {

	/**
	 * Direct palette with red, green and blue masks that match the byte order paintTo writes.
	 */
	private final static PaletteData	palette	= new PaletteData(0xFF0000, 0x00FF00, 0x0000FF);

	private BufferedImage				bufferedImage;
	private Image						image;
	private ImageData					imageData;
	private int[]						pixels;

	/**
	 * Sizes the buffers from the right and bottom edges of the clipping, not just its width and
	 * height: a clip at x 10 with width 50 needs 60 columns. Current sizes come from the last
	 * Image built by paintTo, so the buffers are rebuilt on each call until one exists. The clip
	 * area is then filled with a colour whose RGB value equals imageData.transparentPixel, so
	 * pixels nobody draws come out transparent.
	 */
	public final void prepareBuffer(GC gc) {

		Rectangle rect = gc.getClipping();
		int clipX = rect.x;
		int clipY = rect.y;
		int clipW = rect.width;
		int clipH = rect.height;

		int clipWidth = clipX + clipW;
		int clipHeight = clipY + clipH;

		int imgWidth = 0;
		int imgHeight = 0;

		if (this.image != null) {
			imgWidth = this.image.getImageData().width;
			imgHeight = this.image.getImageData().height;
		}

		// grow the buffers when the clip area reaches beyond them
		if ((clipWidth > imgWidth) || (clipHeight > imgHeight)) {

			if (this.bufferedImage != null) {
				this.bufferedImage.flush();
			}
			if (this.image != null) {
				this.image.dispose();
			}

			this.bufferedImage = null;
			this.imageData = null;
			this.pixels = null;

			// Keeps the larger of the old and the needed size in each dimension, so the buffer
			// does not shrink here.
			int width = Math.max(clipWidth, imgWidth);
			int height = Math.max(clipHeight, imgHeight);

			this.bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

			this.imageData = new ImageData(width, height, 24, palette);
			this.imageData.transparentPixel = 0x123456;

			// One int per pixel of the whole buffer, enough for any clip that fits inside it.
			this.pixels = new int[width * height];
		}

		Graphics g = this.bufferedImage.getGraphics();
		g.setColor(new Color(0x123456));
		g.fillRect(clipX, clipY, clipW, clipH);
	}

	/**
	 * Returns a fresh Graphics for the buffer on each call, or null before prepareBuffer has
	 * allocated the buffer.
	 */
	public final Graphics2D getGraphics() {

		if (this.bufferedImage == null) {
			return null;
		}
		return (Graphics2D) this.bufferedImage.getGraphics();
	}

	public final void paintTo(GC fromGC) {

		if (this.bufferedImage == null) {
			return;
		}

		Rectangle rect = fromGC.getClipping();
		int clipX = rect.x;
		int clipY = rect.y;
		int clipW = rect.width;
		int clipH = rect.height;

		// With depth 24 this gives 3 bytes per pixel.
		int bpp = this.imageData.depth / 8;
		byte[] data = this.imageData.data;
		boolean copied = true;
		try {
			// Reads the clip area as ARGB ints, row by row with stride clipW, into the start of
			// pixels; a clip that reaches past the buffer throws.
			this.bufferedImage.getRGB(clipX, clipY, clipW, clipH, this.pixels, 0, clipW);
		}
		catch (ArrayIndexOutOfBoundsException ae) {
			DebugLog.log("AIOOBE clipX: " + clipX + ", clipY: " + clipY + ", clipW: " + clipW + ", clipH: " + clipH,
				2, this);
			copied = false;
		}

		// on failure the previously rendered image is drawn instead
		if (copied) {
			for (int y = 0; y < clipH; ++y) {
				// Byte offset of the clip's left edge in this row; with bytesPerLine 300, clipX 2
				// and clipY 1, row 0 starts at 300 + 6 = 306.
				int i = (y + clipY) * this.imageData.bytesPerLine + (clipX * bpp);
				for (int x = 0; x < clipW; ++x) {
					int pixel = this.pixels[x + (y * clipW)];
					// Shifts by 16, 8, then 0 for depth 24, which writes the red, green and blue
					// bytes and drops alpha.
					for (int s = this.imageData.depth - 8; s >= 0; s -= 8) {
						data[i++] = (byte) (pixel >> s);
					}
				}
			}

			if (this.image != null) {
				this.image.dispose();
			}

			// After each successful copy the Image is rebuilt from the whole ImageData, and the
			// old one is disposed first.
			this.image = new Image(Display.getDefault(), this.imageData);
		}
		if (this.image == null) {
			return;
		}
		// Source and destination rectangles are both the clip, so only that region is drawn, at
		// its own position.
		fromGC.drawImage(this.image, rect.x, rect.y, rect.width, rect.height, rect.x, rect.y, rect.width, rect.height);
	}
}
