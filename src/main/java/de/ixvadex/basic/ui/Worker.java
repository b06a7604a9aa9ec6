/*
 * A Thread whose subclasses must also provide execute taking a ValueListener.
 */
package de.ixvadex.basic.ui;

public abstract class Worker extends Thread {

	public abstract void execute(de.ixvadex.basic.listener.ValueListener callback);
}
