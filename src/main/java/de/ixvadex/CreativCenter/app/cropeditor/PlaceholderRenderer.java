package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.gui.editor.cropeditor.PageScale;
import de.ixvadex.CreativCenter.app.redeye.SelectionModel;
import de.ixvadex.CreativCenter.app.ui.canvas.ViewHost;
import de.ixvadex.CreativCenter.app.view.editor.image.CropSession;
import de.ixvadex.framework.mvc.positions.OffsetPositionListener;
import de.ixvadex.canvas.items.ImageItem;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ResizeHandle;
import de.ixvadex.canvas.items.SelectionFrame;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.doc.BackgroundPaintConfig;
import de.ixvadex.doc.StrokeConfig;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.graphics.scene.canvas.LayerNode;
import de.ixvadex.render.layer.ChildLayer;
import de.ixvadex.render.layer.ColoredLayer;
import de.ixvadex.render.layer.GroupLayer;
import de.ixvadex.render.layer.LayerContainer;
import de.ixvadex.render.layer.VolatileLayer;
import de.ixvadex.render.measure.CanvasPainter;
import de.ixvadex.render.measure.ChangeListener;
import de.ixvadex.render.measure.Painter;
import de.ixvadex.render.measure.ViewController;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.shapes.fill.PaintElement;
import de.ixvadex.ui.listener.AsyncDisplayProxy;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The canvas of the picture editor: the picture on a checker background with the crop frame and
 * its handles on top. RedEyeMouseListener moves the handles; when a drag ends the frame goes to
 * undoTarget and the crop is applied to the picture.
 */
public final class PlaceholderRenderer implements ChangeListener, Painter
{
	private static final PathSettings paths = AppComponents.getInstance().getCoreComponent();

	/**
	 * The handle being dragged, or null.
	 */
	ImageItem layer;

	/**
	 * The handles of the crop frame.
	 */
	List<ImageItem> items;

	/**
	 * Size of the canvas at the last paint.
	 */
	int width;
	/**
	 * Both start at 0, so the first paint with a non-empty canvas always centres the layers and
	 * sizes the root layer.
	 */
	int height;

	final GroupLayer rootLayer;

	/**
	 * Holds the crop frame being edited.
	 */
	final SelectionModel cropTarget;

	/**
	 * Runs the crop of a finished drag.
	 */
	final ManagedContext undoTarget;

	private final ColoredLayer backgroundLayer;
	private final ChildLayer placeholderLayer;
	private final ChildLayer frameLayer;
	private final ViewController canvasHolder;
	private final CanvasPainter viewer;
	private final ViewHost host;
	private final OffsetPositionListener viewport;
	private CropFrame frame;

	/**
	 * Centre, size of the crop and zoom when the handles were made; null before.
	 */
	private double[] builtFor;

	public PlaceholderRenderer(final CropSession session, final ViewController canvasHolder, final ViewHost host, final PageScale helper)
	{
		this.canvasHolder = canvasHolder;
		this.cropTarget = session.getSelection();
		this.undoTarget = session.getView().getCropCommand();

		// Removed again in dispose; until then zoom changes reach onChanged.
		canvasHolder.addListener(this);

		this.rootLayer = new GroupLayer("lr");
		this.backgroundLayer = new VolatileLayer("lBG");
		this.rootLayer.addChild((LayerNode) this.backgroundLayer);

		this.placeholderLayer = new ChildLayer("slayerPH");
		this.frameLayer = new ChildLayer("slayerCrop");
		// The frame layer is added after the placeholder layer, so the frame and its handles come
		// on top of the picture.
		this.backgroundLayer.addChild((LayerNode) this.placeholderLayer);
		this.backgroundLayer.addChild((LayerNode) this.frameLayer);
		this.backgroundLayer.setRenderingHints(UiSettings.getQualityHintsOn());

		final PaintElement background = new PaintElement(this.rootLayer.getGeometry());
		background.setPaint(BackgroundPaintConfig.checkerPaint);
		// The checker fill is added before the page item, so the picture lies over it.
		this.placeholderLayer.addChild(background.createItem(this.placeholderLayer));
		this.placeholderLayer.addChild(helper.createItem(this.placeholderLayer));

		this.viewer = new CanvasPainter(canvasHolder, this.rootLayer);

		this.host = host;
		this.host.addContent(this);

		// Pointer positions become relative to the centre of the picture, as the crop is.
		this.viewport = new OffsetPositionListener(new RedEyeMouseListener(this));
		this.host.addMouseHandler(new AsyncDisplayProxy(this.viewport, DisplayManager.getDisplay()));

		// Before the first paint the frame layer may have no zoom yet; buildFrame then leaves
		// items null and the first paint makes the handles.
		buildFrame();
	}

	/**
	 * Puts the crop frame and its handles on the frame layer again, e.g. after a zoom change.
	 */
	private void buildFrame()
	{
		this.frameLayer.clearChildren();
		// Cleared first, so every early return below leaves items null and the next paint tries
		// again.
		this.items = null;

		final Bounds crop = this.cropTarget.getSelection();
		this.builtFor = null;
		if (crop == null || this.frameLayer.getAngle2() == 0)
			return; // no crop, or no zoom before the first paint (the handles need one)

		this.frame = new CropFrame(crop, this.frameLayer);
		this.frameLayer.addChild(this.frame);

		// corners, which keep the crop's shape, and the centre: the page fills the placeholder with
		// the crop, so a crop of another shape than the placeholder's would show only in part
		final List handles = this.frame.buildHandles(2 | 0x10);
		if (handles == null)
			return;
		// Recorded only once handles exist; isFrameStale compares against these five values.
		this.builtFor = new double[] { crop.getX3(), crop.getY3(), crop.getWidth(), crop.getHeight(), this.rootLayer.getAngle2() };

		final List<ImageItem> list = new ArrayList<ImageItem>();
		for (final Iterator it = handles.iterator(); it.hasNext();)
		{
			// One image item per handle, each added to the frame layer after the frame outline.
			final ImageItem item = (ImageItem) ((ResizeHandle) it.next()).createItem((Measurable) this.frameLayer);
			list.add(item);
			this.frameLayer.addChild(item);
		}
		this.items = list;
	}

	/**
	 * A handle was armed or moved: the canvas is drawn again.
	 */
	final void notifyChanged()
	{
		this.host.requestRefresh();
	}

	/**
	 * The picture changed (filter, crop, red eyes): its layer is drawn again.
	 */
	public final void refreshPicture()
	{
		this.placeholderLayer.update();
		this.host.requestRefresh();
	}

	/**
	 * The zoom changed: the handles are placed for a zoom, so they are made again.
	 */
	public final void onChanged()
	{
		// This only marks the handles as outdated; paint makes them again once no handle is being
		// dragged.
		this.items = null;
		this.host.requestRefresh();
	}

	/**
	 * True when the crop no longer has the place and size the handles were made for.
	 */
	private boolean isFrameStale()
	{
		final Bounds crop = this.cropTarget.getSelection();
		// With no crop, the handles are stale only if they were made for an earlier crop.
		if (crop == null)
			return this.builtFor != null;
		if (this.builtFor == null)
			return true;
		// Exact double comparison: any change of place, size or zoom, however small, makes the
		// handles again.
		return crop.getX3() != this.builtFor[0] || crop.getY3() != this.builtFor[1]
			|| crop.getWidth() != this.builtFor[2] || crop.getHeight() != this.builtFor[3]
			|| this.rootLayer.getAngle2() != this.builtFor[4];
	}

	public final void paint(final Graphics2D g2, final int width, final int height)
	{
		if (this.width != width || this.height != height)
		{
			this.width = width;
			this.height = height;

			// Math.round rounds halves up, so a canvas 801 wide gives 400.5 and a centre x of 401.
			final Point center = new Point((int) Math.round(width * 0.5), (int) Math.round(height * 0.5));
			this.rootLayer.setPosition(center);
			this.placeholderLayer.setPosition(center);
			this.frameLayer.setPosition(center);
			// Set after the frame layer has moved, so pointer positions follow the new centre.
			this.viewport.setOffset(-this.frameLayer.getX2(), -this.frameLayer.getY2());

			this.rootLayer.resizeWidth((double) width);
			this.rootLayer.resizeHeight(height);
		}
		// The scene is painted before any rebuild; a rebuild requests another refresh so the new
		// handles show in the next paint.
		this.viewer.paint(g2, width, height);
		// After a drag the handles are made again around the new crop.
		if (this.layer == null && (this.items == null || isFrameStale()))
		{
			// Not while a handle is dragged (layer non-null), so the dragged handle is not
			// replaced under the pointer.
			buildFrame();
			this.host.requestRefresh();
		}
	}

	public final void dispose()
	{
		// The listener goes first, so a zoom change can no longer request a refresh from a host
		// being disposed.
		this.canvasHolder.removeListener(this);
		this.rootLayer.clearHandles();
		this.host.dispose();
	}

	/**
	 * Outline and handles of the crop frame.
	 */
	private static final class CropFrame extends SelectionFrame
	{
		CropFrame(final Bounds crop, final LayerContainer layer)
		{
			super(crop, layer);
			this.highlightStroke = StrokeConfig.solidStroke;
			this.shadowStroke = StrokeConfig.dashedStroke;
			this.handleSize = UiSettings.getInstance().getAngleSnapIn();
		}

		@Override
		public final ResizeHandle createHandle(final double x, final double y, final double rotation, final String key, final SelectionFrame owner)
		{
			// Every handle uses the same icons from the path settings and the frame's handle size.
			return new ResizeHandle(x, y, rotation, key, owner, paths.getHotspotIconsDir(), paths.getIconFile(), this.handleSize);
		}
	}
}
