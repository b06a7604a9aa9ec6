package de.ixvadex.CreativCenter.app.view.editor.image;

import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.cropeditor.PlaceholderView;
import de.ixvadex.CreativCenter.app.redeye.SelectionModel;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.cache.Photo;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.doc.filters.Filter;
import de.ixvadex.doc.filters.RedEyeFilter;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.shapes.TransformedShape;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.shapes.fill.paint.PathShape;
import de.ixvadex.undo.PageListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * One run of the picture editor on a picture placeholder: the crop frame being edited, the
 * picture's filters and the listeners that follow the changes. Crops go through the session's
 * history (CropAction on the PlaceholderView); filter values are set on the picture at once.
 */
public final class CropSession extends BaseComponent implements ChangeNotifier
{
	private final PicturePage picture;
	private final PictureContent content;
	private final PlaceholderView view;

	/**
	 * The crop frame the handles move; it is applied to the picture when a drag ends.
	 */
	private final SelectionModel selection;

	/**
	 * Neither list holds null or duplicates; the addListener methods check both.
	 */
	private final ArrayList nodeListeners = new ArrayList();
	private final ArrayList pageListeners = new ArrayList();

	public CropSession(final ActionHistory history, final PicturePage picture)
	{
		super(history);
		this.picture = picture;
		this.content = picture.getContentHandler();
		this.view = new PlaceholderView(history, this.content, this);

		this.selection = new SelectionModel(history);
		this.selection.setOverlay(this.content.findEditOverlay());
		// Starts from a copy, so moving the handles leaves the picture's crop alone until it is
		// applied.
		this.selection.setSelection(createCrop());
		// the editors show the whole picture: its crop is switched off until the editor closes
		this.content.refresh(false);
	}

	/**
	 * A copy of the picture's crop; a picture without one gets the crop the page shows: the
	 * placeholder's shape around the picture's centre, at the scale the page gives the picture
	 * (PictureContent.computeScale), turned with the picture, and no larger than the picture (which
	 * the page shows whole when it is fitted in).
	 */
	private TransformedShape createCrop()
	{
		final TransformedShape current = this.content.getPreview();
		if (current != null)
			return new TransformedShape(current);

		final Photo image = this.content.getImageSource();
		final double scale = this.content.computeScale();
		// At 90 or 270 degrees the page's width and height are swapped. Scaled 300 by 200, turned
		// 90, at scale 0.5: width 200 / 0.5 = 400, height 300 / 0.5 = 600.
		final boolean turned = this.content.getHue() == 90 || this.content.getHue() == 270;
		final double width = (turned ? this.content.getScaledHeight() : this.content.getScaledWidth()) / scale;
		final double height = (turned ? this.content.getScaledWidth() : this.content.getScaledHeight()) / scale;
		final TransformedShape crop = new TransformedShape(image);
		// Clamped to the image: for a 1000 by 500 picture, 400 by 600 becomes 400 by 500.
		crop.setGeometry(0, 0, Math.min(width, image.getWidth()), Math.min(height, image.getHeight()), 0);
		crop.setTransformEnabled(true);
		return crop;
	}

	public final PicturePage getPicture()
	{
		return this.picture;
	}

	public final PictureContent getContent()
	{
		return this.content;
	}

	public final PlaceholderView getView()
	{
		return this.view;
	}

	public final SelectionModel getSelection()
	{
		return this.selection;
	}

	/**
	 * The picture's filters in chain order.
	 */
	public final Collection getFilters()
	{
		return this.content.getOverlays().getFilters();
	}

	/**
	 * Sets a ranged filter (brightness, contrast, gamma, ...); the default value switches it off.
	 */
	public final void setFilterValue(final Filter filter, final int value)
	{
		// A value the filter refuses changes nothing, and no listener is told.
		if (!filter.setCurrentValue(value))
			return;
		// A filter moved back to its default is switched off rather than left on at that value.
		filter.setEnabled(value != filter.getDefaultValue());
		filtersChanged();
	}

	/**
	 * Switches a filter without range (grayscale, mirror, sharpen) on or off.
	 */
	public final void setFilterEnabled(final Filter filter, final boolean enabled)
	{
		filter.setEnabled(enabled);
		filtersChanged();
	}

	/**
	 * The red-eye editor's result: the eye outlines join the mask of the picture's red-eye filter
	 * in its one path, so the eyes marked before stay fixed; no outline clears the mask.
	 */
	public final void applyFlag(Bounds mask, final boolean enabled)
	{
		final RedEyeFilter filter = this.content.findEditOverlay();
		if (filter == null)
			return;
		// With an existing mask, a non-null mask passed in must be a PathShape, or this cast
		// fails.
		if (mask != null && filter.getMaskFilter() != null)
		{
			final PathShape marked = filter.getMaskFilter().copy();
			marked.getPath().append(((PathShape) mask).getPath(), true);
			mask = marked;
		}
		filter.setMaskSource(mask);
		// The filter stays off without a mask, even when enabled is true.
		filter.setEnabled(enabled && mask != null);
		filtersChanged();
	}

	private void filtersChanged()
	{
		this.content.invalidate(14);
		notifyListeners();
	}

	/**
	 * Tells the listeners and the page model that the picture changed; called after a crop and a
	 * filter change.
	 */
	public final void notifyListeners()
	{
		// Order: the page model first, then the page listeners, then the node listeners.
		MainApplication.getAppServices().fireChanged(this.picture);
		// Iterates over copies, so a listener may remove itself while it is told, as
		// CropEditorWindow.onClose does.
		for (final Iterator it = new ArrayList(this.pageListeners).iterator(); it.hasNext();)
			((PageListener) it.next()).onPageChanged(this.picture);
		for (final Iterator it = new ArrayList(this.nodeListeners).iterator(); it.hasNext();)
			((NodeChangeListener) it.next()).onNodeChanged(this.picture);
	}

	public final void addListener(final NodeChangeListener listener)
	{
		// Null and a listener already added are ignored, so each listener hears a change once.
		if (listener != null && !this.nodeListeners.contains(listener))
			this.nodeListeners.add(listener);
	}

	public final void addListener(final PageListener listener)
	{
		if (listener != null && !this.pageListeners.contains(listener))
			this.pageListeners.add(listener);
	}

	public final void removeListener(final PageListener listener)
	{
		this.pageListeners.remove(listener);
	}

	public final void removeListener(final NodeChangeListener listener)
	{
		this.nodeListeners.remove(listener);
	}
}
