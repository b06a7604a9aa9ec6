/*
 * Checks a filter chain built from an XML element against a 2 by 2 picture whose left column is
 * DARK and right column LIGHT, and against a 5 by 5 image with one light centre pixel. Each case
 * wraps the filter markup in a p root, parses it with the JDK DOM parser and hands the root
 * element to FilterChain. The chain is then applied to a fresh CachedImage, and single pixels are
 * read back and split into channels by the red, green and blue helpers. Expected values are exact
 * ARGB words, channel values within a tolerance of one, or only a direction such as higher or
 * equal channels.
 */
package de.ixvadex.doc.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import de.ixvadex.cache.CachedImage;

/**
 * A picture's filter chain, read from the book's XML as a saved picture holds it, changes the
 * pixels as each filter says.
 */
public class FilterChainTest {

    /**
     * DARK has channels 0x40, 0x20 and 0x10 under full alpha, and LIGHT has 0xc0, 0xa0 and 0x80,
     * so doubling DARK stays in range while doubling LIGHT passes 255 in every channel.
     */
    private static final int DARK = 0xff402010;
    private static final int LIGHT = 0xffc0a080;

    /** Left column dark, right column light. */
    private static CachedImage picture() {
        // TYPE_INT_ARGB makes getRGB return exactly the words set here, so exact comparisons such
        // as assertEquals(DARK, ...) can hold after pixels are only moved.
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, DARK);
        image.setRGB(0, 1, DARK);
        image.setRGB(1, 0, LIGHT);
        image.setRGB(1, 1, LIGHT);
        return new CachedImage(1.0, image, "picture");
    }

    /**
     * The parser needs a single document element, so the given f elements are wrapped in a p root
     * and the chain is built from that root; each call filters a new picture, so no case sees
     * another case's output.
     */
    private static BufferedImage filter(String filters) throws Exception {
        Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<p>" + filters + "</p>"))).getDocumentElement();
        return new FilterChain(node, null).apply(picture()).getImage();
    }

    /**
     * Takes bits 16 to 23 of an ARGB word; for DARK 0xff402010 this gives 0x40, and green and blue
     * shift by 8 and 0 in the same way.
     */
    private static int red(int c) {
        return (c >> 16) & 255;
    }

    private static int green(int c) {
        return (c >> 8) & 255;
    }

    private static int blue(int c) {
        return c & 255;
    }

    /**
     * With e='false' the chain must return the very CachedImage it was given, which assertSame
     * checks by identity rather than by equal pixels.
     */
    @Test
    public void inactiveFiltersLeaveThePictureAlone() throws Exception {
        CachedImage image = picture();
        Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<p><f i='0' v='200' e='false'/></p>"))).getDocumentElement();
        assertSame(image, new FilterChain(node, null).apply(image));
    }

    @Test
    public void toneCurveFilters() throws Exception {
        // The expected values are 0x40 + 72 = 136 for red and 0x10 + 72 = 88 for blue, each
        // allowed to be off by one; green is not checked.
        int brighter = filter("<f i='0' v='200' e='true'/>").getRGB(0, 0);
        assertEquals(0x40 + 72, red(brighter), 1);
        assertEquals(0x10 + 72, blue(brighter), 1);

        // The expected words show every channel doubled, so DARK's 0x40, 0x20 and 0x10 become
        // 0x80, 0x40 and 0x20, while LIGHT's channels would pass 255 and end as 0xffffffff.
        BufferedImage contrast = filter("<f i='1' v='255' e='true'/>");
        assertEquals(0xff804020, contrast.getRGB(0, 0));
        assertEquals(0xffffffff, contrast.getRGB(1, 0));

        // Only the direction is checked: each DARK channel must end above its starting value.
        int gamma = filter("<f i='8' v='50' e='true'/>").getRGB(0, 0);
        assertTrue(red(gamma) > 0x40 && green(gamma) > 0x20 && blue(gamma) > 0x10);
    }

    @Test
    public void colourFilters() throws Exception {
        // The pixel is read from the LIGHT column, and channels equal within one mean its colour
        // is gone.
        int gray = filter("<f i='2' v='128' e='true'/>").getRGB(1, 0);
        assertEquals(red(gray), green(gray), 1);
        assertEquals(green(gray), blue(gray), 1);

        // Red must rise above DARK's 0x40 and blue must fall below its 0x10.
        int warm = filter("<f i='5' v='255' e='true'/>").getRGB(0, 0);
        assertTrue(red(warm) > 0x40);
        assertTrue(blue(warm) < 0x10);

        // Only checks that the LIGHT pixel changes, not which colour it becomes.
        int toned = filter("<f i='3' v='10' e='true'/>").getRGB(1, 0);
        assertNotEquals(LIGHT, toned);

        int grayscale = filter("<f i='4' v='0' e='true'/>").getRGB(0, 0);
        assertEquals(red(grayscale), green(grayscale), 1);
        assertEquals(green(grayscale), blue(grayscale), 1);
    }

    @Test
    public void geometryAndKernelFilters() throws Exception {
        // With ho set, the light column ends at x 0 and the dark one at x 1, and the pixel words
        // themselves are unchanged.
        BufferedImage mirrored = filter("<f i='7' v='0' e='true' ho='true'/>");
        assertEquals(LIGHT, mirrored.getRGB(0, 0));
        assertEquals(DARK, mirrored.getRGB(1, 1));

        // A single LIGHT pixel at (2,2) surrounded by DARK, so the centre and its neighbour (2,1)
        // can be told apart after the filter.
        BufferedImage spot = new BufferedImage(5, 5, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 5; x++) {
                spot.setRGB(x, y, x == 2 && y == 2 ? LIGHT : DARK);
            }
        }
        Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<p><f i='6' v='255' e='true'/></p>"))).getDocumentElement();
        BufferedImage sharp = new FilterChain(node, null).apply(new CachedImage(1.0, spot, "spot")).getImage();
        // The centre's red must rise above its own 0xc0 and the neighbour's red must fall below
        // DARK's 0x40, so the difference between them grows.
        assertTrue(red(sharp.getRGB(2, 2)) > 0xc0);
        assertTrue(red(sharp.getRGB(2, 1)) < 0x40);
    }
}
