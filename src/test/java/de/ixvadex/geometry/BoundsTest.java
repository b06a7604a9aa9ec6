package de.ixvadex.geometry;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Rectangle2D;

import org.junit.Test;

/** A page element's bounds: rotation turns its shape about the centre, a move shifts it, a copy stays apart. */
public class BoundsTest {

    @Test
    public void rotationAndMoveGiveTheRightShape() {
        ShapeBase bounds = new ShapeBase();
        // 40×20 turned 90° about its centre (100, 50) gives a 20×40 box from (90, 30). The angle
        // is given in degrees and stored as π/2 radians.
        bounds.setGeometry(100, 50, 40, 20, 90);
        assertRect(90, 30, 20, 40, bounds.getShape().getBounds2D());
        assertEquals(Math.PI / 2, bounds.getAngle(), 1e-9);

        Bounds before = bounds.copy();
        // 90 + 10 = 100 and 30 - 5 = 25.
        bounds.moveBy(10, -5);
        assertRect(100, 25, 20, 40, bounds.getShape().getBounds2D());
        // The copy made before the move keeps its own geometry.
        assertRect(90, 30, 20, 40, before.getShape().getBounds2D());
    }

    private static void assertRect(double x, double y, double w, double h, Rectangle2D r) {
        assertEquals(x, r.getX(), 1e-6);
        assertEquals(y, r.getY(), 1e-6);
        assertEquals(w, r.getWidth(), 1e-6);
        assertEquals(h, r.getHeight(), 1e-6);
    }
}
