/*
 * Base for page navigation contexts. Each subclass supplies a position object, and the chain link
 * PageSelectionAction writes that position into the props as "pos". resolve then turns it into a
 * SelectPageIndexAction. The context is enabled only when the superclass allows it and the
 * position reports itself in range.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.controls;

import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.basic.IndexRange;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.document.model.PageModel;

import java.util.HashMap;

public abstract class PageNavigationBase extends EngineContext {
	
	/**
	 * Built once in the constructor by createPosition, and read by PageSelectionAction to compute
	 * the target index.
	 */
	final IndexRange position;
	
	public final Action resolve(HashMap props, ManagedContext ctx) {
		
		// Precondition: "pos" holds an Integer, as placed there by PageSelectionAction.
		final Integer newPage = (Integer) props.get("pos");
		return new SelectPageIndexAction(ctx, newPage.intValue());
	}
	
	protected abstract PagePositionBase createPosition(PageModel pages);
	
	public PageNavigationBase(PageModel pages, ModelComponent source) {
		super(pages, source);
		
		// createPosition runs inside this constructor before subclass fields are initialised, so
		// implementations must not rely on their own fields.
		this.position = createPosition(pages);
	}
	
	@Override
	protected final ChainLink createChain() {
		
		return new PageSelectionAction(this);
	}
	
	@Override
	public boolean isEnabled2() {
		
		if (!super.isEnabled2()) return false;
		return this.position.isInRange();
	}
}
