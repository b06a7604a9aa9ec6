/*
 * Copies the source path of a picture page's content to the system clipboard as a file list.
 * execute stops with moveForward(-1) when the page has no content handler or the content is not
 * ready, and leaves the clipboard untouched in that case. Otherwise it stores a one-entry file
 * list under FileTransfer and calls complete().
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;

final class CopyPageFileAction extends ActionBase implements ActionTag {
	
	private final PicturePage page;
	
	public CopyPageFileAction(final ManagedContext ctx, final PicturePage page) {
		
		super(ctx);
		this.page = page;
	}
	
	public final void execute() {
		
		PictureContent content;
		
		if ((content = this.page.getContentHandler()) == null) {
			
			moveForward(-1);
			return;
		}
		
		if (!content.isReady()) {
			
			moveForward(-1);
			return;
		}
		
		final String path = content.getSource();
		
		// setContents takes one data object per transfer, so names[0] is the FileTransfer payload:
		// a String array holding only this path.
		final String[][] names;
		(names = new String[1][])[0] = new String[] { path };
		final Transfer[] transfers = new Transfer[] { FileTransfer.getInstance() };
		final Clipboard clipboard = DisplayManager.getClipboard();
		clipboard.setContents(names, transfers);
		complete();
	}
	
	@Override
	public final void reset() {}
}
