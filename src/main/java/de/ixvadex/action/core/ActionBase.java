/*
 * Base for actions bound to a ManagedContext. The constructor takes the engine and its owning
 * ActionHistory from that context. Finishes go through the history before the done listener hears
 * them. getTitle and getLabel read the context's store, and the label is the value stored under
 * the code last set by finishAction or setLastCode.
 */
package de.ixvadex.action.core;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.progress.Task;
import de.ixvadex.basic.ColorListener;

import java.util.HashMap;

/**
 * Base class of actions.
 *
 */
public abstract class ActionBase extends ActionContext implements Action {
	protected EngineComponent document;

	private final ManagedContext context;

	protected ActionHistory dispatcher;

	/**
	 * Listener told of each finish; ChainNode sets it to the chain's cbo listener.
	 */
	private ColorListener doneListener;

	private Task currentState;

	/**
	 * Key that getLabel looks up; it is 0 until a finish or setLastCode changes it.
	 */
	private int lastCode = 0;

	/**
	 * @param fc
	 */
	public ActionBase(ManagedContext fc) {
		super();
		document = fc.getEngine();
		// The engine's owner becomes the dispatcher to which every finishAction call is reported.
		this.dispatcher = document.getOwner();
		this.context = fc;
	}

	/**
	 * @param page 
	 */
	@Override
	public final void onPageChanged(Task page) {
		this.currentState = page;
	}

	/**
	 * @return the task set by onPageChanged
	 */
	public final Task getResult() {
		return currentState;
	}

	/**
	 * @return the short string identifying this action
	 */
	@Override
	public final String getTitle() {
		return context.getState().getStore().getName();
	}

	/**
	 * @return the text stored for the last code
	 */
	@Override
	public final String getLabel() {
		return context.getState().getStore().getValue(lastCode);
	}

	/**
	 * Finishes us.
	 */
	public final void complete() {
		finishAction(ActionCodes.ACTION_PERFORMED, 0);
	}

	/**
	 * Finishes us with an error.
	 */
	public final void moveForward(int i) {
		// Finishes with code -1, so getLabel afterwards reads the store entry under -1.
		finishAction(ActionCodes.ACTION_ERROR, -1);
	}

	/**
	 * Records the code and lets the history handle the result, then notifies the done listener;
	 * with no listener set, the finish is only printed.
	 */
	public void finishAction(ActionCodes success, int code) {
		lastCode = code;
		dispatcher.handleResult(this, success);
		if (doneListener != null) {
			doneListener.onEvent(success);
		} else {
			System.out.println("!!!!actionDone this=" + getTitle() + " " + code);
		}
	}

	/**
	 * @param code
	 */
	public final void setLastCode(int code) {
		lastCode = code;
	}

	/**
	 * @param action
	 */
	public final void moveForward(ActionCodes action) {
		// Hands this action to the history's runAsync, then forwards the given code to the done
		// listener; lastCode stays unchanged.
		dispatcher.runAsync(this);
		if (action == ActionCodes.ACTION_UNDONE) {
		}
		if (doneListener != null) {
			doneListener.onEvent(action);
		}
	}

	public final void setDoneListener(ColorListener change) {
		this.doneListener = change;
	}

    /**
     * Applying an action as a map loader has no effect; ChainNode runs actions through the owner's
     * perform instead.
     */
    public final void apply(HashMap param) {
    }

    public void reset() {
    }
}
