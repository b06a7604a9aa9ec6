/*
 * Selector whose search always yields null, so the chain stores a null "ph" and SetPageAction
 * passes null to the editable node's onPageChanged.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.selectors;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.pagecontent.ContentItem;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.ui.CompoundLabel;

import java.util.HashMap;

public final class NullPageSelector extends PageSelectorBase {
	
	@Override
	public final ContentItem findPage(HashMap props) {
		
		return null;
	}
	
	public NullPageSelector(EditableNode model, ModelComponent source) {
		super(model, source);
		
		setShortcut(new CompoundLabel(27, 0));
	}
}
