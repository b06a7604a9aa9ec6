package de.ixvadex.rtf.action;

import de.ixvadex.component.EngineComponent;
import de.ixvadex.rtf.swing.text.rtf.RtfTextEditor;
import de.ixvadex.rtf.swing.text.rtf.UserStyleEditor;

import de.ixvadex.rtf.swing.text.rtf.ChangeListener;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.text.SimpleAttributeSet;

/**
 * Editor für RTF-Dateien
 * 
 */
public interface RtfEditor extends EngineComponent, RtfTextEditor {
    /**
     * Liefert {@code true}, wenn im Dokument ein Text markiert ist, anderenfalls
     * {@code false}.
     * 
     * @return {@code true} wenn ein Text markiert/selektiert ist.
     */
    boolean hasSelection();

    /**
     * Liefert Position des Cursors.
     * 
     * @return Cursorposition.
     */
    int getSelectionStart();

    /**
     * Liefert {@code true}, wenn dokument geändert wurde.
     * 
     * @return {@code true} wenn geändert.
     */
    boolean isModified();

    /**
     * Setzt die Formatierungen zurück.
     * 
     */
    void resetStyle();

    /**
     * Löscht Formatierungen der Selection.
     * 
     */
    void clearStyle();

    /**
     * Liefert Schriftfamilie des Cursors.
     * 
     * @return Schriftfamilie.
     */
    String getFontFamily();

    /**
     * Wendet das gewünschte Merkmal auf die Markierung oder die folgende
     * Eingabe an.
     * 
     * @param attributeName
     *            Merkmal.
     * @param flagPrm
     *            Wert.
     */
    void setFontAttribute(String attributeName, boolean flagPrm);

    /**
     * Liefert RTF - Schriftarten.
     * 
     * @return Schriftnamen
     */
    Enumeration getFontNames();

    /**
     * Wendet Stil auf Markierung oder folgende Eingabe an.
     * 
     * @param stateBitsPrm
     *            Stil.
     * @param valuePrm
     *            Wert.
     * @param followingStylesPrm
     *            Folgestil.
     */
    void applyStyle(int stateBitsPrm, int valuePrm, boolean followingStylesPrm);

    /**
     * Setzt Schriftfamilie.
     * 
     * @param fontFamily
     *            neue Schriftfamilie.
     */
    void setFontFamily(String fontFamily);

    /**
     * Öffnet Datei.
     * 
     * @param fileObj
     *            Datei.
     * @return {@code true} wenn geöffnet werden konnte, sonst {@code false}.
     */
    boolean openFile(File fileObj);

    /**
     * Saves to the specified file.
     * 
     * @param fileObj
     *            File.
     * @return true when done, false otherwise.
     */
    boolean saveFile(File fileObj);

    /**
     * Tells whether a style flag is set, as the method name states.
     */
    boolean hasStyleFlag();

    /**
     * Returns the editor's style model.
     */
    UserStyleEditor getStyleModel();

    /**
     * Alignment (StyleConstants.ALIGN_*) of the paragraph at the position; null without a document.
     */
    Integer getAlignment(int pos);

    /**
     * Sets the alignment (StyleConstants.ALIGN_*) of the paragraphs of the selection.
     */
    void setAlignment(int alignment, boolean wholeText);

    /**
     * Sets the font size in points.
     */
    void setFontSize(int size, boolean wholeText);

    /**
     * The user styles by name.
     */
    HashMap getAttributes();

    /**
     * Adds the given user styles (name to attribute set).
     */
    void apply(HashMap styles);

    /**
     * The base formatting of new text.
     */
    SimpleAttributeSet getCharacterAttributes();

    void addListener(ChangeListener listener);

    void removeListener(ChangeListener listener);
}
