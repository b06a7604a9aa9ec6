/*
 * Builds two tiled background paints when constructed, a checkerboard and a grid, each from a 16
 * by 16 pixel image. It stores them in static fields, so every new instance redraws both tiles and
 * replaces the values that earlier instances set.
 */
package de.ixvadex.doc;

import de.ixvadex.settings.Theme;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Properties;

public final class BackgroundPaintConfig extends Config {
	public static TexturePaint checkerPaint;
	public static Paint gridPaint;

	public BackgroundPaintConfig(Properties p, Theme themeName) {
		super(p, themeName);

		// Checker tile: a white ground with light gray in the top-left and bottom-right 8 by 8
		// quarters.
		BufferedImage i = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		Rectangle2D.Double r = new Rectangle2D.Double(0, 0, 16, 16);
		Graphics2D g = i.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 16, 16);
		g.setColor(Color.lightGray);
		g.fillRect(0, 0, 8, 8);
		g.fillRect(8, 8, 8, 8);
		g.dispose();

		checkerPaint = new TexturePaint(i, r);
		i.flush();



		i = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		g = i.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 16, 16);
		g.setColor(Color.lightGray);
		// The outline covers pixel rows and columns 0 and 14, so row and column 15 stay white.
		g.drawRect(0, 0, 14, 14);
		g.dispose();
		r = new Rectangle2D.Double(0, 0, 16, 16);
		gridPaint = new TexturePaint(i, r);
		i.flush();

	}

}
