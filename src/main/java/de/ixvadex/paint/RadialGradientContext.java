/*
 * Paint context that fills each requested raster with a circular gradient. Every pixel's color is
 * interpolated linearly from the inner to the outer color by its distance from the center,
 * measured in units of the radius vector's length and capped at 1. Center and radius arrive
 * already in device space from RadialGradientPaint, and the output always uses the default ARGB
 * color model, whatever model was requested.
 */
package de.ixvadex.paint;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public final class RadialGradientContext implements PaintContext {
    private Point2D center, radiusPoint;
    private Color innerColor, outerColor;

    public RadialGradientContext(Point2D center, Color innerColor, Point2D radiusPoint, Color outerColor) {
        this.center = center;
        this.innerColor = innerColor;
        this.radiusPoint = radiusPoint;
        this.outerColor = outerColor;
    }

    /**
     * The context holds no resources, so there is nothing to release.
     */
    public final void dispose() {

    }

    public final ColorModel getColorModel() {
        return ColorModel.getRGBdefault();
    }

    /**
     * Raster pixel (j, i) maps to device point (x + j, y + i), and samples are written four per
     * pixel in red, green, blue, alpha order. For example, a center at (0,0) with radius length 10
     * puts device point (5,0) at dst 0.5, so inner red 0 and outer red 255 give 127 after
     * truncation.
     */
    public final Raster getRaster(int x, int y, int w, int h) {
        WritableRaster rToReturn = this.getColorModel().createCompatibleWritableRaster(w, h);


        int[] data = new int[(w * h) << 2];
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                double dst;
                // Points at or beyond the radius get exactly the outer color.
                if ((dst = this.center.distance(x + j, y + i) / this.radiusPoint.distance(0, 0)) > 1) {
                    dst = 1;
                }

                int rt = ((i * w) + j) << 2;

                data[rt] = (int) (this.innerColor.getRed() + dst * (outerColor.getRed() - innerColor.getRed()));
                data[rt + 1] = (int) (this.innerColor.getGreen() + dst * (outerColor.getGreen() - innerColor.getGreen()));
                data[rt + 2] = (int) (this.innerColor.getBlue() + dst * (outerColor.getBlue() - innerColor.getBlue()));
                data[rt + 3] = (int) (this.innerColor.getAlpha() + dst * (outerColor.getAlpha() - innerColor.getAlpha()));
            }
        }
        rToReturn.setPixels(0, 0, w, h, data);
        return rToReturn;
    }
}
