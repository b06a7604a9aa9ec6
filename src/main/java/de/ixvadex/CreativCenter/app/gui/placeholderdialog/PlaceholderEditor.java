package de.ixvadex.CreativCenter.app.gui.placeholderdialog;

import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;

/**
 * The editing pane of a text placeholder's editor window: it is given the placeholder to show and
 * writes the edited text back on save.
 */
public interface PlaceholderEditor
{
	/**
	 * Gives the pane the placeholder whose text it shows and edits.
	 */
	void setSource(TextPlaceholder placeholder);

	/**
	 * @return true when the text was written back
	 */
	boolean save();
}
