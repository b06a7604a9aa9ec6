package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.CreativCenter.app.view.editor.image.CropSession;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.shapes.TransformedShape;
import de.ixvadex.geometry.Bounds;

import java.util.HashMap;

/**
 * The crop of one picture as CropAction changes it: the picture's preview transform.
 */
public final class PlaceholderView extends BaseComponent
{
	private final PictureContent content;
	private final CropSession session;

	/**
	 * Resolves a finished drag of the crop frame ("sel") into a CropAction on this view.
	 */
	private final ManagedContext cropCommand;

	public PlaceholderView(final ActionHistory history, final PictureContent content, final CropSession session)
	{
		super(history);
		this.content = content;
		this.session = session;
		this.cropCommand = new CropCommand(this);
	}

	/**
	 * @return the picture's current crop, or null if it has none
	 */
	public final Bounds getMask()
	{
		return this.content.getPreview();
	}

	/**
	 * Puts a copy of the crop on the picture; flags 0 leaves the copy switched off. A null mask
	 * removes the crop.
	 */
	public final void applyMask(final Bounds mask, final int flags)
	{
		TransformedShape crop = null;
		if (mask != null)
		{
			// A mask that is not a TransformedShape throws ClassCastException here; a new shape is
			// built instead of storing the caller's object.
			crop = new TransformedShape((TransformedShape) mask);
			// Any non-zero flags value switches the transform on.
			crop.setTransformEnabled(flags != 0);
		}
		this.content.setPreview(crop);
		// Listeners are told in both cases, including when the crop was removed.
		this.session.notifyListeners();
	}

	public final ManagedContext getCropCommand()
	{
		return this.cropCommand;
	}

	private static final class CropCommand extends EngineContext
	{
		CropCommand(final PlaceholderView view)
		{
			super(view, new DefaultComponent());
		}

		public final Action resolve(final HashMap params, final ManagedContext context)
		{
			// A missing "sel" entry reads as null and gives a CropAction with a null crop.
			final Bounds selection = (Bounds) params.get("sel");
			// As in applyMask, a selection that is not a TransformedShape throws
			// ClassCastException.
			return new CropAction(context, selection == null ? null : new TransformedShape((TransformedShape) selection), 1);
		}
	}
}
