/*
 * Checks two ways an EngineContext runs its action: firing the node's value with parameters, and
 * dispatching a key pair through the static hookRegistry after setShortcut. In both tests, Factory
 * resolves a Marker that adds "ran" to runs and completes. Each test clears runs first, so a
 * leftover entry cannot satisfy the poll.
 */
package de.ixvadex.context.fire;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.ui.CompoundLabel;

/** A command factory held by a menu node resolves and runs its action when the node fires or its key is pressed. */
public class EngineContextTest {

    /**
     * Static because Marker, created by the factory, has no link to the test instance; both tests
     * share it.
     */
    static final LinkedBlockingQueue<Object> runs = new LinkedBlockingQueue<>();

    static class Engine extends BaseComponent {
        Engine(ActionHistory history) {
            super(history);
        }
    }

    static class Marker extends ActionBase {
        Marker(ManagedContext context) {
            super(context);
        }

        public void execute() {
            runs.add("ran");
            complete();
        }
    }

    static class Factory extends EngineContext {
        Factory(de.ixvadex.component.EngineComponent engine, de.ixvadex.framework.mvc.model.ModelComponent model) {
            super(engine, model);
        }

        public Action resolve(HashMap params, ManagedContext context) {
            return new Marker(context);
        }
    }

    @Test
    public void menuNodeFiresItsCommandOnTheHistory() throws Exception {
        runs.clear();
        DefaultComponent node = new DefaultComponent();
        node.setName("mark");
        // The node is both the factory's model and the holder of the factory as its handler, which
        // is how firing the node's value reaches the factory.
        node.setHandler(new Factory(new Engine(new ThreadedActionHistory(5)), node));

        HashMap params = new HashMap();
        LinkedBlockingQueue<Object> codes = new LinkedBlockingQueue<>();
        // The "cbo" parameter carries a listener that receives the action's result code; the
        // second assertion expects ACTION_PERFORMED there.
        params.put("cbo", (ColorListener) codes::add);
        node.getValue().fire(params);
        assertEquals("ran", runs.poll(5, TimeUnit.SECONDS));
        assertEquals(ActionCodes.ACTION_PERFORMED, codes.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void shortcutKeyFiresTheRegisteredCommand() throws Exception {
        runs.clear();
        DefaultComponent node = new DefaultComponent();
        Factory factory = new Factory(new Engine(new ThreadedActionHistory(5)), node);
        node.setHandler(factory);
        // The same pair (9, 0) is dispatched below; that is what makes the registry run this
        // factory's action.
        factory.setShortcut(new CompoundLabel(9, 0));
        EngineContext.hookRegistry.dispatch(9, 0);
        assertEquals("ran", runs.poll(5, TimeUnit.SECONDS));
    }
}
