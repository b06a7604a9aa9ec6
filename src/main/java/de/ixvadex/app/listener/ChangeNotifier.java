/*
 * Page-position contract with listener registration. Its moves return whether the position
 * actually changed.
 */
package de.ixvadex.app.listener;

import de.ixvadex.page.selection.SelectionContainer;

import java.util.ArrayList;

public interface ChangeNotifier 
		extends SelectionContainer {
	int getPosition();
	int getCount();
	void addListener(ChangeListener aListener);
	void removeListener(ChangeListener aListener);
	void fireChanged();
	boolean moveForward(int increment1);
	boolean moveBackward(int decrement1,ArrayList a_nodes);
	}
