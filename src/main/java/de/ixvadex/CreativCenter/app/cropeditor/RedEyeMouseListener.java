/*
 * Keeps the active layer in the shared PlaceholderRenderer: a press sets it, drag events move it,
 * and the commit clears it and fires the current selection to the renderer's undo target.
 */
package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.framework.mvc.positions.PositionListener;
import de.ixvadex.canvas.items.ImageItem;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes pointer events of the crop editor: a press on a handle makes it the active layer, drags
 * move that layer, the release commits the crop; moves only run a hit test on the items.
 */
final class RedEyeMouseListener
implements PositionListener
{
	
	private PlaceholderRenderer context;

	
	RedEyeMouseListener(PlaceholderRenderer context)
	{
		this.context=context;
	}
	
	public final void setCell(final int x, final int y)
	{
		// A press is ignored while a layer is active, so a drag in progress is never replaced.
		if(this.context.layer==null && this.context.items!=null)
		{
			// the first item that accepts the pressed position becomes the active layer
			for(int i=0,count=this.context.items.size();i<count;i++)
			{
				final ImageItem atom=(ImageItem)this.context.items.get(i);
				if(atom.pressAt(x, y))
				{
					// select mode!
					this.context.layer=atom;
					this.context.notifyChanged();
					return;
				}
			}
		}
	}
	
	
	public final void setSelection(final int x, final int y)
	{
	}

	
	public final void setColumn(final int x, final int y)
	{
		if(this.context.layer!=null)
		{
			this.addPoint(x,y);
		}
	}
	
	
	public final void setStart(final int x, final int y)
	{
		if(this.context.layer!=null)
		{
			this.addPoint(x, y);
		}
		else
		{
			this.pickHandle(x, y);
		}
	}
	
	
	public final void setSpan(final int x, final int y)
	{
		this.pickHandle(x,y);
	}
	
	
	public final void setEnd(final int x, final int y)
	{
	}
	
	
	public final void setFocus(final int x, final int y)
	{
	}
	
	
	public final void setRow(final int x, final int y)
	{
		if(this.context.layer!=null)
		{
			this.commitRect(x,y);
		}
	}

	
	/**
	 * Caps the release point, ends the drag and clears the layer so the next press can pick a new
	 * item.
	 */
	private final void commitRect(final int x, final int y)
	{
		if(this.context.layer==null)
		{
			return;
		}
		
		final Point2D.Double pos=new Point2D.Double(x,y);
		// apply final bounds
		pos.x=Math.min(pos.x, this.context.width-this.context.rootLayer.getX2());
		pos.y=Math.min(pos.y,this.context.height-this.context.rootLayer.getY2());
		this.context.layer.commitDrag(pos);
		this.context.layer=null;

		final HashMap<String,Object> arg=new HashMap<String,Object>();
	
		arg.put("cme", 79);
		// The key "sel" is the one SetMaskActionFactory.resolve reads back as the mask.
		arg.put("sel", this.context.cropTarget.getSelection());
		this.context.undoTarget.fire(arg);
	}

	private final void addPoint(int x, int y)
	{
		final Point2D.Double pos=new Point2D.Double(x,y);
		this.context.layer.dragTo(pos);
	
		// Each drag step refreshes the root layer and notifies listeners, so the view follows the
		// pointer.
		this.context.rootLayer.update();
		this.context.notifyChanged();
	}

	private final void pickHandle(int x, int y)
	{
		if(this.context.items!=null)
		{
			// Stops at the first item hit; the refresh below runs whether or not any item was hit.
			for(final Iterator<ImageItem> iter=this.context.items.iterator();iter.hasNext();)
			{
				final ImageItem atom=iter.next();
				if(atom.hitTest(x, y))
				{
					if(atom.isVisible())
					{
					}
					break;
				}
			}
	
			this.context.rootLayer.update();
			this.context.notifyChanged();
		}
	}

}
