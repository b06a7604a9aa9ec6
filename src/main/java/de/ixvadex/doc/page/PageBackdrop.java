/*
 * Builds the render layers for a page: five named child layers, which updateFromPage fills from
 * the page's background items, background frame, frames, overlays and text items.
 * registerBackgrounds and registerForeground attach the layers to parent containers. Only the
 * overlay, frame and background-frame layers are in items, so hit testing, effect preloading and
 * opacity cover just those three.
 */
package de.ixvadex.doc.page;

import de.ixvadex.doc.DocConfig;
import de.ixvadex.render.scene.node.LayerSource;
import de.ixvadex.render.layer.ChildLayer;
import de.ixvadex.render.layer.LayerContainer;

import java.util.Iterator;

public final class PageBackdrop extends ElementContainer {
	private ChildLayer ph;
	private ChildLayer phBlocked;
	private ChildLayer pbg;
	private ChildLayer phbg;
	private ChildLayer pageBounds;

	/**
	 * The container is enabled only for covers, so on other pages findElement returns null.
	 */
	public PageBackdrop(boolean isCover) {
		super(isCover);

		pbg = new ChildLayer("pbg");
		phbg = new ChildLayer("phbg");
		ph = new ChildLayer("ph");
		phBlocked = new ChildLayer("phBlocked");
		pageBounds = new ChildLayer("pageBounds");

		// This order makes findElement try overlays first, then frames, then the background frame.
		items.add(phBlocked);
		items.add(ph);
		items.add(phbg);

		if (DocConfig.isPreloadEnabled()) {
			Iterator it = items.iterator();
			while (it.hasNext()) {
				ChildLayer root = (ChildLayer) it.next();
				root.initEffects();
			}
		}
	}

	public final void registerBackgrounds(LayerContainer parent) {
		parent.addChild(pbg);
		parent.addChild(phbg);
	}

	public final void registerForeground(LayerContainer parent) {
		parent.addChild(ph);
		parent.addChild(phBlocked);
		parent.addChild(pageBounds);
	}

	/**
	 * Every layer is emptied first, so a null page leaves the backdrop blank and repeated calls
	 * don't pile up children.
	 */
	public final void updateFromPage(Page page) {
		pbg.clearChildren();
		phbg.clearChildren();
		ph.clearChildren();
		phBlocked.clearChildren();
		pageBounds.clearChildren();

		if (page == null) {
			return;
		}
		pbg.addChildrenFromSpecs(page.getBackgroundItems());

		LayerSource pb = page.getBackground();
		if (pb != null) {
			phbg.addChild(pb.createCarrier(phbg));
		}
		ph.addChildrenFromSpecs(page.getFrames());
		phBlocked.addChildrenFromSpecs(page.getOverlays());
		pageBounds.addChildrenFromSpecs(page.getTextItems());
	}

	public final void setOpacity(float opacity) {
		if (!DocConfig.isOpacityEnabled()) {
			return;
		}
		Iterator it = items.iterator();
		while (it.hasNext()) {
			LayerContainer root = (LayerContainer) it.next();
			root.setAlpha(opacity);
		}
	}
}
