/*
 * Draws a picture content's bitmap for one element, produced by a chain of cache stages. The
 * content's sizer feeds a SizeScaler whose target size comes from this element's ScaledSize
 * bounds. Then ImageScaleFilter applies the overlays, and ImageRotationFilter rotates, frames and
 * tints the result, keeping it in a memory cache. Zoom changes, some state codes and every bounds
 * event flush the scaler, so the chain rebuilds on the next paint.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.MemoryPhoto;
import de.ixvadex.cache.SizeScaler;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.doc.ColorConfig;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.model.page.content.ContentElement;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

final class ScaledImageElement extends ContentElement
{
    final PictureContent page;
    private SizeScaler scaler;
    private ImageRotationFilter rotator;
    private ImageScaleFilter filter;
    private Bounds drawListener;

    public ScaledImageElement(PictureContent owner, PictureContent content, Measurable src)
    {
        super(content, src);
        ColorConfig config;
        // drawListener must exist before the scaler and the rotation stage are set up, since both
        // take it as their size source.
        drawListener = new ScaledSize(this);
        page = owner;
        config = ConfigRegistry.getInstance().getColorConfig();
        // pipeline: scaler <- scale filter <- rotation filter <- photo
        scaler = new SizeScaler();
        scaler.setSizeSource(drawListener);
        filter = new ImageScaleFilter(page);
        rotator = new ImageRotationFilter(this, drawListener, config.getTransparent());
        // Each stage is registered as a listener of the stage before it, so a flush or new image
        // moves down the chain to the rotation stage.
        page.sizer.addListener(scaler);
        scaler.addListener(filter);
        filter.addListener(rotator);
        rotator.setCache(new MemoryPhoto());
    }
    public final CachedImage getImage(int flags)
    {
        return rotator.getImage(flags);
    }
    public final void paint(Graphics2D g, int flags)
    {
        CachedImage simg;
        if((simg = getImage(flags)) == null)
        {
            DebugLog.log(toString() + " paint()" + page.getOwner() + " no scaled image", 2, this);
            return;
        }
        BufferedImage bimg;
        if((bimg = simg.getImage()) == null)
        {
            DebugLog.log(toString() + " paint()" + page.getOwner() + " no scaled bimage", 2, this);
            return;
        }
        // getX3 and getY3 give the element's centre, so the top-left corner is the centre minus
        // half the size: centre 300 with width 200 draws at x = 100.
        int paintX = (int)Math.round(getX3() - getWidth() * 0.5D);
        int paintY = (int)Math.round(getY3() - getHeight() * 0.5D);
        // Bit 0x10000 suppresses the per-paint log entry.
        if((flags & 0x10000) == 0)
        {
            DebugLog.log(toString() + "---paint()" + page.getOwner() + "\r\n" + page.sourcePath + "\r\n+" + bimg.getWidth() + " x " + bimg.getHeight() + "\r\n" + "at " + paintX + " " + paintY, 10, this);
        }
        g.drawImage(bimg, paintX, paintY, null);
        // With PictureContent's debug switch on, every paint clears the scaler and releases the
        // content afterwards.
        if(PictureContent.isDebugEnabled())
        {
            reset();
            page.release();
        }
    }
    public final void setZoom(double scale)
    {
        // An unchanged zoom keeps the cached images; any other value flushes the scaler so the
        // chain rebuilds at the new size.
        if(this.zoom == scale)
        {
            return;
        } else
        {
            this.zoom = scale;
            scaler.flush();
            return;
        }
    }
    public final void onStateChange(int state)
    {
        switch(state)
        {
        // Only state codes -1 and 0 flush; all other codes are ignored.
        case -1:
        case 0:
            scaler.flush();
            break;
        }
    }
    /**
     * Flushes through onStateChange(-1) first and then disposes the scaler.
     */
    public final void reset()
    {
        onStateChange(-1);
        scaler.dispose();
    }

    public final void onEvent(Bounds src, int hint)
    {
        // Hint 14 also flushes the content's whole pipeline; every hint flushes this element's
        // scaler.
        if(hint == 14)
        {
            page.pipeline.flush();
        }
        scaler.flush();
    }
}
