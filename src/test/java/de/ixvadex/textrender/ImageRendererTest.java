/*
 * Writes a short RTF document with centred bold red 24-point text to a temporary file and renders
 * it through ImageRenderer into a 1000 by 500 area. The test then checks the reported status and
 * the image size, and counts strongly red pixels to show the text colour reached the output.
 */
package de.ixvadex.textrender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;

import de.ixvadex.geometry.ShapeBase;

/** A text placeholder's RTF renders into an image at the page's resolution. */
public class ImageRendererTest {

    @Test
    public void rendersTheTextIntoAnImage() throws Exception {
        File file = File.createTempFile("text", ".rtf");
        file.deleteOnExit();
        Files.write(file.toPath(), ("{\\rtf1\\ansi{\\fonttbl{\\f0 Dialog;}}{\\colortbl;\\red255\\green0\\blue0;}"
                + "\\pard\\qc\\plain\\f0\\fs48\\cf1\\b Hello world\\par}").getBytes("ISO-8859-1"));
        ShapeBase bounds = new ShapeBase();
        bounds.setGeometry(500, 250, 1000, 500, 0);
        // A one-element array lets the lambda store the last status it receives, and the test
        // expects 1 once getImage has returned.
        int[] status = {0};
        ImageRenderer renderer = new ImageRenderer(s -> status[0] = s, bounds, file.getPath(), Color.white, 150f, new HashMap());
        BufferedImage image = renderer.getImage(0).getImage();
        assertEquals(1, status[0]);
        // The rendered image must be larger than half the 1000 by 500 area in both directions.
        assertTrue(image.getWidth() > 500 && image.getHeight() > 250);
        int red = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int c = image.getRGB(x, y);
                // A pixel counts as red when its red channel exceeds 200 and its green channel is
                // below 80; more than 50 such pixels show that the cf1 colour was drawn.
                if (((c >> 16) & 255) > 200 && ((c >> 8) & 255) < 80) {
                    red++;
                }
            }
        }
        assertTrue(red > 50);
    }
}
