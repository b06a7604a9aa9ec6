/*
 * Paint for a circular gradient defined by a center point, a radius vector and inner and outer
 * colors. createContext maps the center and radius into device space and hands them to
 * RadialGradientContext, which does the per-pixel work. Because only the transformed radius
 * vector's length is used, the gradient stays circular in device space.
 */
package de.ixvadex.paint;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public final class RadialGradientPaint implements Paint {
    private Point2D center, radiusPoint;
    private Color innerColor, outerColor;

    public RadialGradientPaint(Point2D center, Color innerColor, Point2D radiusPoint, Color outerColor) {
        // Only the vector's length matters; a zero vector would make the context's distance ratio
        // infinite or NaN, so it is rejected here.
        if (radiusPoint.distance(0, 0) <= 0) {
            throw new IllegalArgumentException("Radius must be greater than 0.");
        }

        this.center = center;
        this.innerColor = innerColor;
        this.radiusPoint = radiusPoint;
        this.outerColor = outerColor;
    }

    public final PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {


        // The center is a point and takes the full transform, including translation; the radius is
        // a vector and takes deltaTransform, which drops translation. The color model, bounds and
        // hints are not used.
        Point2D redirPoint = xform.transform(this.center, null);
        Point2D radPoint = xform.deltaTransform(this.radiusPoint, null);

        return new RadialGradientContext(redirPoint, this.innerColor, radPoint, this.outerColor);
    }

    public final int getTransparency() {
        // Alpha values run from 0 to 255, so the AND equals 255 only when both are 255; for
        // example, 255 & 128 = 128 gives TRANSLUCENT.
        if ((innerColor.getAlpha() & outerColor.getAlpha()) == 0xff) {
            return Transparency.OPAQUE;
        }
        return Transparency.TRANSLUCENT;
    }
}
