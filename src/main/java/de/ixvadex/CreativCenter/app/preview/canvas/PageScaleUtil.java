package de.ixvadex.CreativCenter.app.preview.canvas;

import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.document.model.ops.NodeOperations;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.page.Page;

/**
 * The class <b>PageScaleUtil</b> provides auxiliary functions for determining
 * the scale factor of the page view.
 */
public final class PageScaleUtil {

	private static final UiSettings metrics = UiSettings.getInstance();

	private static final NodeOperations activeFont = MainApplication.notifyItems();

	// methods

	/**
	 * computes and returns the scale factor of the current page for the given
	 * client area. Returns 0, if no page is active
	 */
	public static double computeScaledWidth(int clientArea) {
		// Reads the current page on every call, so the result follows page changes; with no page
		// the result is 0.
		Page currentPage = activeFont.getCurrentPage();
		if (currentPage == null) {
			return 0.0;
		}
		// The client area passed in is the canvas height (PreviewCanvas.paint), bounded below by
		// getMaxHeight, so it is set against the height of the spread.
		double pwidth = currentPage.getPageSize().getSize().getHeight();

		double clientWidth;
		double factor;
		double margin = PageScaleUtil.getMarginTotal();

		// Zoom mode 72 ignores the client area. For example, a width of 210 at 100% zoom gives 210
		// * 0.1 / 25.4 * 96 ≈ 79.4, so the factor is about 0.378.
		if (metrics.getCanvasZoomMode() == 72) {
			// uses zoom level and page size: the width is scaled by 0.1 / 25.4
			// and 96 before the zoom percentage is applied
			clientWidth = metrics.getCanvasZoom() * 0.01 * (96 * (pwidth * 0.1 / 25.4));
			factor = clientWidth / pwidth;
		} else {
			// define canvas client size
			clientWidth = Math.max(metrics.getMaxHeight(), clientArea) - margin;
			factor = clientWidth / pwidth;

		}
		return factor;
	}

	public static double getMarginTotal() {
		// The total is the snap margin plus a fixed 2, plus the padding.
		return (metrics.getSnapMargin() + 2) + metrics.getPadding();
	}

}
