/*
 * Assembles progress bar controls fed by a result source. The constructor installs a
 * ProgressBarCreator as transformer, and createPresenter turns the view node's composite into a
 * ProgressBar wrapped in a ProgressBarControl. createNode pairs that control with the definition
 * in a CommandImpl.
 */
package de.ixvadex.ui.progress;

import de.ixvadex.context.fire.ResultSource;
import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.actions.CommandImpl;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.CountedItem;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

public final class ProgressBarFactory extends CountedItem {
    public ProgressBarFactory(ModelComponent context) {
        super(context);
        this.setTransformer(new ProgressBarCreator(this));

    }

    @Override
    protected final ControlNode createNode(ControlPresenter control) {
        // Only a ProgressBarControl, such as one from createPresenter, is accepted, and the
        // definition must be a ResultSource.
        ProgressBarControl progressControl = (ProgressBarControl)control;
        ProgressBarFactory self = this;
        return new CommandImpl(progressControl, ((ResultSource)super.getDefinition()));
    }

    @Override
    public final TypedContext getDefinition() {
        // Narrows the inherited definition to ResultSource; any other type fails with
        // ClassCastException.
        return ((ResultSource)super.getDefinition());
    }

    public final ControlPresenter createPresenter(ViewNode node) {
        ViewNode parentNode = (ViewNode)node;
        ProgressBarFactory self = this;
        // The node's widget must be a Composite, and createWidget must return a ProgressBar for
        // the cast to succeed.
        return new ProgressBarControl(((ProgressBar)self.createWidget(((Composite)parentNode.getWidget()))),
                self.getContext());
    }

}
