/*
 * Component labelled for changing the page count. It holds a PageCountChangeAction on the given
 * editor context and sets its renderer's preferred X axis value to 2.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.BaseComponent;

public final class PageCountDialog extends BaseComponent {
	
	public PageCountDialog(EditorContext context, boolean closeOnFailure) {
		
		super();
	
		setLabel("Seiten");
		setToolTip("Seitenzahl ändern");
		
		setValue(new PageCountChangeAction(context, closeOnFailure, this));
		
		getRenderer().getAxisX().setPreferred(Integer.valueOf(2));
	}
}
