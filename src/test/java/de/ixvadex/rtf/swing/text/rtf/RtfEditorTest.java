/*
 * Tests the text editor on a fixed RTF sample written to temporary files and opened through
 * `DocumentEditor`. They check formatting at given character offsets, the editor's modified flag
 * after loading, that a failed load leaves nothing to save over, and that each toggle or choice
 * action applies to a selection and is undone by the style model's undo manager. Offsets refer to
 * the plain text "Hello wörld", a newline, and "Second".
 */
package de.ixvadex.rtf.swing.text.rtf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import javax.swing.text.StyleConstants;

import org.junit.Test;

import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.rtf.action.AlignmentToggleAction;
import de.ixvadex.rtf.action.BoldToggleAction;
import de.ixvadex.rtf.action.DocumentEditor;
import de.ixvadex.rtf.action.FontColorToggleAction;
import de.ixvadex.rtf.action.FontFamilyChoice;
import de.ixvadex.rtf.action.FontSizeChoice;
import de.ixvadex.rtf.action.ItalicToggleAction;
import de.ixvadex.rtf.action.UnderlineToggleAction;
import de.ixvadex.ui.control.item.KeyedItem;

/** The text editor's document: RTF read and written back keeps its formatting; each formatting action applies and undoes. */
public class RtfEditorTest {

    /**
     * In RTF, `\fs` counts half-points, so 28, 20 and 24 give 14, 10 and 12 points. `\cf1` picks
     * the colour table's first defined entry (0, 0, 255), which is blue, and `\'f6` is an
     * ISO-8859-1 byte escape.
     */
    static final String RTF = "{\\rtf1\\ansi{\\fonttbl{\\f0 Arial;}{\\f1 Times New Roman;}}{\\colortbl;\\red0\\green0\\blue255;}"
            + "\\pard\\qc\\plain\\f0\\fs28\\cf1\\b Hello\\plain\\f1\\fs20\\i  w\\'f6rld\\par"
            + "\\pard\\qr\\plain\\f0\\fs24\\ul Second\\par}";

    private static DocumentEditor open(File file) {
        DocumentEditor editor = new DocumentEditor(new ThreadedActionHistory(0));
        editor.openFile(file);
        return editor;
    }

    private static void assertFormatting(DocumentEditor editor) throws Exception {
        // Offsets 0–4 hold "Hello", 5 a space, 6–10 "wörld", 11 the newline and 12–17 "Second", so
        // offset 7 falls in the italic Times run and offset 13 in the underlined, right-aligned
        // paragraph.
        assertEquals("Hello w\u00f6rld\nSecond", editor.getDocument().getText(0, editor.getDocument().getLength()).trim());
        assertTrue(editor.isBold(0));
        assertFalse(editor.isBold(7));
        assertTrue(editor.isItalic(7));
        assertTrue(editor.isUnderline(13));
        assertEquals("Arial", editor.getFontFamilyAt(0));
        assertEquals("Times New Roman", editor.getFontFamilyAt(7));
        assertEquals(14, (int) editor.getFontSizeAt(0));
        assertEquals(10, (int) editor.getFontSizeAt(7));
        assertEquals(Color.blue, editor.getColor(0));
        assertEquals(StyleConstants.ALIGN_CENTER, (int) editor.getAlignment(0));
        assertEquals(StyleConstants.ALIGN_RIGHT, (int) editor.getAlignment(13));
    }

    @Test
    public void readAndWrittenBackKeepsTheFormatting() throws Exception {
        File file = File.createTempFile("text", ".rtf");
        File saved = File.createTempFile("saved", ".rtf");
        file.deleteOnExit();
        saved.deleteOnExit();
        // The sample is pure ASCII with escapes, so writing it as ISO-8859-1 gives one byte per
        // character.
        Files.write(file.toPath(), RTF.getBytes("ISO-8859-1"));
        DocumentEditor editor = open(file);
        assertFormatting(editor);
        // Reopening the saved copy checks that the written RTF still carries every attribute, not
        // only the text.
        editor.saveFile(saved);
        assertFormatting(open(saved));
    }

    @Test
    public void aLoadedTextCountsAsUnchanged() throws Exception {
        File file = File.createTempFile("text", ".rtf");
        file.deleteOnExit();
        Files.write(file.toPath(), RTF.getBytes("ISO-8859-1"));
        assertFalse(open(file).isModified());
    }

    /** A file that failed to load does not stay the editor's file, so a later save cannot write over it. */
    @Test
    public void aFailedLoadIsNotSavedOver() throws Exception {
        // The file sits in a new, empty directory and is never created, so opening it fails.
        File file = new File(Files.createTempDirectory("text").toFile(), "missing.rtf");
        UserStyleEditor styles = open(file).getStyleModel();
        styles.prepare();
        // The save is refused and no file is created at that path.
        assertFalse(styles.save());
        assertFalse(file.exists());
    }

    @Test
    public void eachFormattingActionChangesTheSelectionAndUndoes() throws Exception {
        File file = File.createTempFile("text", ".rtf");
        file.deleteOnExit();
        Files.write(file.toPath(), RTF.getBytes("ISO-8859-1"));
        DocumentEditor editor = open(file);
        UserStyleEditor styles = editor.getStyleModel();
        // Selects from offset 13 into "Second", so offset 15, the "o", lies inside the selection
        // while offset 12 stays out.
        styles.select(13, 19, true);
        DefaultComponent item = new DefaultComponent();
        BoldToggleAction bold = new BoldToggleAction(editor, false, item);

        bold.resolve(new HashMap(), bold).execute();
        assertTrue(editor.isBold(15));
        styles.undoManager.undo();
        assertFalse(editor.isBold(15));

        new ItalicToggleAction(editor, false, item).resolve(new HashMap(), bold).execute();
        assertTrue(editor.isItalic(15));
        styles.undoManager.undo();
        assertFalse(editor.isItalic(15));

        // "Second" is already underlined, so the toggle removes the underline and undo brings it
        // back.
        new UnderlineToggleAction(editor, false, item).resolve(new HashMap(), bold).execute();
        assertFalse(editor.isUnderline(15));
        styles.undoManager.undo();
        assertTrue(editor.isUnderline(15));

        // Argument 1 matches `StyleConstants.ALIGN_CENTER`, so the paragraph changes from right to
        // centre.
        new AlignmentToggleAction(editor, false, 1, item).resolve(new HashMap(), bold).execute();
        assertEquals(StyleConstants.ALIGN_CENTER, (int) editor.getAlignment(15));
        styles.undoManager.undo();
        assertEquals(StyleConstants.ALIGN_RIGHT, (int) editor.getAlignment(15));

        HashMap params = new HashMap();
        // The choice actions take the chosen value from the "sel" entry; the same map is reused,
        // and each `put` replaces the earlier choice.
        params.put("sel", new KeyedItem("rot", Color.red));
        new FontColorToggleAction(editor, false, item).resolve(params, bold).execute();
        assertEquals(Color.red, editor.getColor(15));
        styles.undoManager.undo();
        assertNotEquals(Color.red, editor.getColor(15));

        params.put("sel", new KeyedItem("30", 30));
        new FontSizeChoice(editor, false, item).resolve(params, bold).execute();
        assertEquals(30, (int) editor.getFontSizeAt(15));
        styles.undoManager.undo();
        // Undo brings back the 12-point size that `\fs24` gave "Second".
        assertEquals(12, (int) editor.getFontSizeAt(15));

        params.put("sel", new KeyedItem("Serif", "Serif"));
        new FontFamilyChoice(editor, false, item).resolve(params, bold).execute();
        assertEquals("Serif", editor.getFontFamilyAt(15));
        styles.undoManager.undo();
        assertEquals("Arial", editor.getFontFamilyAt(15));
        // Undoing the formatting changes leaves the text itself as loaded.
        assertEquals("Hello", editor.getDocument().getText(0, 5));
    }
}
