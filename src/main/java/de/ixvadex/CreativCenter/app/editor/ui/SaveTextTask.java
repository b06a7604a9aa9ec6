package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.gui.placeholderdialog.PlaceholderEditor;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;

import java.io.File;

/**
 * Writes the edited text into the placeholder: the editor's document goes into the RTF file of
 * the placeholder's text item, and a new revision makes the page render it again.
 */
final class SaveTextTask implements PlaceholderEditor
{
	private final RtfEditorView view;
	private final ActionHistory history;

	/**
	 * The placeholder that takes the text.
	 */
	private final TextPlaceholder target;
	private final TextPlaceholder placeholder;

	/**
	 * Used when the target has no text item of its own.
	 */
	private final RtfTextItem item;

	/**
	 * The placeholder whose text is shown in the editor.
	 */
	private TextPlaceholder source;

	SaveTextTask(final RtfEditorView view, final ActionHistory history, final TextPlaceholder target,
		final TextPlaceholder placeholder, final RtfTextItem item)
	{
		this.view = view;
		this.history = history;
		this.target = target;
		this.placeholder = placeholder;
		this.item = item;
	}

	public final void setSource(final TextPlaceholder source)
	{
		this.source = source;
	}

	public final boolean save()
	{
		RtfTextItem textItem = this.target.getTextItem();
		// Fallback for a target that has no text item yet.
		if (textItem == null)
			textItem = this.item;
		if (textItem == null)
		{
			DebugLog.log("save(): no text item", 1, this);
			return false;
		}

		// The file is written first; if that fails, no revision changes and false is returned.
		if (!this.view.saveFile(new File(textItem.getRtfPath())))
			return false;

		// The new revision makes the renderers read the file again; the book's text component
		// announces it, so the page draws the text.
		if (this.target.getTextItem() != null)
			return ((DocumentEditorView) MainApplication.notifyItems().getComponent(TextPlaceholder.class))
				.setTextRevision(this.target, textItem.getRevision() + 1);

		// Reached only when the target has no text item. The fallback item's revision is raised
		// directly, with no announcement through the text component.
		textItem.setRevision(textItem.getRevision() + 1);
		return true;
	}
}
