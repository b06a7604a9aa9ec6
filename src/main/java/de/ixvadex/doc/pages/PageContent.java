package de.ixvadex.doc.pages;

import de.ixvadex.doc.Book;
import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.content.page.LastPage;
import de.ixvadex.doc.page.FirstPage;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.style.CoverStyle;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.StyleRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The pages of a book in order: the cover, the single first page, the double pages and the single
 * last page. A book of n pages (n even) has n / 2 - 1 double pages. Pages are numbered so that
 * page number k shows the book pages 2k - 2 and 2k - 1.
 */
public class PageContent
{
	private final Book book;
	private final ArrayList pages = new ArrayList();

	public PageContent(Book book)
	{
		this.book = book;
	}

	/**
	 * Creates cover, first page, the double pages and the last page for the page count, each with
	 * the book's default styles.
	 */
	public void createPages(int pageCount)
	{
		pages.clear();
		pages.add(applyDefaults(new CoverPage(book, book.getFormat())));
		pages.add(applyDefaults(new FirstPage(book, book.getFormat())));
		// For 24 pages this adds 11 double pages, 14 pages in all with cover, first and last page.
		// An odd count rounds down, so 25 gives the same. 2 or fewer adds none.
		for (int i = 0; i < pageCount / 2 - 1; i++)
			pages.add(applyDefaults(new Page(book, book.getFormat())));
		pages.add(applyDefaults(new LastPage(book, book.getFormat())));
		// Page numbers follow list positions, with the cover at 0.
		renumber();
	}

	/**
	 * Puts the book's default layout, background and cover style on a new page, each where it is
	 * allowed: a "doublePage" style on the whole spread, a "singlePage" style on both sides.
	 */
	private Page applyDefaults(Page page)
	{
		for (int i = 0; i < StyleRegistry.KINDS.length; i++)
		{
			PageStyle style = book.getPageSetup().findStyle(StyleRegistry.KINDS[i], null);
			if (style == null || !style.isAllowed(page)
					|| (style instanceof CoverStyle && !((CoverStyle) style).allowsCover(book.getCover())))
				continue;
			if ("doublePage".equals(style.getSpread()))
				style.apply(page, 0);
			else
			{
				style.apply(page, 1);
				style.apply(page, 2);
			}
		}
		return page;
	}

	/** Adds pages read from a file, in file order. */
	public void addLoadedPage(Page page)
	{
		// No renumbering here, unlike every other change to the list.
		pages.add(page);
	}

	private void renumber()
	{
		for (int i = 0; i < pages.size(); i++)
			((Page) pages.get(i)).setNumber(i);
	}

	/** Index of the last page, before which double pages are inserted. */
	private int getInsertIndex()
	{
		int last = pages.size() - 1;
		if (last >= 0 && LastPage.class.isInstance(pages.get(last)))
			return last;
		// Without a last page at the end, new pages are appended.
		return pages.size();
	}

	private int getFirstDoubleIndex()
	{
		int i = 0;
		while (i < pages.size() && (CoverPage.class.isInstance(pages.get(i)) || FirstPage.class.isInstance(pages.get(i))))
			i++;
		return i;
	}

	/** Book pages per step of the page count: the cover's page interval, 0 without cover. */
	private int getPageInterval()
	{
		Cover cover = book.getCover();
		return cover == null ? 0 : cover.getPageInterval();
	}

	/** Puts removed double pages back before the last page. */
	public boolean addAllPages(ArrayList list)
	{
		if (list == null)
			return false;
		pages.addAll(getInsertIndex(), list);
		renumber();
		return true;
	}

	/**
	 * Adds count steps of the cover's page interval before the last page, with the book's default
	 * styles: with interval 4, one step is 4 book pages, i.e. 2 double pages (the steps of
	 * ChangeNotifier.moveForward).
	 */
	public boolean addPages(int count)
	{
		// Count 1 with interval 4 gives 4 book pages, added as 2 double pages. No cover (interval
		// 0) or an odd product adds nothing.
		count *= getPageInterval();
		if (count <= 0 || count % 2 != 0)
			return false;
		int at = getInsertIndex();
		for (int i = 0; i < count / 2; i++)
			pages.add(at + i, applyDefaults(new Page(book, book.getFormat())));
		renumber();
		return true;
	}

	/**
	 * Removes count steps of the cover's page interval (see addPages) from before the last page
	 * and returns the double pages, or null when there are not enough double pages.
	 */
	public ArrayList removePages(int count)
	{
		count *= getPageInterval();
		if (count <= 0 || count % 2 != 0)
			return null;
		int end = getInsertIndex();
		int start = end - count / 2;
		// Removal never reaches the first page or the cover; too few double pages removes nothing.
		if (start < getFirstDoubleIndex())
			return null;
		List range = pages.subList(start, end);
		ArrayList removed = new ArrayList(range);
		// Clearing the subList view removes the range from the list itself, so the copy must be
		// taken first.
		range.clear();
		renumber();
		return removed;
	}

	/**
	 * Moves the double page at index from in front of the page at index to (to may be the index of
	 * the last page); moving to the back, it ends at to - 1 (PageDocument.movePage, MovePageEdit's
	 * undo). Cover, first and last page stay.
	 */
	public boolean movePage(int from, int to)
	{
		int first = getFirstDoubleIndex();
		int end = getInsertIndex();
		if (from < first || from >= end || to < first || to > end)
			return false;
		// Both leave the order unchanged, since the page already sits in front of from + 1.
		if (from == to || from + 1 == to)
			return true;
		Object page = pages.remove(from);
		// After the removal, the later indices shift down by one. Moving from 2 to 5 puts the page
		// at 4, in front of the page that was at 5.
		pages.add(from < to ? to - 1 : to, page);
		renumber();
		return true;
	}

	public boolean containsPage(Page page)
	{
		return pages.contains(page);
	}

	public Page getPage(int index)
	{
		// An index out of range gives null rather than an exception.
		if (index < 0 || index >= pages.size())
			return null;
		return (Page) pages.get(index);
	}

	public int getPageCount()
	{
		return pages.size();
	}

	public List getPages()
	{
		// The live list, not a copy; changes made through it are not renumbered.
		return pages;
	}

	/** Removes the placeholders of the cover, before a new cover style is placed on it. */
	public void clearLayout()
	{
		CoverPage cover = getCover2();
		if (cover == null)
			return;
		// Iterates over a copy of the frames, so removing frames does not disturb the loop.
		for (Iterator it = new ArrayList(cover.getFrames()).iterator(); it.hasNext();)
			cover.removeElement((de.ixvadex.doc.layout.page.frame.PageElement) it.next());
	}

	public CoverPage getCover2()
	{
		for (int i = 0; i < pages.size(); i++)
			if (CoverPage.class.isInstance(pages.get(i)))
				return (CoverPage) pages.get(i);
		return null;
	}
}
