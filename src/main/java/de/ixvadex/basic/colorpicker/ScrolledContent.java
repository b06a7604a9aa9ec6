package de.ixvadex.basic.colorpicker;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * A ScrolledComposite (wrapper) with minimumSize-updater.
 */
public class ScrolledContent extends ScrolledComposite
{
	private int verticalIncrement = 1;
	private int horizontalIncrement = 1;
	private int extraWidth = 0;
	private int extraHeight = 0;

	/**
	 * Constructs a new <code>ScrolledContent<code> given a parent composite and
	 * a SWT style.
	 * 
	 * @param parent the parent composite
	 * @param aHint the SWT style (horizontal or/and vertical scrollbars)
	 */
	public ScrolledContent( Composite parent, int aHint)
	{
		super( parent,  aHint);

		addControlListener( new ResizeListener( this));
	}

	public final void updateMinSize()
	{
		Control content = getContent();
		
		if(content == null)
			return;
			
		final Rectangle bounds = getBounds();
			
		// compute width, height; unbounded in a direction that scrolls
		int swtStyle = getStyle();
		// A direction that scrolls gets -1 (SWT.DEFAULT) for its hint, so the content takes its
		// preferred size there; the other direction is held to the current bounds.
		int w = (swtStyle & SWT.HORIZONTAL) == 0 ? bounds.width : -1; 
		int h = (swtStyle & SWT.VERTICAL) == 0 ? bounds.height : -1;
		setMinSize( content.computeSize( w, h) );		
	}
	
	/**
	 * Sets the horizontal and vertical scrollbar increment (thumb wheel jumps)
	 * 
	 * @param horizontal
	 * @param vertical
	 */
	public final void setIncrements( int horizontal, int vertical)
	{
		horizontalIncrement = horizontal;
		verticalIncrement = vertical;
		updateScrollBars();
	}
	
	/**
	 * Sets the PageIncrement, Increment of the ScrollBar
	 */
	public final void updateScrollBars()
	{
		final ScrolledContent o = this;
		
		Rectangle clientArea = getClientArea();
	
		{
			int w = clientArea.width;
			
			ScrollBar sb;
			
			if( ( sb = o.getHorizontalBar()) != null ) {
				// One page step is the visible width, so paging moves by one full view.
				sb.setPageIncrement( w);
				sb.setIncrement( o.horizontalIncrement);
			}
		}
		
		{
			int h = clientArea.height;
			
			ScrollBar sb;
			
			if( ( sb = o.getVerticalBar()) != null) {
				sb.setPageIncrement( h);
				sb.setIncrement( o.verticalIncrement);
			}
		}
	}

	/**
	 * Updates the minimum size before the layout so the scrollbars match the content.
	 */
	public void layout()
	{
		updateMinSize();
		super.layout();
	}

}
