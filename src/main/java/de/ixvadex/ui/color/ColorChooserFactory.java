package de.ixvadex.ui.color;

import de.ixvadex.basic.colorpicker.ColorSwatch;
import de.ixvadex.core.mvc.model.values.ValueModel;
import de.ixvadex.core.mvc.view.controls.ControlConnector;
import de.ixvadex.core.mvc.view.controls.ViewControl;
import de.ixvadex.ui.control.item.ItemGroup;
import de.ixvadex.ui.control.item.LoadingItem;
import de.ixvadex.b.a.b.a.model.BaseComponent;
import de.ixvadex.core.mvc.view.controls.model.ComponentContext;
import de.ixvadex.b.a.b.a.views.Context;
import de.ixvadex.b.a.b.a.views.ViewNode;
import de.ixvadex.rtf.action.FontColorToggleAction;
import de.ixvadex.ui.CountedItem;

import org.eclipse.swt.widgets.Composite;

/**
 * Factory for colour chooser swatches whose model is a FontColorToggleAction, connected through a
 * LoadingItem.
 */
public final class ColorChooserFactory extends CountedItem {
    public ColorChooserFactory(BaseComponent parent) {
        super(parent);
        this.setCreator(new ColorCanvasCreator(this));
    }

    /**
     * Returns the inherited context unchanged, overriding only to make the method final.
     */
    @Override
    public final ComponentContext getContext() {
        ComponentContext context;
        context = super.getContext();
        return context;
    }

    /**
     * The control must be an ItemGroup and the model a FontColorToggleAction, otherwise the casts
     * fail.
     */
    @Override
    protected final ControlConnector createDispatch(ViewControl control) {
        ItemGroup group = (ItemGroup)control;
        ColorChooserFactory self = this;
        return new LoadingItem(group, ((FontColorToggleAction)super.getModel()));
    }

    /**
     * The view context is the same object as the component context.
     */
    @Override
    public final Context getViewContext() {
        ComponentContext context;
        context = super.getContext();
        return context;
    }

    @Override
    public final ValueModel getModel() {
        return ((FontColorToggleAction)super.getModel());
    }

    /**
     * Passes super's context, the same one getContext returns.
     */
    public final ViewControl createControl(ViewNode node) {
        ViewNode parentNode = (ViewNode)node;
        ColorChooserFactory self = this;
        return new ColorChooserControl(((ColorSwatch)self.createWidget(((Composite)parentNode.getParentWidget()))),
                super.getContext());
    }

}
