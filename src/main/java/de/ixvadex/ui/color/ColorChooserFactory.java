/*
 * Sets up colour chooser controls tied to a font-colour toggle action. The constructor installs a
 * ColorCanvasCreator as transformer, and createPresenter wraps the ColorSwatch built from the view
 * node's composite in a ColorChooserControl. createNode then wraps that control, as an ItemGroup,
 * in a LoadingItem together with the definition. getTarget returns the same context that
 * getContext does.
 */
package de.ixvadex.ui.color;

import de.ixvadex.basic.colorpicker.ColorSwatch;
import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.item.ItemGroup;
import de.ixvadex.ui.control.item.LoadingItem;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.views.Context;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.rtf.action.FontColorToggleAction;
import de.ixvadex.ui.CountedItem;

import org.eclipse.swt.widgets.Composite;

public final class ColorChooserFactory extends CountedItem {
    public ColorChooserFactory(BaseComponent parent) {
        super(parent);
        // The creator holds this factory and reads its context each time it builds a swatch.
        this.setTransformer(new ColorCanvasCreator(this));
    }

    @Override
    public final ModelComponent getContext() {
        ModelComponent context;
        context = super.getContext();
        return context;
    }

    @Override
    protected final ControlNode createNode(ControlPresenter control) {
        // The control must be an ItemGroup and the definition a FontColorToggleAction, or the
        // casts throw ClassCastException.
        ItemGroup group = (ItemGroup)control;
        ColorChooserFactory self = this;
        return new LoadingItem(group, ((FontColorToggleAction)super.getDefinition()));
    }

    @Override
    public final Context getTarget() {
        ModelComponent context;
        context = super.getContext();
        return context;
    }

    @Override
    public final TypedContext getDefinition() {
        // Narrows the inherited definition to FontColorToggleAction; any other definition type
        // fails with ClassCastException.
        return ((FontColorToggleAction)super.getDefinition());
    }

    /**
     * The node's widget must be a Composite, and the resulting swatch control is attached to the
     * superclass context.
     */
    public final ControlPresenter createPresenter(ViewNode node) {
        ViewNode parentNode = (ViewNode)node;
        ColorChooserFactory self = this;
        return new ColorChooserControl(((ColorSwatch)self.createWidget(((Composite)parentNode.getWidget()))),
                super.getContext());
    }

}
