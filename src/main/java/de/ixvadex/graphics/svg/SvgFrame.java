/*
 * Renders an SVG file with its own SvgTranscoder into a new ARGB image sized from the bounds it
 * was given. Each getImage call renders again, and the transcoder skips reloading only when the
 * path is unchanged. A missing file or any exception while rendering is printed and yields null.
 */
package de.ixvadex.graphics.svg;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.ParentHolder;
import de.ixvadex.geometry.Bounds;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;

public final class SvgFrame extends ParentHolder {
    private final Map hints;
    private final String name;
    private final SvgTranscoder transcoder;
    private final Bounds canvas;
	
	public SvgFrame(String imagePath, final Bounds parent, Map renderHints) {
		name = imagePath;
		canvas = parent;
        hints = renderHints;
		transcoder = new SvgTranscoder();
	}
	
	/**
	 * The size is read from the bounds on each call, so a resized parent changes the next image;
	 * the int cast drops fractions, so 99.9 becomes 99.
	 */
	public final int getHeight() {
		return (int)canvas.getHeight();
	}

	public final int getWidth() {
		return (int)canvas.getWidth();
	}
	
	public final CachedImage getImage(int frame) {
	    
	    try {

	        if(!transcoder.loadSvg(name)) {
	            System.err.println(name + " not found");
	            return null;
	        }
	        
	        // A width or height of zero or less makes the BufferedImage constructor throw, and the
	        // catch then returns null.
	        int w = getWidth();
	        int h = getHeight();
	        
	        CachedImage img = new CachedImage(1.0, new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), name);
	        Graphics2D g = img.getImage().createGraphics();
	        transcoder.renderTo(g, null, w, h);
	        g.setRenderingHints(hints);
	        g.dispose();
	        
	        return img;
	    }
	    catch(Exception e) {
	        System.out.println("_------_");
	        e.printStackTrace();
	        return null;
	    }
	}
}
