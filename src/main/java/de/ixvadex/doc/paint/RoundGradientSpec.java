/*
 * Radial variant of GradientSpec that inherits parsing and writing. Its createPaint scales both
 * points to the shape's bounds and passes them, with their colors, to the project's
 * RadialGradientPaint.
 */
package de.ixvadex.doc.paint;

import de.ixvadex.paint.RadialGradientPaint;

import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.w3c.dom.Node;

public final class RoundGradientSpec extends GradientSpec
{

    public RoundGradientSpec(Node node, String name)
    {
        super(node, name);
    }

    @Override
    public final Paint createPaint(double position, Shape shape)
    {
        Rectangle2D bounds = shape.getBounds2D();
        double wx = bounds.getWidth();
        double wy = bounds.getHeight();
        Point2D aPos = startPoint.getPosition();
        Point2D bPos = endPoint.getPosition();
        if(aPos == null || bPos == null)
            return null;
        // point coordinates are percentages of the shape's bounds
        double x1 = (double)(int)(wx * aPos.getX() / 100D);
        // Each coordinate is truncated to a whole number before being widened back to double, so
        // 33 percent of a width of 10 gives 3.0.
        double y1 = (double)(int)(wy * aPos.getY() / 100D);
        double abx = bPos.getX();
        double aby = bPos.getY();
        double x2 = (double)(int)(wx * abx / 100D);
        double y2 = (double)(int)(wy * aby / 100D);
        return new RadialGradientPaint(new Point2D.Double(x1, y1), startPoint.getColor().getColor(), new Point2D.Double(x2, y2), endPoint.getColor().getColor());
    }
}
