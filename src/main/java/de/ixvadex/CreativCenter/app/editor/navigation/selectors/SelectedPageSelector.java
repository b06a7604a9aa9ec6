/*
 * Selector that returns whatever item the props hold under "sel", or null if there is none; the
 * engine node is not consulted.
 */
package de.ixvadex.CreativCenter.app.editor.navigation.selectors;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.pagecontent.ContentItem;
import de.ixvadex.document.model.ops.EditableNode;

import java.util.HashMap;

public final class SelectedPageSelector extends PageSelectorBase {
	
	@Override
	public final ContentItem findPage(HashMap props) {
		
		final ContentItem page = (ContentItem) props.get("sel");
		
		return page;
	}
	
	public SelectedPageSelector(EditableNode model, ModelComponent source) {
		super(model, source);
	}
}
