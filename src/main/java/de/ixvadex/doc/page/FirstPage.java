/*
 * The first page of a book. It adds a hidden, grid-painted canvas over the back area, reports type
 * 1 and a fixed title, yields no frames when collecting, and uses the trim area as its shape.
 */
package de.ixvadex.doc.page;

import de.ixvadex.doc.BackgroundPaintConfig;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.product.Format;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.shapes.fill.PaintElement;

import java.util.List;

import org.w3c.dom.Node;

public class FirstPage extends Page {
	private static String title = "Seite 1";
	private final PageCanvas header;

	public FirstPage(Book card, Format format) {
		super(card, format);
		header = new PageCanvas(getBackShape());
		header.setPaint(BackgroundPaintConfig.gridPaint);
		textItems.add(header);
		visible = false;
	}

	public FirstPage(Book card, Node page, Format defaultFormat) {
		super(card, page, defaultFormat);
		header = new PageCanvas(getBackShape());
		header.setPaint(BackgroundPaintConfig.gridPaint);
		textItems.add(header);
		visible = false;
	}

	@Override
	public final int getPageType() {
		return 1;
	}

	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final void collectFrames(List list) {
	}

	/**
	 * Points inside the header canvas count as outside the page. Any other point falls back to
	 * Page, which accepts every point.
	 */
	@Override
	public final boolean containsPoint(double mx, double my) {
		if (header.containsPoint(mx, my)) {
			return false;
		}
		return super.containsPoint(mx, my);
	}

	@Override
	protected final String getTypeName() {
		return "first";
	}

	@Override
	public final Bounds getShape() {
		return getPhaseShape();
	}
}
