package de.ixvadex.ui.progress;

import de.ixvadex.core.mvc.model.values.ProgressModel;
import de.ixvadex.core.mvc.model.values.ValueModel;
import de.ixvadex.core.mvc.view.controls.ControlConnector;
import de.ixvadex.core.mvc.view.controls.ViewControl;
import de.ixvadex.b.a.b.a.actions.CommandImpl;
import de.ixvadex.core.mvc.view.controls.model.ComponentContext;
import de.ixvadex.b.a.b.a.views.ViewNode;
import de.ixvadex.ui.CountedItem;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Factory for progress bars bound to a ProgressModel through CommandImpl.
 */
public final class ProgressBarFactory extends CountedItem {
    public ProgressBarFactory(ComponentContext context) {
        super(context);
        this.setCreator(new ProgressBarCreator(this));

    }

    /**
     * The control must be a ProgressBarControl and the model a ProgressModel, or the casts throw.
     */
    @Override
    protected final ControlConnector createDispatch(ViewControl control) {
        ProgressBarControl progressControl = (ProgressBarControl)control;
        ProgressBarFactory self = this;
        return new CommandImpl(progressControl, ((ProgressModel)super.getModel()));
    }

    /**
     * Narrows the model type so a component without a ProgressModel fails at lookup.
     */
    @Override
    public final ValueModel getModel() {
        return ((ProgressModel)super.getModel());
    }

    /**
     * The node's parent widget must be a Composite, and the registered creator must produce a
     * ProgressBar.
     */
    public final ViewControl createControl(ViewNode node) {
        ViewNode parentNode = (ViewNode)node;
        ProgressBarFactory self = this;
        return new ProgressBarControl(((ProgressBar)self.createWidget(((Composite)parentNode.getParentWidget()))),
                self.getContext());
    }

}
