/*
 * Draws one page content box on a canvas: its background fill, a centred label, its picture
 * element and an outline. Bits in the paint flags pick each part, together with whether the page
 * is in presentation mode. The picture element is looked up on each call through the page's
 * scalable item. Zoom, state changes and painting reach it only while such an item exists.
 * Ordering goes through an ElementHandler, which reads back this element's page when setOrder is
 * called.
 */
package de.ixvadex.doc.pagecontent;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.Anchored;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.Orderable;
import de.ixvadex.canvas.items.ScaledElement;
import de.ixvadex.canvas.items.ZoomableItem;
import de.ixvadex.render.layer.LayerContainer;
import de.ixvadex.doc.FontConfig;
import de.ixvadex.doc.model.page.content.ContentElement;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.StrokeConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Point2D;
import java.text.AttributedString;

public class PageElement extends ScaledElement implements LayerContainer, Anchored
{
    private float alpha;
    private Orderable handler;
    final PageContent page;
    public final Orderable getOrderHandler()
    {
        return handler;
    }
    public PageElement(PageContent page, Bounds parent, Measurable source)
    {
        super(parent, source);
        // The handler is created before page is assigned; that works because ElementHandler reads
        // owner.page only inside setOrder.
        handler = new ElementHandler(this);
        this.page = page;
    }
    public final String toString()
    {
        String txt;
        return txt = 'p' + page.toString();
    }
    public final void paint(Graphics2D g, int flags)
    {
        // A hidden page draws nothing at all, not even the outline.
        if(!page.shown)
        {
            return;
        }
        // Presentation mode decides which bits count: 0x10, 0x20 and 0x2 act only outside it,
        // 0x100 and 0x400 only inside it, and 0x200 and 0x40 act either way.
        boolean print = page.isPresentation();
        if((flags & 0x200) != 0)
        {
            fillBackground(g, null);
        }
        else
        if((flags & 0x10) != 0 && !print)
        {
            fillBackground(g, null);
        }
        // move the origin to the element's top left corner, rotated around its centre
        int x3 = (int)Math.round(getX3());
        int y3 = (int)Math.round(getY3());
        // Half sizes are rounded to whole pixels, so a width of 101 gives hw = 51 and the text
        // origin lands at the rounded corner.
        int hw = (int)Math.round(getWidth() * 0.5D);
        int hh = (int)Math.round(getHeight() * 0.5D);
        g.translate(x3, y3);
        double angle;
        // The angle is kept so the same rotation can be undone below; an angle of zero skips both
        // rotations.
        if((angle = getAngle()) != 0.0D)
        {
            g.rotate(angle);
        }
        g.translate(-hw, -hh);
        if((flags & 0x40) != 0)
        {
            drawText(g);
        }
        else
        if((flags & 0x20) != 0 && !print)
        {
            drawText(g);
        }
        if((flags & 0x100) != 0 && print)
        {
            ContentElement imgel;
            if((imgel = getImageElement()) != null)
            {
                imgel.paint(g, flags);
            }
        }
        if((flags & 0x400) != 0 && print)
        {
            ContentElement imgel;
            if((imgel = getImageElement()) != null)
            {
                imgel.drawText(g);
            }
        }
        // undo the transformation in reverse order
        g.translate(hw, hh);
        // The same rounded integers are reversed, so the outline below is drawn in the caller's
        // untransformed coordinates, like the background fill above.
        if(angle != 0.0D)
        {
            g.rotate(-angle);
        }
        g.translate(-x3, -y3);
        if((flags & 2) != 0 && !print)
        {
            Shape shape = null;
            if((shape = getZoomedShape()) != null)
            {
                g.setColor(page.outlineColor);
                g.setStroke(StrokeConfig.solidStroke);
                g.draw(shape);
            }
        }
    }
    /**
     * Asks the page's scalable item for the content element it keeps for this element, cast to
     * ContentElement; null when the page has no item.
     */
    final ContentElement getImageElement()
    {
        ScalableItem item;
        if((item = page.getScalableItem()) == null)
        {
            return null;
        } else
        {
            ContentElement elem;
            elem = (ContentElement)item.getElementFor(this);
            return elem;
        }
    }
    public final void setZoom(double zoom)
    {
        // Zooms this element first, then its picture element, if any, by the same factor.
        super.setZoom(zoom);
        ZoomableItem ze;
        if((ze = getImageElement()) != null)
        {
            ze.setZoom(zoom);
        }
    }

    public final void setAlpha(float a)
    {
        if(alpha == a)
        {
            return;
        }
        alpha = a;
    }

    /**
     * Forwards the state code to the picture element; without one the call has no effect.
     */
    public final void refresh(int state)
    {
        ContentElement imgel;
        if((imgel = getImageElement()) != null)
        {
            imgel.onStateChange(state);
        }
    }
    public final void clearHandles()
    {
    }
    /**
     * Fills the zoomed shape with the page's background paint in whatever coordinates the caller
     * has set up.
     */
    private void fillBackground(Graphics2D g, Color shadowColor)
    {
        g.setPaint(page.background);
        g.fill(getZoomedShape());
    }
    /**
     * Lays out only the first line that fits into the element width; any text past that line is
     * not drawn.
     */
    private void drawText(Graphics2D g)
    {
        // Empty text must stop here, because AttributedString refuses attributes on zero-length
        // text.
        if(page.text.isEmpty())
        {
            return;
        }
        AttributedString para;
        (para = new AttributedString(page.text)).addAttribute(TextAttribute.FONT, FontConfig.labelFont);
        para.addAttribute(TextAttribute.FOREGROUND, page.textColor);
        // The render context uses the identity transform with antialiasing and fractional metrics.
        LineBreakMeasurer measurer = new LineBreakMeasurer(para.getIterator(), new FontRenderContext(null, true, true));
        Point2D.Double drawPoint = new Point2D.Double(1.0D, 1.0D);
        TextLayout layout;
        layout = measurer.nextLayout((float)getWidth());
        // centre the first line of the text inside the element
        drawPoint.x = -layout.getVisibleAdvance() / 2.0F;
        drawPoint.y = layout.getAscent() / 2.0F;
        layout.draw(g, (int)Math.round(drawPoint.x + getWidth() * 0.5D), (int)Math.round(drawPoint.y + getHeight() * 0.5D));
    }

    public final double getWidthValue()
    {
        return 0;
    }
    public final double getHeightValue()
    {
        return 0;
    }
    public final void addChild(ZoomableItem child){}
    public final void clearChildren(){}

    /**
     * Returns this element only when it is an instance of cls and contains the point; there are no
     * children to search.
     */
    public final ZoomableItem findChildAt(int x, int y, Class cls)
    {
        if(!cls.isInstance(this))
        {
            return null;
        }
        if(containsPoint(x, y))
        {
            return this;
        } else
        {
            return null;
        }
    }

	public final void update(){}
	public final void onEvent(Bounds src, int hint)
	{
		// Every event, whatever its source or hint, re-runs update on getBounds2().
		getBounds2().update();
	}
	public final double getX()
	{
		return 0;
	}
	public final double getY()
	{
		return 0;
	}

}
