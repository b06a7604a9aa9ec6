/*
 * Turns a context-menu request into a copy action. resolve reads the placeholder stored under the
 * key "ph" in the argument map and wraps it, together with the managed context, in a
 * CopyPageFileAction.
 */
package de.ixvadex.CreativCenter.app.editor.clipboard.actions;

import java.util.HashMap;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.actions.page.BaseOperationFactory;
import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

/** Erzeugt die Aktion zum Kopieren des Bildes aus dem Platzhalter "ph" */
public final class CopyPlaceholderAction extends BaseOperationFactory{
	public CopyPlaceholderAction(DocumentEditor document, ModelComponent component) {
		super(document, component);
	}
	/**
	 * Returns null instead of an action when "ph" is absent or maps to null. A value of any type
	 * other than PicturePage makes the cast throw ClassCastException.
	 */
	public final Action resolve(final HashMap args, final ManagedContext ctx) {
		PicturePage ph = (PicturePage) args.get("ph");
		if (ph==null) {
			// The missing placeholder is only written to the debug log. The caller learns of it
			// solely through the null result.
			DebugLog.logObject("phcopy ph null", this);
			return null;
		}		
		return new CopyPageFileAction(ctx, ph);
	}	
}
