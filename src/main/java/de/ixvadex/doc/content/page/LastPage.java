package de.ixvadex.doc.content.page;

import de.ixvadex.doc.BackgroundPaintConfig;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.page.PageCanvas;
import de.ixvadex.doc.product.Format;
import de.ixvadex.geometry.Bounds;

import java.util.List;

import org.w3c.dom.Node;

/**
 * The single closing page: only its left half belongs to the book; the right half is a canvas
 * that hands out no frames, like the first page mirrored.
 */
public class LastPage extends Page
{
	private final PageCanvas footer;

	public LastPage(Book card, Format format)
	{
		super(card, format);
		// Both constructors add the footer to textItems, so each page holds exactly one footer
		// canvas.
		footer = createFooter();
	}

	public LastPage(Book card, Node page, Format defaultFormat)
	{
		super(card, page, defaultFormat);
		footer = createFooter();
	}

	private PageCanvas createFooter()
	{
		PageCanvas canvas = new PageCanvas(getPhaseShape());
		canvas.setPaint(BackgroundPaintConfig.gridPaint);
		textItems.add(canvas);
		return canvas;
	}

	@Override
	public final String getTitle()
	{
		return "Seite " + getFirstPageNumber();
	}

	/**
	 * Adds nothing, so this page contributes no range frames.
	 */
	@Override
	public final void collectRangeFrames(List list)
	{
	}

	@Override
	public final boolean containsPoint(double mx, double my)
	{
		// Points on the footer canvas count as outside the page, even where the inherited test
		// would include them.
		if (footer.containsPoint(mx, my))
			return false;
		return super.containsPoint(mx, my);
	}

	@Override
	protected final String getTypeName()
	{
		return "last";
	}

	@Override
	public final Bounds getShape()
	{
		// Only the back half is the shape of this page.
		return getBackShape();
	}
}
