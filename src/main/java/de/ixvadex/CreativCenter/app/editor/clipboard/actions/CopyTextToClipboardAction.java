/*
 * Undoable action that puts the file path of the pending picture onto the system clipboard as a
 * file transfer and then removes that page from the editor. Each of the two failure checks calls
 * moveForward(-1) and returns before anything is changed, and only the full path ends with
 * complete().
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;

import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.undo.AbstractUndoAction;
import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionTag;

/**
 * Kopiert den Bildpfad des gewählten Platzhalters in die Zwischenablage
 */
public final class CopyTextToClipboardAction extends AbstractUndoAction implements ActionTag{
	public CopyTextToClipboardAction(ManagedContext ctx, PicturePage ph) {
		super(ctx, ph);
	}
	/**
	 * Assigned at the start of each execute call, so it holds the picture looked up most recently.
	 */
	private PictureContent picture;
	public final void execute() {
		picture = (PictureContent) pending.getScalableItem();
		if (picture==null) {
			moveForward(-1);
			return;		
		}
		if (!picture.isReady()) {
			moveForward(-1);
			return;
		}
		pending.refresh();
		String path = picture.getSource();
		String[][] obj;
		obj  = new String[1][];
		// setContents pairs data with transfers by index, so obj[0], a one-element array holding
		// the path, is the FileTransfer payload. For example, a source of "img.png" is handed over
		// as {"img.png"}.
		obj[0] = new String[] {path};
		Transfer[] transfers = new Transfer[] {FileTransfer.getInstance()};
		DisplayManager.getClipboard().setContents(obj, transfers);
		((DocumentEditor) document).removePage(pending);
		complete();
	}
}
