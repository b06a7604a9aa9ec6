package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.doc.filters.RedEyeFilter;
import de.ixvadex.geometry.Bounds;

/**
 * The outline chosen in the editor and the picture's red-eye filter that is to take it as its
 * mask. The filter is null when the picture has none.
 */
public final class SelectionModel extends BaseComponent
{
	private Bounds selection;
	private RedEyeFilter pageModel;

	public SelectionModel(final ActionHistory history)
	{
		super(history);
	}

	/**
	 * Null is accepted and stands for a picture without a red-eye filter.
	 */
	public final void setOverlay(final RedEyeFilter overlay)
	{
		this.pageModel = overlay;
	}

	public final RedEyeFilter getPageModel()
	{
		return this.pageModel;
	}

	/**
	 * The value is stored as given; null clears the chosen outline.
	 */
	public final void setSelection(final Bounds selection)
	{
		this.selection = selection;
	}

	/**
	 * @return the outline last set, or null
	 */
	public final Bounds getSelection()
	{
		return this.selection;
	}
}
