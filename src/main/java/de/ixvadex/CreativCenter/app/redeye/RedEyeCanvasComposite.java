/*
 * SWT composite that hosts the red-eye canvas and reports its preferred size from the page size
 * and the view measure.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.basic.colorpicker.ScrolledContent;
import de.ixvadex.render.measure.ViewController;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

final class RedEyeCanvasComposite
extends Composite
{
	private RedEyeWindow owner;
	private final ViewController canvasHolder;
	private final ScrolledContent scrolled;

	RedEyeCanvasComposite(RedEyeWindow owner, Composite parent, int style, ViewController canvasHolder,ScrolledContent scrolled)
	{
		super(parent,style);
		this.owner=owner;
		this.canvasHolder=canvasHolder;
		this.scrolled=scrolled;
	}

	@Override
	public final Point computeSize(int wHint, int hHint, boolean changed)
	{
		// A measure of -1 means none is set yet; otherwise the page is scaled by it, so a 400 x
		// 300 page at 1.5 gives 610 x 460 with the 10-pixel margin.
		final double measure=this.canvasHolder.getMeasure();

		// no measure yet: take the size of the scrolled area
		if(measure==-1)
		{
			System.out.println("init canvas size");
			final Point size=this.scrolled.getSize();

			return new Point(size.x,size.y);
		}
		else
		{
			return new Point((int)Math.round(this.owner.editHandler.getWidth()*measure)+10,(int)Math.round(this.owner.editHandler.getHeight()*measure)+10);
		}
	}

}
