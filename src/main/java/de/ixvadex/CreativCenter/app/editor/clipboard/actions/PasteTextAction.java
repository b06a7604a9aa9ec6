/*
 * Undoable action that reads the file list from the system clipboard and imports its first path
 * into the pending placeholder through the document's FileImportHandler.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.dnd.FileTransfer;

import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.spread.file.FileImportHandler;
import de.ixvadex.undo.AbstractUndoAction;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionTag;

/**
 * Fügt die Datei aus der Zwischenablage in den gewählten Platzhalter ein
 */
public final class PasteTextAction extends AbstractUndoAction implements ActionTag{
	public PasteTextAction(ManagedContext ctx, PicturePage ph) {
		super(ctx, ph);
	}
	public final void execute() {
		String[] nodes = (String[]) DisplayManager.getClipboard().getContents(FileTransfer.getInstance());
		// Null means the clipboard holds no file list. The action then calls moveForward(-1) and
		// stops without importing anything.
		if (nodes==null) {
			moveForward(-1);
			return;
		}
		// Only nodes[0] is imported, so if three files were copied, the last two are ignored. The
		// document must be a FileImportHandler, or the cast throws.
		if (!((FileImportHandler) document).importFile(nodes[0], pending)) {
			moveForward(-1);
			return;		
		}
		complete();
	}
}
