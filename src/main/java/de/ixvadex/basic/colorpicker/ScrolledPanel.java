package de.ixvadex.basic.colorpicker;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A Composite based panel that contains a <code>ScrolledContent</code> and
 * paints a one pixel border line around the <code>ScrolledContent</code>.
 * 
 * @see ScrolledContent
 */
public final class ScrolledPanel extends Composite {

	/**
	 * Created in constructor.
	 */
	private ScrolledContent scroller;

	/**
	 * Constructs a new <code>ScrolledPanel</code> given a parent composite
	 * and a SWTHint.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param hint
	 *            the SWT hint
	 */
	public ScrolledPanel( Composite parent, int hint) {
		// The system shadow color is used as the border color.
		this( parent, hint, parent.getDisplay().getSystemColor( SWT.COLOR_WIDGET_NORMAL_SHADOW));
	}
	
	/**
	 * Constructs a new <code>ScrolledPanel</code> given a parent composite,
	 * a SWTHint and a Color.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param aHint
	 *            the SWT hint
	 * @param aColor
	 *            the color of the border
	 */
	private ScrolledPanel( Composite parent, int aHint, Color aColor)
	{
		super( parent, SWT.NONE);
		
		{
			GridLayout gl = new GridLayout();
			gl.horizontalSpacing = 1;
			gl.verticalSpacing = 1;
			gl.numColumns = 1;
			// The one-pixel margin shows the panel's own background as the border around the
			// scroller.
			gl.marginHeight = 1;
			gl.marginWidth = 1;			
			super.setLayout( gl );

			// super is called because the override below only sets the scroller's background,
			// which would leave the border color unchanged.
			super.setBackground( aColor );
			
			scroller = new ScrolledContent( this, aHint);
	
			scroller.setExpandHorizontal( true);
			scroller.setExpandVertical( true);
			
			GridData gd = new GridData( GridData.FILL_BOTH );
			gd.grabExcessHorizontalSpace = true;
			gd.grabExcessVerticalSpace = true;
			scroller.setLayoutData( gd);
	
			// Lays out the scroller straight away, before the first resize.
			layout();
		}
	}

	/**
	 * Return the inner scroller
	 * 
	 * @return the scroller
	 */
	public final ScrolledContent getScroller() {
		return scroller;
	}

	/**
	 * Sets the background color of the inner scroller.
	 */
	public final void setBackground( Color aCol) {
		// Only the scroller's background changes; the border keeps its color.
		scroller.setBackground( aCol);
	}
	
}
