package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.gui.placeholderdialog.PlaceholderEditor;
import de.ixvadex.rtf.action.RtfEditor;

/**
 * The text editor as its window sees it: the editor the side bar's text blocks are inserted into
 * (insertText), and the pane that takes a placeholder and saves the text into it (ButtonBar).
 */
public interface SnippetView extends RtfEditor, PlaceholderEditor
{
}
