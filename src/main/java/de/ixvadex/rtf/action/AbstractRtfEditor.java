/*
 * Wraps one UserStyleEditor, built in the constructor from the same ActionHistory given to the
 * superclass, and forwards each RtfEditor operation to it. Callers never touch the editor directly
 * unless they fetch it through getStyleModel. All methods are final except saveFile, so subclasses
 * can change only how saving works.
 */
package de.ixvadex.rtf.action;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.rtf.swing.text.rtf.ChangeListener;
import de.ixvadex.rtf.swing.text.rtf.UserStyleEditor;

import java.awt.Color;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledDocument;

/**
 * Editor base that delegates all text and style operations to an {@link RtfStyleModel}.
 */
public abstract class AbstractRtfEditor extends BaseComponent
        implements RtfEditor
{

    /**
     * The single editor that backs every method here; it is assigned once in the constructor and
     * is protected so subclasses reach the same instance.
     */
    protected UserStyleEditor editor;

    protected AbstractRtfEditor(ActionHistory history)
    {
        super(history);
        // The editor gets the same history object as the superclass, so the changes it records go
        // into the history this component was built with.
        editor = new UserStyleEditor(history);
    }

    public final boolean isEditable()
    {
        return editor.isEditable();
    }

    /**
     * The flag is not passed on; only the string reaches editor.insertText.
     */
    public final void insertText(String s, boolean flag)
    {
        editor.insertText(s);
    }

    public final void clear()
    {
        editor.close();
    }

    public final void addListener(ChangeListener listener)
    {
        editor.addListener(listener);
    }

    public final void removeListener(ChangeListener listener)
    {
        editor.removeListener(listener);
    }

    public final void resetStyle()
    {
        editor.resetStyle();
    }

    public final void clearStyle()
    {
        editor.clearStyle();
    }

    public final Integer getAlignment(int attr)
    {
        return editor.getHighlight(attr);
    }

    public final void setAlignment(int alignment, boolean flag)
    {
        editor.setHighlight(alignment, flag);
    }

    public final Enumeration getFontNames()
    {
        return editor.getStyleNames();
    }

    public final void apply(HashMap map)
    {
        editor.setUserStyles(map);
    }

    public final HashMap getAttributes()
    {
        return editor.getUserStyles();
    }

    public final Color getColor(int attr)
    {
        return editor.getColor(attr);
    }

    /**
     * Asks the editor for its current position first, then for the font name there, so the result
     * equals getFontFamilyAt(getSelectionStart()).
     */
    public final String getFontFamily()
    {
        return editor.getFontName(editor.getPosition());
    }

    public final int getSelectionStart()
    {
        return editor.getPosition();
    }

    public final SimpleAttributeSet getCharacterAttributes()
    {
        return editor.getAttributes();
    }

    public final StyledDocument getDocument()
    {
        return editor.getDocument();
    }

    public final String getFontFamilyAt(int pos)
    {
        return editor.getFontName(pos);
    }

    public final int getFontSizeAt(int pos)
    {
        return editor.getFontSize(pos);
    }

    public final void setFontFamily(String s)
    {
        editor.setFontName(s, false);
    }

    public final boolean isBold(int attr)
    {
        return editor.isBold(attr);
    }

    public final boolean isItalic(int attr)
    {
        return editor.isItalic(attr);
    }

    /**
     * openFile and loadFile both end in editor.loadFile, so either name gives the same result.
     */
    public final boolean openFile(File file)
    {
        return editor.loadFile(file);
    }

    public final boolean isModified()
    {
        return editor.isChanged();
    }

    public final boolean isUnderline(int attr)
    {
        return editor.isUnderline(attr);
    }

    /**
     * This is the one overridable method, so a subclass can replace the save step while keeping
     * every other call on the shared editor.
     */
    public boolean saveFile(File file)
    {
        return editor.saveToFile(file);
    }

    public final boolean hasStyleFlag()
    {
        return editor.save();
    }

    public final boolean loadFile(File file)
    {
        return editor.loadFile(file);
    }

    public final void setText(String s)
    {
        editor.setStyleName(s);
    }

    public final void setFontSize(int attr, boolean flag)
    {
        editor.setFontSize(attr, flag);
    }

    public final void setBold(boolean flag, boolean flag1)
    {
        editor.setBold(flag, flag1);
    }

    public final void setColor(Color color, boolean flag)
    {
        editor.setColor(color, flag);
    }

    /**
     * The flag argument is dropped; editor.setFontFamily always receives false here.
     */
    public final void setFontAttribute(String s, boolean flag)
    {
        editor.setFontFamily(s, false);
    }

    public final void setAttributes(SimpleAttributeSet simpleattributeset)
    {
        editor.setAttributes(simpleattributeset);
    }

    public final void setFontName(String s, boolean flag)
    {
        editor.setFontName(s, flag);
    }

    /**
     * Forwards to editor.setFontSize with the same two arguments, the same call that setFontSize
     * makes.
     */
    public final void setColorIndex(int attr, boolean flag)
    {
        editor.setFontSize(attr, flag);
    }

    public final void setItalic(boolean flag, boolean flag1)
    {
        editor.setItalic(flag, flag1);
    }

    /**
     * Both ints and the flag go to editor.applyStyle unchanged and in the same order.
     */
    public final void applyStyle(int attr, int attr1, boolean flag)
    {
        editor.applyStyle(attr, attr1, flag);
    }

    public final void setUnderline(boolean flag, boolean flag1)
    {
        editor.setUnderline(flag, flag1);
    }

    public final boolean canUndo()
    {
        return editor.canUndo();
    }

    public final boolean hasSelection()
    {
        return editor.hasSelection();
    }

    /**
     * Returns the live editor instance, not a copy, so any change a caller makes through it shows
     * in every method of this class.
     */
    public final UserStyleEditor getStyleModel()
    {
        return editor;
    }
}
