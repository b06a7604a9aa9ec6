/*
 * Operation factory that is enabled when the editor has a picture page and the clipboard offers
 * data in a file format. isEnabled2 checks both conditions. resolve reads the picture from the
 * "ph" property and wraps it, with the given context, in a PasteTextAction.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.action.core.Action;
import de.ixvadex.actions.page.BaseOperationFactory;
import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.pagecontent.image.PicturePage;

import java.util.HashMap;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TransferData;

public final class PastePageFileAction extends BaseOperationFactory {
	
	public PastePageFileAction(DocumentEditor pages, ModelComponent source) {
		
		super(pages, source);
	}
	
	public final Action resolve(HashMap props, ManagedContext ctx) {
		
		PicturePage picure;
		// When there is no "ph" entry, no action is created and null is returned.
		if ((picure = (PicturePage) props.get("ph")) == null) return null;
		
		return new PasteTextAction(ctx, picure);
	}
	
	@Override
	public final boolean isEnabled2() {
		
		PicturePage page;
		
		// Without a picture page from the editor, the action is disabled whatever the clipboard
		// holds.
		if ((page = ((DocumentEditor) engine).getFileInfo()) == null) return false;
		
		final Clipboard clipboard = DisplayManager.getClipboard();
		final TransferData[] transfers = clipboard.getAvailableTypes();
		boolean textAvailable = false;
		// Stops at the first clipboard type that FileTransfer accepts; an empty type array leaves
		// the result false.
		for (int i = 0; i < transfers.length; i++) {
			if (FileTransfer.getInstance().isSupportedType(transfers[i])) {
				textAvailable = true;
				break;
			}
		}
		
		return textAvailable;
	}
}
