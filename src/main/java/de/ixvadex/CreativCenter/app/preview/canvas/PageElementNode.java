package de.ixvadex.CreativCenter.app.preview.canvas;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.doc.DocConfig;
import de.ixvadex.doc.StrokeConfig;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.canvas.items.ResizeHandle;
import de.ixvadex.canvas.items.SelectionFrame;
import de.ixvadex.render.layer.LayerContainer;
import de.ixvadex.geometry.Bounds;

/**
 * paints an item's drag handles on the page overlay
 */
public final class PageElementNode extends SelectionFrame {

	// method interface
	// establish a connection to a page item's UI container

	// plain data
	private static PathSettings paths = AppComponents.getInstance().getCoreComponent();

	/**
	 * the selection node's owner
	 */
	private PageItem page;

	/**
	 * The item's geometry when the frame was made, before any drag.
	 */
	private final Bounds start;

	// methods
	public PageElementNode(PageItem page, final LayerContainer avatarLayer) {
		// The frame starts at the item's bounds at construction time.
		super(page.getBounds(), avatarLayer);
		this.page = page;
		this.start = page.getBounds().copy();
		this.showBounds = DocConfig.isBoundsVisible();
		this.highlightStroke = StrokeConfig.solidStroke;
		this.shadowStroke = StrokeConfig.dashedStroke;
		// The handle size comes from the UI settings' angle snap value and is passed on to each
		// handle.
		this.handleSize = UiSettings.getInstance().getAngleSnapIn();

	}

	@Override
	public final ResizeHandle createHandle(double x, double y, double size, String codeName, SelectionFrame owner) {
		// Every handle uses the shared hotspot icons directory and icon file from the path
		// settings.
		return new ResizeHandle(x, y, size, codeName, owner, paths.getHotspotIconsDir(), paths.getIconFile(),
				this.handleSize);
	}

	public final PageItem getPage() {
		return page;
	}


	/**
	 * The geometry the frame has now, after a drag (the "dim" of the placeholder change).
	 */
	public final Bounds getDimension() {
		return getElement().copy();
	}

	/**
	 * The geometry before the drag (the "dio" the change goes back to on undo).
	 */
	public final Bounds getDimensionOffset() {
		return start;
	}
}
