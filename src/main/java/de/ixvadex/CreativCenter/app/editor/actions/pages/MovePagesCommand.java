/*
 * Command that turns a page move request into a MovePageEdit on the given PageSource.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.document.model.PageSource;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class MovePagesCommand extends EngineContext {

	public MovePagesCommand(PageSource pageSource, ModelComponent context) {

		super(pageSource, context);
	}

	public final Action resolve(HashMap args, ManagedContext context) {
		
		int from, to;
		
		// Both "pfr" and "pto" must be present, because a missing key makes the unboxing throw.
		// The edit takes the target index before the source index.
		from = ((Integer) args.get("pfr")).intValue();
		to = ((Integer) args.get("pto")).intValue();
		
		return new MovePageEdit(context, to, from);
	}
}
