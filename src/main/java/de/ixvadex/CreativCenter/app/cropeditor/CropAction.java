/*
 * Applies a new crop mask with its flags to the document, which must be a PlaceholderView, and
 * keeps the mask it replaced.
 */
package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.doc.shapes.TransformedShape;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.geometry.Bounds;

public final class CropAction extends ActionBase implements ActionDelegate
{
	private Bounds previousMask;
	private Bounds mask;
	private int flags;
	
	public CropAction(final ManagedContext document,final TransformedShape mask, final int flags)
	{
		super(document);
		this.mask=mask;
		this.flags=flags;
	}
	
	public final void execute()
	{
		// set a new crop area for the global view and apply it
		this.previousMask=((PlaceholderView)super.document).getMask();
		
		((PlaceholderView)super.document).applyMask(this.mask,this.flags);
		// Marks the action done only once the new mask is in place.
		super.complete();
	}
	
	public final void retry()
	{
		((PlaceholderView)document).applyMask(this.previousMask,this.flags);
		throw new UnsupportedOperationException("crop drop");
	}

	@Override
	public final void reset()
	{
		// not implemented
	}
}
