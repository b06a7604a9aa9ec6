/*
 * Drives the text editor of a text placeholder from start to finish. Each test opens a book
 * holding a small picture through EditorJobs, selects a text placeholder on page 2, fires
 * TextEditorOpener and waits for the editor shell named after the placeholder. The Swing JTextPane
 * inside that SWT shell is found by walking the displayable AWT frames. Text is edited on the AWT
 * thread through EditorJobs.onAwt, while SWT widgets get synthetic events and the display is
 * pumped until a condition holds. Results are checked in the live StyledDocument and again in the
 * saved RTF file, read back by a separate DocumentEditor.
 */
package de.ixvadex.CreativCenter.app.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Slider;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.TextEditorOpener;
import de.ixvadex.CreativCenter.app.cropeditor.EditorJobs;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.DocumentEditor;
import de.ixvadex.rtf.swing.text.rtf.RtfAttributeHandler;

/**
 * "Texteditor" on a selected text placeholder of the main window opens the text editor
 * (TextEditorOpener → TextEditorAction → PlaceholderOpenAction → MainController.openPlaceholder →
 * RtfEditorView, EditorWindow). A double click on a text block of the side bar inserts it; a typed
 * text in its place with one word selected, the RtfToolbar's "Fett" and
 * "OK" (ButtonBar → SaveTextTask) leave the placeholder's RTF file with that word bold and close
 * the editor.
 */
public class TextEditorTest {

    /**
     * Character indices: "Ein " is 0..3 and "fetter" is 4..9, so select(4, 10) covers exactly that
     * word, and 1 and 12 lie outside it.
     */
    private static final String TEXT = "Ein fetter Text";

    /**
     * Depth-first search that returns the first JTextPane met. A match is returned before any
     * recursion, so nothing inside a found pane is searched. Returns null when the tree holds
     * none.
     */
    private static JTextPane textPane(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JTextPane) {
                return (JTextPane) component;
            }
            if (component instanceof Container) {
                JTextPane found = textPane((Container) component);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Frame.getFrames also lists disposed frames, so the displayable check keeps a pane of an
     * already closed editor from being returned.
     */
    private static JTextPane textPane() {
        for (Frame frame : Frame.getFrames()) {
            JTextPane pane = frame.isDisplayable() ? textPane(frame) : null;
            if (pane != null) {
                return pane;
            }
        }
        return null;
    }

    /**
     * Looks up the character element containing the position, so any index inside a styled run
     * gives that run's bold flag.
     */
    private static boolean bold(StyledDocument document, int position) {
        return StyleConstants.isBold(document.getCharacterElement(position).getAttributes());
    }

    /**
     * Reads the saved RTF file with an editor built on the AWT thread: built on the display thread,
     * its Swing parts could wait for AWT's tree lock while AWT waits for the display thread.
     */
    private static DocumentEditor read(File rtf) throws Exception {
        // A one-element array lets the lambda hand its result out, since a lambda can only capture
        // effectively final locals.
        final DocumentEditor[] read = new DocumentEditor[1];
        EditorJobs.onAwt(() -> {
            // A fresh editor with its own history, so reading the file does not touch the editor
            // or history of the open window.
            read[0] = new DocumentEditor(new ThreadedActionHistory(0));
            assertTrue(read[0].openFile(rtf));
        });
        return read[0];
    }

    @Test
    public void textEditorMakesAWordBoldAndSavesItIntoThePlaceholder() throws Exception {
        Book book = EditorJobs.openBook(EditorJobs.picture(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
        TextPlaceholder placeholder = (TextPlaceholder) EditorJobs.selectOnPage2(book, TextPlaceholder.class);
        // Snapshot of the message boxes shown so far; the final comparison proves the whole job
        // raised no new box.
        List<String> boxes = EditorJobs.messageBoxes();
        EditorJobs.fire(new TextEditorOpener(EditorJobs.services()).getValue(), new HashMap());
        // The editor shell's title is the placeholder's name followed by "-Editor".
        Shell shell = EditorJobs.waitForShell(placeholder.getName() + "-Editor");
        assertNotNull("text editor window", shell);
        // The Swing pane can appear after the shell, so the display is pumped until the frame
        // search finds it.
        assertTrue(MainWindowFixture.pumpUntil(() -> textPane() != null, EditorJobs.WAIT));
        final JTextPane pane = textPane();
        StyledDocument document = pane.getStyledDocument();

        // A double click on the side bar's first text block ("Textbausteine") inserts it.
        org.eclipse.swt.widgets.List blocks = EditorJobs.find(shell, org.eclipse.swt.widgets.List.class, l -> true);
        // An Event with default fields is enough here, because the list's own selection tells the
        // handler which block to insert.
        blocks.select(0);
        blocks.notifyListeners(SWT.MouseDoubleClick, new Event());
        assertTrue("text block inserted", MainWindowFixture.pumpUntil(
                () -> document.getLength() > 1, EditorJobs.WAIT));
        assertEquals("Herzlichen Glückwunsch!", document.getText(0, document.getLength()).trim());

        // A click into the editor, the text typed, "fetter" (4..10) selected; the click on the
        // tool bar then takes the focus from the pane.
        EditorJobs.onAwt(() -> {
            // The focus listeners are called directly instead of requesting real focus, which
            // stands in for the click into the editor without depending on window focus.
            for (FocusListener listener : pane.getFocusListeners()) {
                listener.focusGained(new FocusEvent(pane, FocusEvent.FOCUS_GAINED));
            }
            // Replaces the whole inserted text block with TEXT.
            pane.selectAll();
            pane.replaceSelection(TEXT);
            pane.select(4, 10);
            for (FocusListener listener : pane.getFocusListeners()) {
                listener.focusLost(new FocusEvent(pane, FocusEvent.FOCUS_LOST));
            }
        });
        // Gives the display time to handle whatever the AWT work queued before the document is
        // checked.
        MainWindowFixture.pump(300);
        assertEquals(TEXT, document.getText(0, document.getLength()).trim());

        // The bold button is the ButtonBase that has a Label child reading "Fett".
        ButtonBase boldButtonBase = EditorJobs.find(shell, ButtonBase.class,
                b -> EditorJobs.find(b, Label.class, l -> "Fett".equals(l.getText())) != null);
        assertNotNull("\"Fett\" button", boldButtonBase);
        // The mouse listeners sit on the button's image label; a down then an up with button 1
        // makes a left click.
        Control boldButton = boldButtonBase.imageLabel;
        Event click = new Event();
        click.button = 1;
        boldButton.notifyListeners(SWT.MouseDown, click);
        boldButton.notifyListeners(SWT.MouseUp, click);
        // Position 5 lies inside "fetter" and position 1 inside "Ein", so bold must cover the
        // selection only.
        assertTrue("bold applied", MainWindowFixture.pumpUntil(() -> bold(document, 5), EditorJobs.WAIT));
        assertFalse(bold(document, 1));

        // "OK" writes the text into the placeholder and closes the editor.
        int revision = placeholder.getTextItem().getRevision();
        EditorJobs.find(shell, Button.class, b -> "OK".equals(b.getText()))
                .notifyListeners(SWT.Selection, new Event());
        // A higher revision on the placeholder's text item shows the saved text reached the
        // placeholder.
        assertTrue("taken over", MainWindowFixture.pumpUntil(
                () -> placeholder.getTextItem().getRevision() > revision, EditorJobs.WAIT));
        assertTrue("editor closed", MainWindowFixture.pumpUntil(shell::isDisposed, EditorJobs.WAIT));

        File rtf = new File(placeholder.getTextItem().getRtfPath());
        // ISO-8859-1 maps each byte to one char, so the raw RTF control words can be matched as
        // they were written.
        String saved = new String(Files.readAllBytes(rtf.toPath()), "ISO-8859-1");
        // (?s) lets "." span line breaks. The pattern wants a literal backslash-b control word,
        // ended by a space or another backslash, somewhere before the word "fetter".
        assertTrue(saved, saved.matches("(?s).*\\\\b[ \\\\].*fetter.*"));
        DocumentEditor read = read(rtf);
        assertEquals(TEXT, read.getDocument().getText(0, read.getDocument().getLength()).trim());
        // 4 and 9 are the first and last letters of "fetter"; 1 is in "Ein" and 12 in "Text".
        assertTrue(read.isBold(4));
        assertTrue(read.isBold(9));
        assertFalse(read.isBold(1));
        assertFalse(read.isBold(12));
        assertEquals(boxes, EditorJobs.messageBoxes());
    }

    /**
     * The book's Textformat (as the new-book wizard sets it) reaches the Text-Editor of an empty
     * text placeholder: typed text takes its font, size and colour, and keeps them in the saved
     * RTF file.
     */
    @Test
    public void bookTextFormatReachesAnEmptyTextPlaceholder() throws Exception {
        Book book = EditorJobs.openBook(EditorJobs.picture(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
        // The style is set on the book before the placeholder is selected and the editor opened,
        // so the editor must pick it up from the book.
        Color red = new Color(0xe0, 0x1b, 0x24);
        RtfAttributeHandler style = book.getRtfStyle();
        style.setFontName("DejaVu Serif", true);
        style.setFontSize(20, true);
        style.setColor(red, true);
        TextPlaceholder placeholder = (TextPlaceholder) EditorJobs.selectOnPage2(book, TextPlaceholder.class);
        EditorJobs.fire(new TextEditorOpener(EditorJobs.services()).getValue(), new HashMap());
        Shell shell = EditorJobs.waitForShell(placeholder.getName() + "-Editor");
        assertTrue(MainWindowFixture.pumpUntil(() -> textPane() != null, EditorJobs.WAIT));
        final JTextPane pane = textPane();
        // Inserting into the empty pane gives the typed text the pane's current input attributes,
        // which is where the book's format shows up.
        EditorJobs.onAwt(() -> pane.replaceSelection(TEXT));
        StyledDocument document = pane.getStyledDocument();
        assertEquals("DejaVu Serif", StyleConstants.getFontFamily(document.getCharacterElement(1).getAttributes()));

        EditorJobs.find(shell, Button.class, b -> "OK".equals(b.getText())).notifyListeners(SWT.Selection, new Event());
        assertTrue("editor closed", MainWindowFixture.pumpUntil(shell::isDisposed, EditorJobs.WAIT));
        DocumentEditor read = read(new File(placeholder.getTextItem().getRtfPath()));
        assertEquals(TEXT, read.getDocument().getText(0, read.getDocument().getLength()).trim());
        assertEquals("DejaVu Serif", read.getFontFamilyAt(1));
        // The size set on the book's style above.
        assertEquals(20, read.getFontSizeAt(1));
        assertEquals(red, read.getColor(1));
    }

    /**
     * Dragging the editor's slider scrolls the text: the Swing scroll bar takes the slider's
     * position on the AWT event thread, not on the display thread.
     */
    @Test
    public void sliderScrollsTheTextOnTheAwtThread() throws Exception {
        Book book = EditorJobs.openBook(EditorJobs.picture(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
        TextPlaceholder placeholder = (TextPlaceholder) EditorJobs.selectOnPage2(book, TextPlaceholder.class);
        EditorJobs.fire(new TextEditorOpener(EditorJobs.services()).getValue(), new HashMap());
        Shell shell = EditorJobs.waitForShell(placeholder.getName() + "-Editor");
        assertTrue(MainWindowFixture.pumpUntil(() -> textPane() != null, EditorJobs.WAIT));
        final JTextPane pane = textPane();
        EditorJobs.onAwt(() -> {
            // Eighty joined lines make the text taller than the view. Moving the caret to 0 leaves
            // the view at the top.
            pane.replaceSelection(String.join("\n", Collections.nCopies(80, TEXT)));
            pane.setCaretPosition(0);
        });
        Slider slider = EditorJobs.find(shell, Slider.class, s -> true);
        // Waits until the scroll range leaves more than 100 and the slider sits at 0, so the
        // selection of 100 below is a real move.
        assertTrue("text longer than the view", MainWindowFixture.pumpUntil(
                () -> slider.getMaximum() - slider.getThumb() > 100 && slider.getSelection() == 0, EditorJobs.WAIT));
        JScrollBar bar = ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, pane)).getVerticalScrollBar();
        final List<Boolean> onAwt = Collections.synchronizedList(new ArrayList<Boolean>());
        // Records, for each adjustment, whether it ran on the AWT event dispatch thread.
        bar.addAdjustmentListener(e -> onAwt.add(EventQueue.isDispatchThread()));
        slider.setSelection(100);
        // SWT sends no Selection event for a programmatic setSelection, so the event is sent by
        // hand.
        slider.notifyListeners(SWT.Selection, new Event());
        assertTrue("scrolled", MainWindowFixture.pumpUntil(() -> bar.getValue() == 100, EditorJobs.WAIT));
        // Any false entry means the scroll bar was changed off the AWT event thread.
        assertFalse("on the display thread", onAwt.contains(false));
        // The editor is closed through "Abbrechen", and the test waits until its shell is
        // disposed.
        EditorJobs.find(shell, Button.class, b -> "Abbrechen".equals(b.getText())).notifyListeners(SWT.Selection, new Event());
        assertTrue("editor closed", MainWindowFixture.pumpUntil(shell::isDisposed, EditorJobs.WAIT));
    }
}
