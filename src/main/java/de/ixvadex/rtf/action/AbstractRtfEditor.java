package de.ixvadex.rtf.action;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.framework.app.component.EditorComponent;
import de.ixvadex.rtf.swing.text.rtf.RtfEditorListener;
import de.ixvadex.rtf.swing.text.rtf.RtfStyleModel;

import java.awt.Color;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledDocument;

/**
 * Editor base that delegates all text and style operations to an {@link RtfStyleModel}.
 */
public abstract class AbstractRtfEditor extends EditorComponent
        implements RtfEditor
{

    /**
     * Created once in the constructor from the same history given to the superclass, so edits and
     * component share one undo history.
     */
    protected RtfStyleModel editor;

    /**
     * The model is created after super(history) returns, so editor is still null during the
     * superclass constructor and must not be used there.
     */
    protected AbstractRtfEditor(ActionHistory history)
    {
        super(history);
        editor = new RtfStyleModel(history);
    }

    public final boolean isEditable()
    {
        return editor.isEditable();
    }

    public final void insertText(String s, boolean flag)
    {
        editor.insertText(s, flag);
    }

    public final void clear()
    {
        editor.clear();
    }

    public final void addListener(RtfEditorListener listener)
    {
        editor.addListener(listener);
    }

    public final void removeListener(RtfEditorListener listener)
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

    public final Integer getAttributeValue(int attr)
    {
        return editor.getAttributeValue(attr);
    }

    public final Enumeration getFontNames()
    {
        return editor.getFontNames();
    }

    public final void apply(HashMap map)
    {
        editor.apply(map);
    }

    public final HashMap getAttributes()
    {
        return editor.getAttributes();
    }

    public final Color getColor(int attr)
    {
        return editor.getColor(attr);
    }

    public final String getFontFamily()
    {
        return editor.getFontFamily();
    }

    public final int getSelectionStart()
    {
        return editor.getSelectionStart();
    }

    public final SimpleAttributeSet getCharacterAttributes()
    {
        return editor.getCharacterAttributes();
    }

    public final StyledDocument getDocument()
    {
        return editor.getDocument();
    }

    public final String getFontFamilyAt(int pos)
    {
        return editor.getFontFamilyAt(pos);
    }

    public final int getFontSizeAt(int pos)
    {
        return editor.getFontSizeAt(pos);
    }

    public final void setFontFamily(String s)
    {
        editor.setFontFamily(s);
    }

    public final boolean isStyleSet(int attr)
    {
        return editor.isStyleSet(attr);
    }

    public final boolean isStyleActive(int attr)
    {
        return editor.isStyleActive(attr);
    }

    public final boolean openFile(File file)
    {
        return editor.openFile(file);
    }

    public final boolean isModified()
    {
        return editor.isModified();
    }

    public final boolean isStyleEnabled(int attr)
    {
        return editor.isStyleEnabled(attr);
    }

    /**
     * The only delegating method left non-final, so subclasses may wrap or replace saving.
     */
    public boolean saveFile(File file)
    {
        return editor.saveFile(file);
    }

    public final boolean hasStyleFlag()
    {
        return editor.hasStyleFlag();
    }

    public final boolean loadFile(File file)
    {
        return editor.loadFile(file);
    }

    public final void setText(String s)
    {
        editor.setText(s);
    }

    public final void setFontSize(int attr, boolean flag)
    {
        editor.setFontSize(attr, flag);
    }

    public final void setStyleFlags(boolean flag, boolean flag1)
    {
        editor.setStyleFlags(flag, flag1);
    }

    public final void setColor(Color color, boolean flag)
    {
        editor.setColor(color, flag);
    }

    /**
     * The flag is dropped; only the name reaches the model.
     */
    public final void setFontAttribute(String s, boolean flag)
    {
        editor.setFontAttribute(s);
    }

    public final void setAttributes(SimpleAttributeSet simpleattributeset)
    {
        editor.setAttributes(simpleattributeset);
    }

    public final void setFontName(String s, boolean flag)
    {
        editor.setFontName(s, flag);
    }

    public final void setColorIndex(int attr, boolean flag)
    {
        editor.setColorIndex(attr, flag);
    }

    public final void clearStyleFlags(boolean flag, boolean flag1)
    {
        editor.clearStyleFlags(flag, flag1);
    }

    public final void applyStyle(int attr, int attr1, boolean flag)
    {
        editor.applyStyle(attr, attr1, flag);
    }

    public final void toggleStyleFlags(boolean flag, boolean flag1)
    {
        editor.toggleStyleFlags(flag, flag1);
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
     * Returns the live model, not a copy, so changes made through it bypass this wrapper.
     */
    public final RtfStyleModel getStyleModel()
    {
        return editor;
    }
}
