/*
 * Builds a one-column grid for the update check: a label that copies the title and value of a new
 * UpdateCheckPage, then a button bound to that page. The page's context is an UpdateCheckStep,
 * which starts the step chain for the given catalog.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.widget.ButtonItem;
import de.ixvadex.ui.label.LabelControl;
import de.ixvadex.layout.GridLayoutFactory;

public final class UpdateWizard extends GridLayoutFactory {
	
	public UpdateWizard(final UpdateCatalog updatecatalog) {
		
		super(1, new DefaultContainer());
		final UpdateCheckPage ucp = new UpdateCheckPage(updatecatalog);
		final ModelComponent lbl = new DefaultComponent();
		lbl.getStore().setTitle(ucp.getStore().getTitle());
		lbl.setValue(ucp.getValue());
		// Uses the same alignment value, 2, that UpdateCheckPage sets on its own renderer.
		lbl.getRenderer().getAxisX().setAlignment(Integer.valueOf(2));
		addNode(new LabelControl(lbl));
		addNode(new ButtonItem(ucp));
	}
}
