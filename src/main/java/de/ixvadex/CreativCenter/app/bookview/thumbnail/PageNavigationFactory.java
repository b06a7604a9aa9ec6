/*
 * Builds a five-column grid of page navigation controls: first and previous buttons, a page menu
 * label, next and last buttons, and then an empty label, all bound to the same AppServices. A
 * PageObserver on that model is added as the factory's observer. createPresenter creates the
 * container widget and returns a ZoomLayoutHelper, which sets the actual grid layout and fixes the
 * size of the page label.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import org.eclipse.swt.widgets.Composite;

public final class PageNavigationFactory extends de.ixvadex.layout.GridLayoutFactory {

	public PageNavigationFactory(final de.ixvadex.CreativCenter.app.core.AppServices par1Book) {
		super(5, new de.ixvadex.framework.mvc.views.DefaultContainer());

		this.addNode((new de.ixvadex.ui.widget.CompositeItem(new de.ixvadex.CreativCenter.app.editor.navigation.controls.FirstPageMenuItem(par1Book))));
        this.addNode((new de.ixvadex.ui.widget.CompositeItem(new de.ixvadex.CreativCenter.app.editor.navigation.controls.PreviousPageMenuItem(par1Book))));
        this.addNode(new de.ixvadex.ui.label.LabelControl(new de.ixvadex.CreativCenter.app.editor.navigation.controls.PageNavigationMenu(par1Book)));
		this.addNode((new de.ixvadex.ui.widget.CompositeItem(new de.ixvadex.CreativCenter.app.editor.navigation.controls.NextPageMenuItem(par1Book))));
		this.addNode((new de.ixvadex.ui.widget.CompositeItem(new de.ixvadex.CreativCenter.app.editor.navigation.controls.LastPageMenuItem(par1Book))));
		this.addLabel("");
		this.addObserver(new PageObserver(par1Book));
    }

	@Override
	public final de.ixvadex.framework.mvc.views.ViewNode createPresenter(final de.ixvadex.framework.mvc.views.ViewNode par1ViewContainer) {
		// createWidget builds the container under the widget of the given view node. The helper
		// returned here, not a default presenter, lays out its children.
		final Composite composite = (Composite)this.createWidget((Composite)par1ViewContainer.getWidget());
        final ZoomLayoutHelper helper = new ZoomLayoutHelper(this, composite, this.columns, composite, this.getComponent());
        helper.setEqualWidth(this.equalWidth);
        return helper;
    }
}
