/*
 * Scrolled container whose minimum size is reset to its content's preferred size on every layout.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.basic.colorpicker.ScrolledContent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

final class RedEyeScrolledComposite extends ScrolledContent
{

	public RedEyeScrolledComposite(Composite parent, int style)
	{
		// The style argument is not used; both scroll bars are always requested.
		super(parent,SWT.H_SCROLL | SWT.V_SCROLL);
		
		this.addControlListener(new RedEyeResizeListener(this));
	}

	@Override
	public final void layout()
	{
		// SWT.DEFAULT hints, so the content reports its own preferred size, which for the canvas
		// host is the scaled page plus margin.
		final Point sz=this.getContent().computeSize(-1,-1);
		this.setMinSize(sz);
		super.layout();
	}
	

}
