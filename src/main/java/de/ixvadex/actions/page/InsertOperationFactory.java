/*
 * Factory whose chain starts at a ContextSaver. It turns a map holding "phc" and "coa" into a
 * RotateHueAction.
 */
package de.ixvadex.actions.page;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.chain.ChainLink;

import java.util.HashMap;

public final class InsertOperationFactory extends BaseOperationFactory {
	/**
	 * Page index from the constructor, boxed when it is assigned.
	 */
	protected Integer pageIndex;
	public InsertOperationFactory(
			DocumentEditor a_editor,int aPageIndex,
			ModelComponent aHandler) {
		super(a_editor,aHandler);
		pageIndex = aPageIndex;
	}
	@Override
	protected final ChainLink createChain() {
		return new ContextSaver(this);
	}
	public final Action resolve(HashMap p,
			ManagedContext a_provider) {
	    PictureContent phc = (PictureContent)
		    p.get("phc");
		Integer coa = (Integer)p.get("coa");
		// Both entries must be present. Otherwise resolve returns null.
		if(coa != null&& phc != null)
				return new RotateHueAction(a_provider,phc,coa);
		return null;
	}
		}
