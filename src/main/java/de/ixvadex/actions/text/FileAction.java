/*
 * Base class for text-formatting actions. execute opens the placeholder's RTF file, saving it when
 * opening fails, then lets the subclass apply its change in getCurrentPage. It then checks the
 * editor's style flag and attaches the text item back to the placeholder.
 */
package de.ixvadex.actions.text;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.layout.page.content.text.RtfTextItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.undo.AbstractUndoAction;

import java.io.File;

public abstract class FileAction extends AbstractUndoAction
{
	FileAction(ManagedContext context, TextPlaceholder textPlaceholder)
	{
		super(context, textPlaceholder);
	}

	@Override
	public final void execute()
	{
		final RtfTextItem textItem = (RtfTextItem)pending.getScalableItem();
		final File file = new File(textItem.getRtfPath());
		final DocumentEditorView controller = (DocumentEditorView)document;
		if (!controller.openFile(file))
		{
			// If neither open nor save succeeds, execute returns without reporting either success
			// or failure.
			if (!controller.saveFile(file))
				return;
		}

		System.out.println("apht opened " + file);
		if (!getCurrentPage())
		{
			moveForward(-1);
			return;
		}
		System.out.println("apht rtf action done " + file);
		
		if (!controller.hasStyleFlag())
		{
			moveForward(-1);
			return;
		}
		controller.attachItem(pending, textItem);
		complete();
	}

	protected abstract boolean getCurrentPage();
}
