package de.ixvadex.action.history;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.action.chain.ChainStep;
import de.ixvadex.action.core.ActionContext;

import java.util.HashMap;

/**
 * A chain step that puts values into the shared params. Subclasses put their entries and then
 * call super.apply, which lets the chain go on.
 */
public abstract class ContextFiller extends ActionContext implements ChainLink, ChainStep {

	/**
	 * Passes params to resolve and sends ACTION_PERFORMED to what it returns, so subclasses must
	 * put their entries first.
	 */
	public void apply(HashMap params) {
		resolve(params).onEvent(ActionCodes.ACTION_PERFORMED);
	}

}
