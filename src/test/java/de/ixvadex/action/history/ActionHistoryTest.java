/*
 * Tests ThreadedActionHistory with Counter, an action that increments the static value in execute
 * and decrements it in retry. The assertions show that undo leads to retry and the code
 * ACTION_UNDONE, and that redo runs execute again with ACTION_PERFORMED. Results arrive through
 * the action's done listener, so each step polls with a timeout. A Failing action checks that an
 * exception thrown in execute becomes ACTION_ERROR and leaves nothing to undo.
 */
package de.ixvadex.action.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;

/** The history performs an action, reports its result code, undoes and redoes it, and tells its listeners. */
public class ActionHistoryTest {

    /**
     * Shared by every Counter; reset at the start of the test that reads it.
     */
    static int value;

    /**
     * Only hands the history to BaseComponent, so a context built on this engine reaches it.
     */
    static class Engine extends BaseComponent {
        Engine(ActionHistory history) {
            super(history);
        }
    }

    /**
     * execute ends with complete(), which the test sees as ACTION_PERFORMED; retry reverses the
     * increment and reports ACTION_UNDONE.
     */
    static class Counter extends ActionBase implements ActionDelegate, UndoAction {
        Counter(ManagedContext context) {
            super(context);
        }

        public void execute() {
            value++;
            complete();
        }

        public void retry() {
            value--;
            moveForward(ActionCodes.ACTION_UNDONE);
        }
    }

    /**
     * Throws before complete() is reached, so any result code must come from the history itself.
     */
    static class Failing extends Counter {
        Failing(ManagedContext context) {
            super(context);
        }

        public void execute() {
            throw new IllegalStateException("broken");
        }
    }

    static class Factory extends EngineContext {
        Factory(de.ixvadex.component.EngineComponent engine, de.ixvadex.framework.mvc.model.ModelComponent model) {
            super(engine, model);
        }

        public de.ixvadex.action.core.Action resolve(java.util.HashMap params, ManagedContext context) {
            return new Counter(context);
        }
    }

    @Test
    public void performsUndoesAndRedoes() throws Exception {
        value = 0;
        ThreadedActionHistory history = new ThreadedActionHistory(5);
        LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
        // An array, so the listener lambda can change the count.
        int[] resets = {0};
        history.addListener(() -> resets[0]++);
        Factory factory = new Factory(new Engine(history), new DefaultComponent());

        Counter counter = new Counter(factory);
        counter.setDoneListener(results::add);
        history.perform(counter);
        assertEquals(ActionCodes.ACTION_PERFORMED, results.poll(5, TimeUnit.SECONDS));
        assertEquals(1, value);
        assertTrue(history.canUndo());

        history.undo();
        assertEquals(ActionCodes.ACTION_UNDONE, results.poll(5, TimeUnit.SECONDS));
        assertEquals(0, value);
        assertFalse(history.canUndo());
        assertTrue(history.canRedo());

        history.redo();
        assertEquals(ActionCodes.ACTION_PERFORMED, results.poll(5, TimeUnit.SECONDS));
        assertEquals(1, value);
        assertFalse(history.canRedo());
        // At least, not exactly, three: perform, undo and redo each notify, but the number of
        // calls per step is not fixed.
        assertTrue(resets[0] >= 3);
    }

    @Test
    public void aFailingActionEndsInErrorAndIsNotRecorded() throws Exception {
        ThreadedActionHistory history = new ThreadedActionHistory(5);
        LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
        Factory factory = new Factory(new Engine(history), new DefaultComponent());
        Failing failing = new Failing(factory);
        failing.setDoneListener(results::add);
        history.perform(failing);
        assertEquals(ActionCodes.ACTION_ERROR, results.poll(5, TimeUnit.SECONDS));
        assertFalse(history.canUndo());
    }
}
