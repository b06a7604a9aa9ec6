/*
 * Factory behind the cut entry. resolve takes the PicturePage stored under "ph" and returns a
 * CopyTextToClipboardAction for it, which copies the picture path and then removes the page.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import java.util.HashMap;

import de.ixvadex.actions.page.BaseOperationFactory;
import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

/**
 * Erzeugt die Aktion zum Ausschneiden des Bildes aus dem Platzhalter
 */
public final class CropImageAction extends BaseOperationFactory{
	public CropImageAction(DocumentEditor document, ModelComponent component) {
		super(document, component);
	}
	public final Action resolve(final HashMap args, final ManagedContext ctx) {
		PicturePage ph = (PicturePage) args.get("ph");
		// Without a placeholder it prints a note to standard output and returns null rather than
		// an action.
		if (ph==null) {
			System.out.println("phcut ph null");
			return null;
		}		
		return new CopyTextToClipboardAction(ctx, ph);
	}	
}
