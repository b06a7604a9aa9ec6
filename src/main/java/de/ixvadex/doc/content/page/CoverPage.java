package de.ixvadex.doc.content.page;

import de.ixvadex.doc.Book;
import de.ixvadex.doc.page.CoverFrame;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.style.CoverStyle;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.geometry.Bounds;

import org.w3c.dom.Node;

/**
 * The cover of a book: back, spine and front in one spread, with the cover art of the chosen
 * cover as background.
 */
public class CoverPage extends Page implements de.ixvadex.doc.layout.page.PictureFrame
{
	public CoverPage(Book card, Format format)
	{
		super(card, format);
		// A book without a cover gives a page with no cover background; prepare adds one later.
		if (card.getCover() != null)
			setCoverBackground(new CoverFrame(format, card.getCover()));
	}

	public CoverPage(Book card, Node page, Format defaultFormat)
	{
		super(card, page, defaultFormat);
	}

	/** Takes the cover art of the book's current cover (after the cover was changed). */
	public final void prepare()
	{
		Book book = getDocument();
		// A new frame is built on every call, sized from the current page size and not from a
		// format.
		if (book != null && book.getCover() != null)
			setCoverBackground(new CoverFrame(getPageSize(), book.getCover()));
	}

	@Override
	public final int getPageType()
	{
		return 0;
	}

	@Override
	public final String getTitle()
	{
		return "Umschlag";
	}

	@Override
	public final boolean accepts(PageStyle style)
	{
		// Only cover styles can be placed here; every other page style is refused.
		return CoverStyle.class.isInstance(style);
	}

	@Override
	protected final String getTypeName()
	{
		return "cover";
	}

	@Override
	public final Bounds getShape()
	{
		// The shape is the whole fold geometry (back, spine and front), not a single page.
		return getPageSize().createFoldGeometry();
	}
}
