/*
 * Creates SWT labels whose text is driven by a task definition. The constructor installs a
 * LabelCreator, which reads labelStyle while building each label. createPresenter wraps the
 * created Label in a LabelTextControl, and createNode joins that control, as a TaskTarget, with
 * the definition in a TaskAction.
 */
package de.ixvadex.ui.label;

import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.task.TaskAction;
import de.ixvadex.task.TaskTarget;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.CountedItem;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class LabelControl extends CountedItem {
    /**
     * Read by LabelCreator each time it builds a label, so a change affects only labels built
     * afterwards; subclasses in this package add bits to it.
     */
    int labelStyle = 0;

    public LabelControl(ModelComponent parent) {
        super(parent);
        this.setTransformer(new LabelCreator(this));
    }

    @Override
    protected final ControlNode createNode(ControlPresenter control) {
        TaskTarget target = (TaskTarget)control;
        LabelControl self = this;
        return new TaskAction(target, self.getDefinition());
    }

    public final ControlPresenter createPresenter(ViewNode node) {
        ViewNode parentNode = (ViewNode) node;
        LabelControl self = this;
        return new LabelTextControl(((Label)self.createWidget(((Composite)parentNode.getWidget()))),
                self.getContext());
    }

}
