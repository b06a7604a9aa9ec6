/*
 * A pipeline stage that turns a scaled picture into the final bitmap for one picture element. It
 * rotates the image by the page rotation around the centre of the element's box. It paints the
 * tint outside the rotated image and outside the element's shape, draws the page frame, and puts
 * the page background behind everything. Its reported width and height come from the size bounds
 * given to the constructor. The output bitmap takes the owner element's size instead.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.ScalingSource;
import de.ixvadex.geometry.Bounds;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

final class ImageRotationFilter extends ScalingSource
{
    private final Bounds source;
    private final Color tint;
    private ScaledImageElement owner;
    public ImageRotationFilter(ScaledImageElement owner, Bounds source, Color tint)
    {
        this.owner = owner;
        this.source = source;
        this.tint = tint;
    }
    public final int getHeight()
    {
        return (int)Math.round(source.getHeight());
    }
    public final int getWidth()
    {
        return (int)Math.round(source.getWidth());
    }
    public final CachedImage scaleImage(CachedImage source, int flags)
    {
        if(source == null)
        {
            // A null input is logged and passed on as null, so nothing is painted from it.
            DebugLog.log("img null " + owner.page.getOwner(), 2, this);
            return null;
        }
        double w = this.source.getWidth();
        double h = this.source.getHeight();
        double dw = owner.getWidth();
        double dh = owner.getHeight();
        // The page rotation in degrees is negated and converted to radians, so a rotation of 90
        // turns the image by -π/2.
        double alpha = Math.toRadians(-owner.page.rotation);
        // Type 2 is TYPE_INT_ARGB, so areas left untouched stay transparent.
        CachedImage m = new CachedImage(source.getScale(), new BufferedImage((int)Math.round(dw), (int)Math.round(dh), 2), source);
        Graphics2D g = m.getImage().createGraphics();
        PictureContent.configureGraphics(owner.page, g);
        // Rule 2 is SRC: the whole bitmap is replaced by the tint first; rule 3 (SRC_OVER) then
        // lets the picture blend over it.
        g.setComposite(AlphaComposite.getInstance(2, 1.0F));
        Rectangle2D bounds = new Rectangle2D.Double(0.0D, 0.0D, m.getWidth(), m.getHeight());
        g.setColor(tint);
        g.fill(bounds);
        g.setComposite(AlphaComposite.getInstance(3));
        // rotate the source image around the centre of the target
        AffineTransform trans = new AffineTransform();
        // With a 100 x 80 target and a 60 x 40 source, the source is shifted by (-30, -20),
        // rotated, then moved to (50, 40), so the two centres meet.
        trans.translate((int)Math.round(dw * 0.5D), (int)Math.round(dh * 0.5D));
        trans.rotate(alpha);
        trans.translate((int)Math.round(-w * 0.5D), (int)Math.round(-h * 0.5D));
        g.drawImage(source.getImage(), trans, null);
        if(PictureContent.isDebugEnabled())
        {
            source.flush();
        }
        // fill everything outside the rotated image
        Shape rotShape = trans.createTransformedShape(new Rectangle2D.Double(0.0D, 0.0D, w, h));
        Area clip = new Area(rotShape);
        g.setColor(tint);
        Area sub = new Area(bounds);
        // The region outside the rotated picture's rectangle is filled with the tint, covering any
        // corners the rotation left bare.
        sub.subtract(clip);
        g.fill(sub);
        // draw the frame and fill everything outside the element's shape
        rotShape = owner.getAttributes().createShape(dw, dh, dw * 0.5D, dh * 0.5D);
        clip = new Area(rotShape);
        owner.page.frame.draw(g, rotShape, owner.zoom);
        clip = new Area(rotShape);
        sub = new Area(bounds);
        sub.subtract(clip);
        // SRC replaces pixels outright, so the tint also overwrites any part of the frame that
        // falls outside the shape.
        g.setComposite(AlphaComposite.Src);
        g.setColor(tint);
        g.fill(sub);
        if(owner.page.background != null)
        {
            g.dispose();
            g = m.getImage().createGraphics();
            PictureContent.configureGraphics(owner.page, g);
            // DstOver paints underneath existing pixels, so the background shows only where the
            // result is still transparent or partly transparent.
            g.setComposite(AlphaComposite.DstOver);
            g.setBackground(owner.page.background);
            g.setColor(owner.page.background);
            g.fill(bounds);
        }
        g.dispose();
        return m;
    }
}
