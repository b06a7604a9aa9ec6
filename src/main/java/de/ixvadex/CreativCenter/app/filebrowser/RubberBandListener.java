/*
 * Starts a rubber-band selection on a left-button press in the thumbnail pane. An SWT Tracker
 * opens at the press point. When the user completes it, the drawn rectangle goes to
 * selectRectangle with a mode taken from the modifier keys held at the press.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Tracker;

final class RubberBandListener implements MouseListener
{

	int modifierState;
	private ThumbnailBrowser owner;
	
	RubberBandListener(ThumbnailBrowser owner)
	{
		this.owner=owner;
	}
	
	public final void mouseDown(MouseEvent e)
	{
		if ((e.button ) != 1)
			return;

		owner.thumbPane.setFocus();
		
		modifierState = e.stateMask;
		owner.tracker = new Tracker(owner.display2, e.button==1 ? SWT.RESIZE : SWT.RESIZE);
		// The tracker works in display coordinates, so the press point is mapped out of thumbPane
		// here, and the result is mapped back before selecting.
		Rectangle r = owner.display2.map(owner.thumbPane, null, new Rectangle(e.x, e.y, 0, 0));
		owner.tracker.setStippled(true);
		owner.tracker.setRectangles(new Rectangle[] {r});
		
		owner.tracker.addKeyListener(new ModifierKeyListener(this));
		
		// open blocks until the drag ends and returns false if it was cancelled, in which case
		// nothing is selected and only the tracker is disposed.
		boolean trackerResult = owner.tracker.open();

		if (trackerResult == true)
		{
			int smode=SWT.NULL;
			if ((modifierState & SWT.CTRL)!=0)
				smode=8; //Strg
			else if ((modifierState & SWT.SHIFT)!=0)
				smode=16; //Shift
			else
			{
				// Without Ctrl or Shift the current selection is cleared before the rectangle is
				// applied.
				owner.setAllSelected(false);
				smode=4;
			}
			
			Rectangle[] r1 =owner.tracker.getRectangles();
			Rectangle r2 =r1[0];
			r=owner.display2.map(null, owner.thumbPane, r2);
			owner.thumbHeight=owner.selectRectangle(r,smode);
		}
		owner.tracker.dispose();
	}

	public final void mouseUp(MouseEvent e) 
	{}

	public final void mouseDoubleClick(MouseEvent e) 
	{}

}
