package de.ixvadex.page.selection;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.Paper;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.page.container.PageContainer;
import de.ixvadex.page.container.PageContainerListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the product settings of a book and changes its cover, paper and format. Every change is
 * refused (false) while no book is set or when the book refuses the value; a change that was made
 * is told to the selection listeners (cover) or the container listeners (format, paper).
 */
public abstract class SelectionPageContainer extends BaseComponent implements SelectionContainer, PageContainer
{
	protected ProductSettings book;

	/**
	 * Told after a cover change.
	 */
	private final ArrayList selectionListeners = new ArrayList();

	/**
	 * Told after a format or paper change.
	 */
	private final ArrayList containerListeners = new ArrayList();

	public SelectionPageContainer(ActionHistory history)
	{
		super(history);
	}

	public void setBook(ProductSettings book)
	{
		// No listener is told of a new book; with null, every change returns false.
		this.book = book;
	}

	public ProductSettings getBook()
	{
		return book;
	}

	public boolean isLoaded()
	{
		return book != null;
	}

	public Cover getSelection()
	{
		return book == null ? null : book.getCover();
	}

	public Cover getCover()
	{
		return getSelection();
	}

	public boolean applySelection(Cover cover)
	{
		// The book's own setCover decides; a refused cover changes nothing and tells no one.
		if (book == null || !book.setCover(cover))
			return false;
		// Listeners are called on a copy, so one may add or remove listeners while it is being
		// told.
		for (Iterator it = new ArrayList(selectionListeners).iterator(); it.hasNext();)
			((CoverSelectionListener) it.next()).onSelectionChanged();
		return true;
	}

	public Paper getSelectionRange()
	{
		return book == null ? null : book.getPaper();
	}

	public boolean applySelectionRange(Paper paper)
	{
		if (book == null || !book.setPaper(paper))
			return false;
		fireContainerChanged();
		return true;
	}

	public boolean insertPage(Format format)
	{
		if (book == null || !book.setFormat(format))
			return false;
		fireContainerChanged();
		return true;
	}

	/**
	 * A listener that throws stops the rest, and the exception reaches the caller after the change
	 * has been made.
	 */
	protected final void fireContainerChanged()
	{
		for (Iterator it = new ArrayList(containerListeners).iterator(); it.hasNext();)
			((PageContainerListener) it.next()).onChanged();
	}

	public void addListener(CoverSelectionListener listener)
	{
		// Duplicates are kept; a listener added twice is told twice, and each remove takes out one
		// entry.
		selectionListeners.add(listener);
	}

	public void removeListener(CoverSelectionListener listener)
	{
		selectionListeners.remove(listener);
	}

	public void addListener(PageContainerListener listener)
	{
		containerListeners.add(listener);
	}

	public void removeListener(PageContainerListener listener)
	{
		containerListeners.remove(listener);
	}
}
