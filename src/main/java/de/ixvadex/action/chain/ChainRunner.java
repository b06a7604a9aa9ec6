package de.ixvadex.action.chain;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.MapLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Runs a list of steps one after another. It sets cbo in the apply() params
 * to itself and hands the previous cbo the result when the chain ends.
 */
public final class ChainRunner extends ActionContext implements ColorListener {
    /**
     * One iterator for the whole runner, so a runner can pass through its list only once.
     */
    private final Iterator steps;

    /**
     * The parameters that are carried over.
     */
    private HashMap params;

    private boolean started = false;

    private ColorListener parent;

    /**
     * The result of the last step.
     */
    private ActionCodes lastAction;

    /**
     * Creates a new ChainRunner object.
     */
    public ChainRunner(List list) {
        this.steps = list.iterator();
    }

    /**
     * Run 1 step of the chain.
     */
    private void runNext() {
        if (!steps.hasNext()) {
            finish();
            return;
        }
        final MapLoader step = (MapLoader) steps.next();
        // Steps that work on widgets (ActionTag: message boxes, dialogs) run on the UI thread.
        ActionHistory.runTagged(step, () -> step.apply(params));
    }

    /**
     * We get the action as the result of applying the step. If it performed
     * then go to the next action.
     * 
     * @param stat
     */
    public final void onEvent(ActionCodes stat) {
        lastAction = stat;
        if (stat == ActionCodes.ACTION_PERFORMED
                || stat == ActionCodes.ACTION_UNDONE) {
            try {
                runNext();
            } catch (Exception ex) {
                DebugLog.reportError("##" + Thread.currentThread().getId()
                        + " ended()->next() caused error " + ex.getMessage(), ex,
                        1);
                onEvent(ActionCodes.ACTION_ERROR);
                return;
            }
        } else {
            DebugLog.log("##" + Thread.currentThread().getId() + " err "
                    + stat, 10, this);
            finish();
        }
    }

    /**
     * Puts the parent back as cbo before telling it, so later steps in the parent see the parent,
     * not this runner. With no parent the result is dropped.
     */
    private void finish() {
        if (parent != null) {
            params.put("cbo", parent);
            parent.onEvent(lastAction);
        }
    }

    /**
     * @param params
     */
    @Override
    public final void apply(HashMap params) {
        this.params = params;
        try {
            this.parent = (ColorListener) params.get("cbo");
        } catch (Exception ex) {
            this.parent = null;
        }
        params.put("cbo", this);

        if (started) {
            DebugLog.log("##s c t", 1, this);
            return;
        }
        started = true;
        runNext();
    }
}
