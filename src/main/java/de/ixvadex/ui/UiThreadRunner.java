/*
 * Runs code on the thread of a given SWT Display: runSync blocks until the runnable has finished
 * there, and runAsync queues it and returns at once.
 */
package de.ixvadex.ui;

import org.eclipse.swt.widgets.Display;

public final class UiThreadRunner {
	private final Display display;

	public UiThreadRunner(final Display display) {
		this.display = display;
	}

	public final void runSync(final Runnable runnable) {
		display.syncExec(runnable);
	}

	public final void runAsync(final Runnable runnable) {
		display.asyncExec(runnable);
	}
}
