package de.ixvadex.action.history;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.action.core.PaneTag;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.context.ContextHolder;
import de.ixvadex.context.SessionContext;
import de.ixvadex.progress.Task;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.swt.widgets.Display;

/**
 * The undo/redo history and executor of one editor. It runs actions, records the undoable ones
 * that performed, undoes and redoes them, and tells its listeners after each change.
 * <p>
 * An action reports back itself: after execute() through handleResult (ActionBase.finishAction),
 * after retry(), its undo, through runAsync (ActionBase's ActionCodes form of moveForward).
 */
public abstract class ActionHistory {

	/**
	 * How many actions are kept for undo; older ones are reset and dropped.
	 */
	private final int depth;

	/**
	 * Oldest first: new actions go on the end and the depth trim takes them from the front.
	 */
	private final LinkedList undoList = new LinkedList();

	/**
	 * The most recently undone action sits at the end, so redo takes the last undo back first.
	 */
	private final LinkedList redoList = new LinkedList();

	private final List listeners = new ArrayList();

	/**
	 * The action being redone: its result must not clear the redo list.
	 */
	private Action redoing;

	/**
	 * Actions and undos handed to run that have not finished yet.
	 */
	private int pending;

	/**
	 * A depth of 0 keeps nothing: every undoable action that performed is reset and dropped at
	 * once.
	 */
	protected ActionHistory(int depth) {
		this.depth = depth;
	}

	/**
	 * Runs a piece of work; subclasses choose the thread.
	 */
	protected abstract void run(Runnable work);

	/**
	 * Runs the action's execute(). The action reports its result through handleResult; an action
	 * that throws finishes with ACTION_ERROR.
	 */
	public void perform(final Action action) {
		final Runnable body = new Runnable() {
			public void run() {
				try {
					// The task carries progress and the result back to the action.
					action.onPageChanged(new Task(action, false));
					action.execute();
				} catch (Exception ex) {
					DebugLog.reportError("action failed: " + action.getTitle(), ex, 1);
					// Reported as the action's own result, so handleResult still hears of the
					// failure.
					action.finishAction(ActionCodes.ACTION_ERROR, -1);
				}
			}
		};
		// counted raises pending here, on the calling thread, so isBusy is true before run starts
		// the work.
		run(counted(new Runnable() {
			public void run() {
				runTagged(action, body);
			}
		}));
	}

	/**
	 * ActionTag marks the actions and chain steps that work on widgets (open windows, dialogs,
	 * message boxes, the clipboard): their body runs on the UI thread through the session's
	 * UiThreadRunner, in turn with the other actions. PaneTag marks the actions that change a Swing
	 * text pane: their body runs on the AWT event thread (runOnPane). Without a session (no display)
	 * and for all other work the body runs on the calling thread.
	 */
	public static void runTagged(final Object work, final Runnable body) {
		final SessionContext session = ContextHolder.current;
		// A session without a config falls through to the other branches.
		if (work instanceof ActionTag && session != null && session.getConfig() != null) {
			session.getConfig().runSync(body);
		} else if (work instanceof PaneTag) {
			runOnPane(body);
		} else {
			body.run();
		}
	}

	/**
	 * Runs a change of a Swing text pane on the AWT event thread and waits for it. Changed from
	 * another thread while the AWT event thread paints it, the pane deadlocks, and the caret does
	 * not follow the text. The UI thread goes on dispatching while it waits, as the AWT event
	 * thread may wait for it.
	 */
	public static void runOnPane(final Runnable change) {
		// Already on the AWT event thread: invokeAndWait would throw there, so the change runs
		// directly.
		if (EventQueue.isDispatchThread()) {
			change.run();
			return;
		}
		final Display display = Display.getCurrent();
		if (display != null) {
			final AtomicBoolean done = new AtomicBoolean();
			// Exceptions of the change stay on the AWT thread; the finally still ends the wait
			// below.
			EventQueue.invokeLater(() -> {
				try {
					change.run();
				} finally {
					done.set(true);
					// Wakes the display, so the sleep below returns and the loop sees done.
					display.wake();
				}
			});
			// Other SWT events, and work queued on the display, run inside this loop while it
			// waits.
			while (!done.get()) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
			return;
		}
		try {
			// Without a display on this thread it is a plain blocking wait.
			EventQueue.invokeAndWait(change);
		} catch (InvocationTargetException ex) {
			DebugLog.reportError("pane change failed", ex.getCause(), 1);
		} catch (InterruptedException ex) {
			// Restores the interrupt flag; the change may then still be pending on the AWT thread.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Hears the result of an action's execute(). An undoable action that performed goes on the
	 * undo list; a new one (not a redo) makes the redo list stale. Its actions are dropped without a
	 * reset: they were undone, so what they hold is back in the book (MoveNodeAction.reset would
	 * take a restored placeholder off its page). An action that failed or was cancelled shows the
	 * user its message (getLabel: the text its menu entry keeps for the code it finished with), a
	 * failure as an error, a cancel as a notice.
	 */
	public void handleResult(Action action, ActionCodes code) {
		synchronized (this) {
			// Only a performed UndoAction is recorded; failed and cancelled actions leave both
			// lists as they were.
			if (code == ActionCodes.ACTION_PERFORMED && UndoAction.class.isInstance(action)) {
				if (action != redoing) {
					redoList.clear();
				}
				undoList.addLast(action);
				// Runs reset on the dropped actions while the history is locked.
				trimUndoList(depth);
			}
			// Cleared whatever the code, so a redo that failed does not affect a later action.
			if (action == redoing) {
				redoing = null;
			}
		}
		// Outside the lock, so the message box and the listeners run without holding the history.
		if (code == ActionCodes.ACTION_ERROR || code == ActionCodes.ACTION_CANCELLED) {
			showMessage(action.getLabel(), code == ActionCodes.ACTION_ERROR);
		}
		notifyListeners();
	}

	/**
	 * Shows the message in an error or notice box on the UI thread; without a message or a session
	 * nothing is shown.
	 */
	private static void showMessage(final String message, final boolean error) {
		final SessionContext session = ContextHolder.current;
		if (message != null && session != null && session.getConfig() != null
				&& session.getMessageHandler() != null) {
			session.getConfig().runSync(new Runnable() {
				public void run() {
					if (error) {
						session.getMessageHandler().showError(message, null);
					} else {
						session.getMessageHandler().showInfo(message, null);
					}
				}
			});
		}
	}

	/**
	 * Hears that an action's undo (retry) has run: from now on it can be redone.
	 */
	public void runAsync(Action action) {
		synchronized (this) {
			// The redo list has no depth limit; a new action or clear empties it.
			redoList.addLast(action);
		}
		notifyListeners();
	}

	/**
	 * True while actions or undos handed to this history have not finished running.
	 */
	public synchronized boolean isBusy() {
		return pending > 0;
	}

	/**
	 * Counts the work as pending from now until it has run. When the last pending work is done,
	 * the listeners are told once more, so they see the history idle.
	 */
	private Runnable counted(final Runnable work) {
		synchronized (this) {
			pending++;
		}
		return new Runnable() {
			public void run() {
				try {
					work.run();
				} finally {
					final boolean idle;
					synchronized (ActionHistory.this) {
						// With two pieces of work queued, only the second to finish takes pending
						// from 1 to 0 and notifies the listeners.
						idle = --pending == 0;
					}
					if (idle) {
						notifyListeners();
					}
				}
			}
		};
	}

	/**
	 * Drops the undo and redo lists, as their book is closed: the undo list's actions are reset
	 * as the depth trim resets them, the redo list's are dropped as a new action drops them.
	 */
	public void clear() {
		synchronized (this) {
			redoList.clear();
			// A size of 0 resets every recorded action.
			trimUndoList(0);
		}
		notifyListeners();
	}

	/**
	 * Resets and drops the oldest undoable actions until at most size are left.
	 */
	private void trimUndoList(int size) {
		while (undoList.size() > size) {
			((Action) undoList.removeFirst()).reset();
		}
	}

	public synchronized boolean canUndo() {
		return !undoList.isEmpty();
	}

	public synchronized boolean canRedo() {
		return !redoList.isEmpty();
	}

	/**
	 * Takes the last recorded action back by running its retry().
	 */
	public void undo() {
		final ActionDelegate action;
		synchronized (this) {
			if (undoList.isEmpty()) {
				return;
			}
			// Every recorded action must be an ActionDelegate, or this cast fails. Taken off
			// before the undo runs, so canUndo changes at once.
			action = (ActionDelegate) undoList.removeLast();
		}
		run(counted(new Runnable() {
			public void run() {
				try {
					// An undo task turns a performed result into ACTION_UNDONE.
					action.onPageChanged(new Task(action, true));
					action.retry();
				} catch (Exception ex) {
					DebugLog.reportError("undo failed: " + action.getTitle(), ex, 1);
					action.moveForward(ActionCodes.ACTION_ERROR);
				}
			}
		}));
	}

	/**
	 * Performs the last undone action again.
	 */
	public void redo() {
		final Action action;
		synchronized (this) {
			if (redoList.isEmpty()) {
				return;
			}
			action = (Action) redoList.removeLast();
			// Set before perform, so handleResult can tell this redo from a new action and keep
			// the redo list.
			redoing = action;
		}
		perform(action);
	}

	public synchronized void addListener(HistoryListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeListener(HistoryListener listener) {
		listeners.remove(listener);
	}

	private void notifyListeners() {
		Object[] all;
		synchronized (this) {
			// A snapshot, so listeners may add or remove themselves during reset and reset runs
			// without the lock.
			all = listeners.toArray();
		}
		for (int i = 0; i < all.length; i++) {
			((HistoryListener) all[i]).reset();
		}
	}
}
