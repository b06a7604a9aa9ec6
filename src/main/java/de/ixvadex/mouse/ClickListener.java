/*
 * Turns AWT mouse button, enter and exit events into PositionListener calls, passing each event's
 * x and y coordinates unchanged.
 */
package de.ixvadex.mouse;

import de.ixvadex.framework.mvc.positions.PositionListener;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public final class ClickListener implements MouseListener {

	private PositionListener target;

	public ClickListener(PositionListener target) {
		this.target = target;
	}

	public final void mouseClicked(MouseEvent arg0) {
		// button 3 is the right button, button 1 the left one
		if (arg0.getButton() == 3)
			target.setEnd(arg0.getX(), arg0.getY());
		// Only a left double click sets the start. AWT still delivers separate press and release
		// events for each click, so setCell and setRow run for both clicks as well.
		if (arg0.getButton() == 1 && arg0.getClickCount() == 2)
			target.setStart(arg0.getX(), arg0.getY());
	}

	/**
	 * Only the left button sets the cell on press, and only the left button sets the row on
	 * release. Every other button is ignored by both handlers.
	 */
	public final void mousePressed(MouseEvent arg0) {
		if (arg0.getButton() == 1) {
			target.setCell(arg0.getX(), arg0.getY());
		}
	}

	public final void mouseReleased(MouseEvent arg0) {
		if (arg0.getButton() == 1) {
			target.setRow(arg0.getX(), arg0.getY());
		}
	}

	public final void mouseEntered(MouseEvent arg0) {
		target.setFocus(arg0.getX(), arg0.getY());
	}

	public final void mouseExited(MouseEvent arg0) {
		target.setSelection(arg0.getX(), arg0.getY());
	}

}
