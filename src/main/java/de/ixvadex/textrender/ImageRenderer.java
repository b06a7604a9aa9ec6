/*
 * Renders an RTF file into an ARGB image sized from the page size and dpi. getImage draws the text
 * first and then, when a background is set, fills it in behind. drawImage loads the file, lays it
 * out inside a 5-pixel border and tells the listener whether the text fit. The value given to
 * setStatus is passed on as the vertical alignment.
 */
package de.ixvadex.textrender;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.ParentHolder;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.rtf.swing.text.rtf.RTFEditorKit;
import de.ixvadex.rtf.swing.text.rtf.RtfFileLoader;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.StyleContext;

/**
 * ImageRenderer erzeugt aus einer RTF-Datei ein Bild
 */
public final class ImageRenderer extends ParentHolder {
    /**
     * Page size in tenths of a millimetre, judging by the conversion in getWidth and getHeight.
     */
    private final Bounds pageSize;
    /**
     * Used as the vertical alignment mode, where 1 centres and 2 aligns to the bottom.
     */
    private int status;
    private Color background;
    private String filePath;
    /**
     * Receives 1 when the laid-out text fit and -1 when it overran; it is not called when loading
     * fails.
     */
    private StatusListener listener;
    private float dpi;
    /**
     * Applied to every Graphics2D created for the image.
     */
    private Map renderingHints;

    public ImageRenderer(StatusListener listener, Bounds pageSize, String filePath, Color background, float dpi, Map renderingHints) {
        this.background = background;
        this.listener = listener;
        this.filePath = filePath;
        this.pageSize = pageSize;
        this.dpi = dpi;
        this.renderingHints = renderingHints;
    }

    public final int getWidth() {
        // Tenths of a millimetre to pixels: 2100 becomes 210 mm, then 8.27 inches, then about 2480
        // pixels at 300 dpi.
        return (int) Math.round(pageSize.getWidth() * 0.1 / 25.4 * dpi);
    }

    public final int getHeight() {
        return (int) Math.round(pageSize.getHeight() * 0.1 / 25.4 * dpi);
    }
    
    public final CachedImage getImage(int level) {
        int w = getWidth();
        int h = getHeight();
        // Scales font sizes from 72 points per inch to the target dpi, e.g. 2.0 at 144 dpi.
        float scale = dpi / 72f;

        BufferedImage bufferedImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bufferedImage.createGraphics();
		applyHints(g);
        drawImage(g, scale);

        g.dispose();

        if (background != null) {
            Rectangle2D.Double rect = new Rectangle2D.Double(0, 0, w, h);
            Graphics2D g2 = bufferedImage.createGraphics();
            applyHints(g2);
            // DstOver paints only behind pixels that are already drawn, so the background fills
            // the transparent areas without covering the text.
            g2.setComposite(AlphaComposite.DstOver);
            g2.setBackground(background);
            g2.setColor(background);
            g2.fill(rect);
        }

        // The image is returned even if drawing failed.
        return new CachedImage(1.0, bufferedImage, filePath);
    }

    private boolean drawImage(Graphics2D g, float scale) {
        boolean success = false;

        RTFEditorKit reader = new RTFEditorKit();
        StyleContext rtfStyleContext = new StyleContext();
        DefaultStyledDocument document = new DefaultStyledDocument(rtfStyleContext);
        File rtfFile = new File(filePath);
        if(!RtfFileLoader.load(rtfFile, document, reader)) {
            success = false;
        }  else {
            float borderSize = 5f;
            // The text area is the image minus 5 pixels on every side.
            Rectangle2D.Float bounds = new Rectangle2D.Float(borderSize, borderSize, getWidth() - borderSize*2, getHeight() - borderSize*2);
            LayoutSettings settings = new LayoutSettings();
            settings.lineSpacing = 1;
            // The stored status becomes the vertical alignment for each line box.
            settings.alignment = status;
            settings.bounds = bounds;
            settings.scale = scale;
            TextLayouter layouter = new TextLayouter(document, settings, g);

            // draw returns false as soon as a line's bottom passes the height of the bounds.
            if(!layouter.draw(g))
            {
                success = false;
                listener.setStatus(-1);
            } else
            {
                success = true;
                listener.setStatus(1);
            }
        }

        if(!success) {
            System.out.println("MERDE");
        }

        return success;
    }

    private void applyHints(Graphics2D g) {
        g.setRenderingHints(renderingHints);
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
