package de.ixvadex.CreativCenter.app.palette;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The palette draws the preview of a style that ships none (PaletteShelfPanel.addCategory), and
 * does so before it loads it, so opening a book logs no missing file.
 */
public class PalettePreviewTest {

    @Test
    public void coverWithoutPreviewFileIsDrawnWithoutLoadError() throws Exception {
        File preview = new File("doc/styles/cover/A4/standard_plain.jpg");
        // Removed so the palette has to draw the preview rather than find one on disk.
        preview.delete();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stderr = System.err;
        // Standard error is captured to check that no missing-file error gets logged.
        System.setErr(new PrintStream(err, true));
        try {
            DesignWindow.openNewBook();
            StyleDropTest.thumbnail("cover:plain");
        } finally {
            // Restored even when opening fails, so later tests log to the real stream.
            System.setErr(stderr);
        }
        assertTrue(preview.isFile());
        assertFalse(err.toString(), err.toString().contains("FileNotFoundException: " + preview.getPath()));
    }
}
