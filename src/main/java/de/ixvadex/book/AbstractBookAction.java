package de.ixvadex.book;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.EngineContext;

/**
 * Base of the commands that act on the open book: their engine is the book control.
 */
public abstract class AbstractBookAction extends EngineContext {

	public AbstractBookAction(BookControl control, ModelComponent model) {
		// The book control is passed on as the engine of this action.
		super(control, model);
	}

}
