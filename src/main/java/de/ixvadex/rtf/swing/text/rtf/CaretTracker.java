/*
 * Forwards every caret movement of the component it listens to into the owning pane's caretMoved
 * method, and holds no other state.
 */
package de.ixvadex.rtf.swing.text.rtf;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class CaretTracker implements CaretListener
{
    private SelectionAwarePane     pane;

    CaretTracker(SelectionAwarePane selectionAwarePane)
    {
        this.pane = selectionAwarePane;
    }

    public final void caretUpdate(CaretEvent caretEvent)
    {
        this.pane.caretMoved();
    }
}
