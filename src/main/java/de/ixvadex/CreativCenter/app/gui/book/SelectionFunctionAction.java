package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.ui.control.item.ControlItem;

import java.util.HashMap;

/**
 * Die SelectionFunctionAction liest den Wert des ausgewählten ControlItems
 * und legt ihn in args unter dem Key "fn" ab.
 */
final class SelectionFunctionAction extends ActionContext implements ChainLink {

	public final void apply(HashMap args) {
		
		ControlItem selection;
		
		// Without an entry under "sel", "fn" is left untouched, but the listener is still told the
		// action was performed.
		if((selection = (ControlItem) args.get("sel")) != null) 
			args.put("fn", selection.getValue());
		
		resolve(args).onEvent(ActionCodes.ACTION_PERFORMED);
	}
}
