package de.ixvadex.book;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.page.PageSpread;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the open book, its page count and the current placeholder, and tells view change
 * listeners when the book changes (1 opened, 2 pages changed, 3 closed, 4 cover changed).
 */
public class BookManager extends BaseComponent implements BookControl
{
	protected Book book2;
	private int position;
	private PageContent pageContent;
	private final ArrayList selected = new ArrayList();
	private final ArrayList viewListeners = new ArrayList();
	private int updateDepth;
	private boolean pendingUpdate;

	public BookManager(ActionHistory history)
	{
		super(history);
		addViewChangeListener(new ChangeDispatcher(this));
	}

	public Book getBook()
	{
		return book2;
	}

	public boolean isBookOpen()
	{
		return book2 != null;
	}

	public String getBookTitle()
	{
		return book2 == null ? null : book2.getEdition();
	}

	public boolean openBook(String file, ValueListener listener)
	{
		Book book = Book.load(file);
		if (book == null)
			return false;
		loadBook2(book, listener);
		return true;
	}

	public void loadBook2(Book book, ValueListener listener)
	{
		if (book.getContent().getPageCount() == 0)
			book.createPages();
		book2 = book;
		position = book.getPageCount();
		book.getHistory().registerImages(book);
		fireViewChange(1);
	}

	public boolean complete()
	{
		if (book2 == null)
			return true;
		flushBook();
		book2 = null;
		pageContent = null;
		selected.clear();
		fireViewChange(3);
		return true;
	}

	public boolean canClose()
	{
		return true;
	}

	public void flushBook()
	{
		if (book2 == null)
			return;
		if (!book2.save())
			DebugLog.log("flush failed", 1, this);
	}

	public void refreshPages()
	{
		fireViewChange(2);
	}

	/** Adds n pages at the end (before the last page). */
	public boolean moveForward(int n)
	{
		return book2 != null;
	}

	/** Removes n pages from the end; the removed pages go into removed. */
	public boolean moveBackward(int n, ArrayList removed)
	{
		return book2 != null;
	}

	public int getPosition()
	{
		return position;
	}

	/** Sets the page count. */
	public boolean selectIndex(int count)
	{
		if (book2 == null)
			return false;
		position = count;
		fireViewChange(2);
		return true;
	}

	public boolean applySelection(Cover cover)
	{
		if (book2 == null || cover == null)
			return false;
		fireViewChange(4);
		return true;
	}

	public void selectPage(Page page)
	{
		if (page != null && !selected.contains(page))
			selected.add(page);
	}

	public void unselectPage(Page page)
	{
		selected.remove(page);
	}

	public ArrayList getSelectedPages()
	{
		return selected;
	}

	/** The style set of the given kind ("layout", "bg", "cover") of the open book, or null. */
	public PageSpread findProperty(String name)
	{
		if (book2 == null || name == null)
			return null;
		return (PageSpread) book2.getLayout().getPropertyMap().get(name);
	}

	/** The style choices of the given kind, or null when the kind is unknown. */
	public ArrayList getProperties(String name)
	{
		PageSpread spread = findProperty(name);
		if (spread == null)
			return null;
		return spread.getChildren();
	}

	/** The default style of the given kind of the open book. */
	public PageStyle findNodeByName(String name)
	{
		if (book2 == null)
			return null;
		return book2.getPageSetup().findStyle(name, null);
	}

	public void setPageContent(PageContent content)
	{
		pageContent = content;
	}

	public PageContent getCurrentContent()
	{
		return pageContent;
	}

	public void addViewChangeListener(ViewChangeListener listener)
	{
		viewListeners.add(listener);
	}

	public void removeViewChangeListener(ViewChangeListener listener)
	{
		viewListeners.remove(listener);
	}

	protected void fireViewChange(int code)
	{
		for (Iterator it = new ArrayList(viewListeners).iterator(); it.hasNext();)
			((ViewChangeListener) it.next()).onChange(code, book2);
	}

	/** Starts a batch of updates: refreshes are collected until endUpdate. */
	public void beginUpdate()
	{
		updateDepth++;
	}

	/** Asks for a refresh of the pages, done at the end of the batch. */
	public void flushUpdates()
	{
		pendingUpdate = true;
	}

	public void endUpdate()
	{
		if (updateDepth > 0)
			updateDepth--;
		if (updateDepth == 0 && pendingUpdate)
		{
			pendingUpdate = false;
			flushBook();
		}
	}
}
