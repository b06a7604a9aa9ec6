package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.gui.placeholderdialog.PlaceholderEditor;
import de.ixvadex.rtf.action.RtfEditor;

/**
 * The text editor as its window sees it: the editor the side bar's entries are applied to
 * (TextSubmitter) and whose font names it lists (getFontNames), and the pane that takes a
 * placeholder and saves the text into it (ButtonBar).
 */
public interface SnippetView extends RtfEditor, PlaceholderEditor
{
}
