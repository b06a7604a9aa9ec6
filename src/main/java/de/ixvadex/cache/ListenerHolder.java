/*
 * Keeps the downstream sources registered on this one and passes flush and dispose on to each of
 * them, so clearing a source also clears what was derived from it. Registration sets the
 * listener's parent to this holder, and removal sets it to null.
 */
package de.ixvadex.cache;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ListenerHolder implements ParentSource {
	private ArrayList listeners = new ArrayList();
	/**
	 * Guards the list for add, remove and dispose; flush iterates without holding it.
	 */
	private final Object lock = new Object[0];

	public void dispose() {
		synchronized (lock) {
			for (Iterator it = listeners.iterator(); it.hasNext();) {
				// The cast to PhotoSource holds for every added listener, because ParentAware
				// extends it.
				PhotoSource src = (PhotoSource) it.next();
				src.dispose();
			}
			// Disposed listeners are dropped, so a second dispose does nothing to them.
			listeners.clear();
		}
	}

	public void flush() {
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			PhotoSource src = (PhotoSource) it.next();
			src.flush();
		}
	}

	public final void addListener(ParentAware listener) {
		synchronized (lock) {
			listeners.add(listener);
			listener.setParent(this);
		}
	}

	public final void removeListener(ParentAware listener) {
		synchronized (lock) {
			listeners.remove(listener);
			listener.setParent(null);
		}
	}
}
