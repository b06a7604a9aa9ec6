/*
 * Grid layout builder for the page navigation row. apply gives the target composite a five-column
 * grid with 2 pixels between columns and no margins, and it fixes the size of the page label.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import de.ixvadex.ui.control.ControlPresenter;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

final class ZoomLayoutHelper extends de.ixvadex.layout.GridLayoutBuilder {


	ZoomLayoutHelper(final PageNavigationFactory factory, final Composite parent, final int style, final Composite par2Composite, final de.ixvadex.framework.mvc.model.ModelComponent nodeprovider) {
		super(parent, style, par2Composite, nodeprovider);
	}

	@Override
	public void apply() {
        final GridLayout layout = new GridLayout();
        layout.numColumns = 5;
        layout.horizontalSpacing = 2;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        this.getTarget().setLayout(layout);

        // The label gets a fixed cell of 74 by 14 pixels, centred vertically, so its preferred
        // size no longer depends on its text.
        final GridData gridData = new GridData(GridData.VERTICAL_ALIGN_CENTER);
        gridData.heightHint = 14;
        gridData.widthHint = 74;
		// The third item is the page label between the navigation buttons
		((Label)((ControlPresenter)this.getChildren().get(2)).snapshot()).setLayoutData(gridData);

    }

}
