/*
 * Base for content item selectors. The chain link SelectPageAction asks findPage for a target and
 * stores it as "ph". resolve then reads "ph" back and wraps it in a SetPageAction. The engine is
 * the editable node from which subclasses read the current item.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.selectors;

import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.pagecontent.ContentItem;
import de.ixvadex.document.model.ops.EditableNode;

import java.util.HashMap;

public abstract class PageSelectorBase extends EngineContext {
	
	public abstract ContentItem findPage(HashMap props);
	
	public PageSelectorBase(EditableNode model, ModelComponent source) {
		super(model, source);
	}
	
	@Override
	protected final ChainLink createChain() {
		
		return new SelectPageAction(this);
	}
	
	public final Action resolve(HashMap props, ManagedContext ctx) {
		
		ContentItem newPage = (ContentItem) props.get("ph");
		
		return new SetPageAction(ctx, newPage);
	}
}
