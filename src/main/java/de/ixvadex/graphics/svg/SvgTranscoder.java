/*
 * Draws an SVG file with Batik into a caller's Graphics2D at a requested pixel size. loadSvg
 * records the path and its file URI, renderTo stores the target graphics and size and starts the
 * inherited transcode, and Batik then calls the overridden transcode, whose super call builds the
 * graphics tree and sets the document's width and height. The override scales that tree to the
 * requested size, paints it off screen and copies the result onto the stored graphics. Fields
 * carry state from one step to the next, so one render must finish before another starts on the
 * same instance.
 */
package de.ixvadex.graphics.svg;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;

import org.apache.batik.gvt.renderer.ConcreteImageRendererFactory;
import org.apache.batik.gvt.renderer.ImageRenderer;
import org.apache.batik.transcoder.SVGAbstractTranscoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.TranscodingHints;
import org.apache.batik.transcoder.keys.BooleanKey;
import org.apache.batik.transcoder.keys.PaintKey;
import org.w3c.dom.Document;

public final class SvgTranscoder extends SVGAbstractTranscoder {

    /**
     * Hint key for a background Paint; when set in the hints, that paint fills the view before the
     * SVG is drawn.
     */
    static private TranscodingHints.Key KEY_BACKGROUND_COLOR = new PaintKey();
    
    static {
        new BooleanKey();
    }
    
    private       Graphics2D graphics  = null;
    private		  String	 svgUri    = null;
    private		  String	 svgPath   = null;
    private	      int		 viewWidth, viewHeight;
    
    // -------------------------------------------------------------------------
    //                                  CTOR
    // -------------------------------------------------------------------------
    public SvgTranscoder() {
    }
    
    /**
     * Asking for the current path again returns true without checking the disk; a new path is
     * taken only if it exists, and false keeps the previous path.
     */
    public final boolean loadSvg(final String source) 
    {
        if(svgPath != null) {
            if(svgPath.equals(source)) {
                return true;
            }
        }
        if(!new File(source).exists()) {
            return false;
        }
        
        svgPath   = source;
        svgUri    = new File(svgPath).toURI().toString();        
        
        return true; 
    }
    
    public final void renderTo(final Graphics2D g, final AffineTransform txf, final int w, final int h) throws TranscoderException {
    	
        graphics = g;
        final TranscoderInput in = new TranscoderInput(svgUri);
        viewWidth =  w; 
        viewHeight = h;
        
        System.out.println("SVG w: " + w + " h: " + h);
        
        curTxf = null;
        // Output is null because the override draws into the stored graphics instead of writing to
        // a TranscoderOutput.
        transcode(in, null);
    }
    
    @Override
    protected final void transcode(Document doc, String uri, TranscoderOutput output) throws TranscoderException {
    	
        super.transcode(doc, uri, output);
        
        int iw = (int)(viewWidth  + 0.5);
        int ih = (int)(viewHeight + 0.5);
        
        ConcreteImageRendererFactory factory = new ConcreteImageRendererFactory();
        
        
        ImageRenderer renderer = factory.createStaticImageRenderer();
        renderer.updateOffScreen(iw, ih);
        
        // Ratio of requested pixels to document size: a 200-by-100 view of a 400-by-400 document
        // gives 0.5 and 0.25, so the picture is stretched to fill the view without keeping its
        // proportions.
        double aspectX = viewWidth  / this.width;
        double aspectY = viewHeight / this.height;
        
        AffineTransform at = new AffineTransform();
        at.scale(aspectX, aspectY);
        // concatenate makes curTxf act first, so document coordinates pass through curTxf and then
        // through the scale.
        if (this.curTxf != null) {
            at.concatenate(this.curTxf);
        }
        
        renderer.setTransform(at);
        renderer.setTree(this.root);
        // The tree now belongs to the renderer; clearing root stops the transcoder from holding it
        // after this render.
        this.root = null;

        try {

            Rectangle2D areaOfInterest = new Rectangle2D.Float(0, 0, viewWidth, viewHeight);
            // Mapping the view rectangle back through the inverse transform makes the renderer
            // repaint exactly the part of the document that lands in the view; a zero scale makes
            // createInverse throw, and the catch wraps that in a TranscoderException.
            renderer.repaint(at.createInverse().createTransformedShape(areaOfInterest));

            BufferedImage buffer = renderer.getOffScreen();
            Graphics2D g2d = graphics;

            if (hints.containsKey(KEY_BACKGROUND_COLOR)) {
                Paint bgcolor = (Paint) hints.get(KEY_BACKGROUND_COLOR);
                g2d.setComposite(AlphaComposite.SrcOver);
                g2d.setPaint(bgcolor);
                g2d.fillRect(0, 0, iw, ih);
            }

            if (buffer != null) {
                g2d.drawRenderedImage(buffer, new AffineTransform());
                // flush frees the off-screen image's resources once it has been copied onto the
                // target.
                buffer.flush();
            }
        } catch (Exception ex) {
            throw new TranscoderException(ex);
        }
    }
}
