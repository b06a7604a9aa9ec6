/*
 * Forwards mouse motion to a PositionListener. Dragging with any button pressed reports a column
 * position, and plain movement reports a span, both in the event's coordinates.
 */
package de.ixvadex.mouse;

import de.ixvadex.framework.mvc.positions.PositionListener;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public final class DragListener implements MouseMotionListener {

	private PositionListener target;

	public DragListener(PositionListener target) {
		this.target = target;
	}

	public final void mouseDragged(MouseEvent e) {
		target.setColumn(e.getX(), e.getY());
	}

	public final void mouseMoved(MouseEvent e) {
		target.setSpan(e.getX(), e.getY());
	}
}
