/*
 * Builds SWT controls inside a throwaway shell on the display from DisplayManager and checks that
 * a check box and a label show what a Flag model value reports. The model gets a Flag as its
 * value, and a factory dispatches it into a Pipeline on an EmptyLayoutBuilder. The test calls
 * start before reading the control from the result's snapshot, and calls update to re-read the
 * model after a change. The second case adds the factory to a RowLayoutFactory and checks that
 * build alone already shows the part's state. Each shell is disposed in a finally block, so a
 * failing assertion does not leave its widgets behind.
 */
package de.ixvadex.ui.checkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import de.ixvadex.CreativCenter.app.DisplayManager;

import de.ixvadex.action.core.Action;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.layout.EmptyLayoutBuilder;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.progress.TaskList;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.label.LabelControl;

/** A binding carries the model's value to its SWT control. */
public class CheckBoxBindingTest {

    /**
     * In these tests the check box reads isCurrentPage, which returns the mutable on field, and
     * the label reads getTitle, which returns Raster.
     */
    static class Flag extends EngineContext implements BooleanSource {
        Flag(de.ixvadex.component.EngineComponent engine, de.ixvadex.framework.mvc.model.ModelComponent model) {
            super(engine, model);
        }

        public Action resolve(HashMap params, ManagedContext context) {
            return null;
        }

        /**
         * Package-private and not final, so the test can flip it between start and update.
         */
        Boolean on = Boolean.TRUE;

        public Boolean isCurrentPage() {
            return on;
        }

        public String getTitle() {
            return "Raster";
        }
    }

    @Test
    public void modelValueReachesTheCheckBoxAndTheLabel() {
        Display display = DisplayManager.getDisplay();
        Shell shell = new Shell(display);
        try {
            BaseComponent model = new BaseComponent() {
            };
            // Each Flag is built with an engine, and a TaskList over a ThreadedActionHistory
            // serves as that engine here.
            TaskList engine = new TaskList(new ThreadedActionHistory(0));
            Flag flag = new Flag(engine, model);
            model.setValue(flag);
            Pipeline box = new CheckBoxFactory(model).dispatch(new EmptyLayoutBuilder(shell));
            box.start();
            // The box starts selected because on is initially TRUE.
            assertTrue(((ButtonBase) box.getResult().snapshot()).isSelected());
            // A later update (e.g. the text editor's caret moving off bold text) follows the model.
            flag.on = Boolean.FALSE;
            // update is called after the field changes, so the control re-reads the model before
            // the next assertion.
            box.update();
            assertFalse(((ButtonBase) box.getResult().snapshot()).isSelected());

            // The label uses a DefaultComponent model instead of an anonymous BaseComponent, and
            // it must show the Flag's title.
            DefaultComponent labelModel = new DefaultComponent();
            labelModel.setValue(new Flag(engine, labelModel));
            Pipeline label = new LabelControl(labelModel).dispatch(new EmptyLayoutBuilder(shell));
            label.start();
            assertEquals("Raster", ((Label) label.getResult().snapshot()).getText());
        } finally {
            shell.dispose();
        }
    }

    /** A bar built into its host (build(host), as the panels are) shows its parts' state at once. */
    @Test
    public void partsOfABarBuiltIntoAHostAreStarted() {
        Shell shell = new Shell(DisplayManager.getDisplay());
        try {
            BaseComponent model = new BaseComponent() {
            };
            model.setValue(new Flag(new TaskList(new ThreadedActionHistory(0)), model));
            // The bar is built with build rather than dispatch followed by start, yet its check
            // box must already be selected.
            RowLayoutFactory bar = new RowLayoutFactory(new DefaultContainer());
            bar.addNode(new CheckBoxFactory(model));
            ControlNode node = bar.build(new EmptyLayoutBuilder(shell));
            Composite panel = (Composite) node.getResult().snapshot();
            // Exactly one child is expected: the check box added above.
            assertEquals(1, panel.getChildren().length);
            assertTrue(((ButtonBase) panel.getChildren()[0]).isSelected());
        } finally {
            shell.dispose();
        }
    }
}
