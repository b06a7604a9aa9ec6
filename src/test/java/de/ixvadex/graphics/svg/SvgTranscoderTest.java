/*
 * Writes a 20 by 10 SVG, whose left half is a red square, to a temporary file. It checks that
 * loadSvg returns false for a path that does not exist and true for the file, then renders the
 * file into a transparent 40 by 20 ARGB image with an identity transform.
 */
package de.ixvadex.graphics.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** A clip-art SVG renders through Batik into an image, scaled to the view size. */
public class SvgTranscoderTest {

    @Test
    public void rendersAClipArtScaledToTheView() throws Exception {
        File svg = File.createTempFile("clipart", ".svg");
        svg.deleteOnExit();
        Files.writeString(svg.toPath(), "<svg xmlns='http://www.w3.org/2000/svg' width='20' height='10' viewBox='0 0 20 10'>"
                + "<rect x='0' y='0' width='10' height='10' fill='#ff0000'/></svg>");
        SvgTranscoder transcoder = new SvgTranscoder();
        assertFalse(transcoder.loadSvg(svg.getPath() + ".missing"));
        assertTrue(transcoder.loadSvg(svg.getPath()));

        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        transcoder.renderTo(g, new AffineTransform(), 40, 20);
        g.dispose();
        // The view is twice the SVG size, so the square covers x and y from 0 to 19; (18,18) lies
        // inside only if scaling took place, and (30,5) in the right half must keep zero alpha.
        assertEquals(0xffff0000, image.getRGB(5, 5));
        assertEquals(0xffff0000, image.getRGB(18, 18));
        assertEquals(0, image.getRGB(30, 5) >>> 24);
    }
}
