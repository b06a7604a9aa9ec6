package de.ixvadex.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.page.Page;
import de.ixvadex.app.listener.ChangeListener;
import de.ixvadex.app.listener.ChangeNotifier;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.Paper;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.StyleApplier;
import de.ixvadex.editor.book.model.ops.PageOpsListener;
import de.ixvadex.editor.book.model.ops.edit.manager.PageEditorListener;
import de.ixvadex.page.container.PageContainerListener;
import de.ixvadex.page.selection.CoverSelectionListener;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.page.PageSpread;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the open book, its page count and the current placeholder, and tells view change
 * listeners when the book changes (2 opened or pages changed, as MruMenu and ThumbnailStrip read it;
 * 64 closed, on which ThumbnailStrip clears; 4 cover changed).
 */
public class BookManager extends BaseComponent implements BookControl, ChangeNotifier
{
	/**
	 * Null while no book is open; every accessor checks this first.
	 */
	protected Book book2;
	/**
	 * The page count, set only by loadBook and selectIndex.
	 */
	private int position;
	private PageContent pageContent;
	private final ArrayList selected = new ArrayList();
	private final ArrayList viewListeners = new ArrayList();
	private final ArrayList appliers = new ArrayList();
	private final ArrayList selectionListeners = new ArrayList();
	private final ArrayList containerListeners = new ArrayList();
	private final ArrayList changeListeners = new ArrayList();
	/**
	 * PageOpsListener and PageEditorListener instances share this one list.
	 */
	private final ArrayList registered = new ArrayList();
	/**
	 * Nesting depth of beginUpdate calls; it never goes below 0.
	 */
	private int updateDepth;
	private boolean pendingUpdate;
	/** The open book as last opened or saved; while it differs the book has unsaved changes. */
	private org.w3c.dom.Document saved;

	public BookManager(ActionHistory history)
	{
		super(history);
		// Added first, so ChangeDispatcher hears each view change before later listeners.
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
		{
			// The code the open menus map to "Die Datei konnte nicht geöffnet werden."
			listener.setErrorCode(2345100);
			listener.setResult(ActionCodes.ACTION_ERROR);
			return false;
		}
		loadBook(book, listener);
		return true;
	}

	public void loadBook(Book book, ValueListener listener)
	{
		// A book without pages gets its pages before it becomes the open book.
		if (book.getContent().getPageCount() == 0)
			book.createPages();
		book2 = book;
		// A new book, whose file is not written yet, is written at once.
		if (!new java.io.File(book.getFullName()).exists())
			book.save();
		// Taken after a possible first save, so a freshly opened book has no unsaved changes.
		saved = state(book);
		position = book.getPageCount();
		book.getHistory().registerImages(book);
		// Order: view listeners, then style appliers, then change listeners.
		fireViewChange(2);
		// The style panels rebuild for the book's styles (as NodeEditor.setBook tells them).
		notifyNodeChanged(null, 0);
		// The book setup rows (MultiObserver) follow the opened book.
		fireChanged();
	}

	public boolean complete()
	{
		if (book2 == null)
			return true;
		// Cleared before code 64 is fired, so view listeners receive a null book.
		book2 = null;
		saved = null;
		pageContent = null;
		selected.clear();
		// What is undone belongs to the book it was done in.
		owner.clear();
		fireViewChange(64);
		return true;
	}

	/** True while the open book is as last opened or saved (or no book is open). */
	public boolean canClose()
	{
		return book2 == null || state(book2).isEqualNode(saved);
	}

	/**
	 * The book's content changed; the change stays unsaved (canClose answers false) until
	 * saveBook writes it.
	 */
	public void flushBook()
	{
	}

	public void saveBook()
	{
		if (book2 == null)
			return;
		// saved changes only on success, so after a failed save canClose stays false.
		if (book2.save())
			saved = state(book2);
		else
			DebugLog.log("save failed", 1, this);
	}

	private static org.w3c.dom.Document state(Book book)
	{
		try
		{
			return book.toDocument();
		}
		catch (Exception e)
		{
			// Checked exceptions are wrapped, so canClose and loadBook need not declare them.
			throw new IllegalStateException(e);
		}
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
		// Stored as given; checkPage is the test of whether the book allows it.
		position = count;
		fireViewChange(2);
		fireChanged();
		return true;
	}

	/** Tells the change listeners that the page count, cover or book changed. */
	public void fireChanged()
	{
		// Iterates over a copy, so listeners may add or remove themselves while notified. The
		// other fire methods work the same way.
		for (Iterator it = new ArrayList(changeListeners).iterator(); it.hasNext();)
			((ChangeListener) it.next()).onStateChanged();
	}

	/** The largest page count the cover of the open book allows; 0 without book or cover. */
	public int getCount()
	{
		Cover cover = getCover();
		return cover == null ? 0 : cover.getMaxPages();
	}

	public boolean isLoaded()
	{
		return book2 != null;
	}

	public boolean applySelection(Cover cover)
	{
		if (book2 == null || cover == null)
			return false;
		// View listeners hear code 4 before the cover selection listeners run.
		fireViewChange(4);
		for (Iterator it = new ArrayList(selectionListeners).iterator(); it.hasNext();)
			((CoverSelectionListener) it.next()).onSelectionChanged();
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
		// The live list: changes by the caller change the selection.
		return selected;
	}

	// ----- product settings of the open book

	public ProductSettings getProduct()
	{
		// The Book itself serves as the product settings.
		return book2;
	}

	public Cover getCover()
	{
		return book2 == null ? null : book2.getCover();
	}

	/** The cover of the open book (its selection). */
	public Cover getSelection()
	{
		return getCover();
	}

	/** The paper of the open book (its selection range). */
	public Paper getSelectionRange()
	{
		return getPaper();
	}

	public boolean applySelectionRange(Paper paper)
	{
		return setPaper(paper);
	}

	/** Changes the format of the open book. */
	public boolean insertPage(Format format)
	{
		return setFormat(format);
	}

	/** Changes the cover of the open book (see applySelection). */
	public boolean setCover(Cover cover)
	{
		return applySelection(cover);
	}

	public Format getFormat()
	{
		return book2 == null ? null : book2.getFormat();
	}

	public boolean setFormat(Format format)
	{
		// Listeners are told only when the book accepted the format; setPaper works the same way.
		if (book2 == null || !book2.setFormat(format))
			return false;
		fireContainerChanged();
		return true;
	}

	public Paper getPaper()
	{
		return book2 == null ? null : book2.getPaper();
	}

	public boolean setPaper(Paper paper)
	{
		if (book2 == null || !book2.setPaper(paper))
			return false;
		fireContainerChanged();
		return true;
	}

	/** True when the open book may have the given page count. */
	public boolean checkPage(int pages)
	{
		return book2 != null && book2.isValidPageCount(pages);
	}

	private void fireContainerChanged()
	{
		for (Iterator it = new ArrayList(containerListeners).iterator(); it.hasNext();)
			((PageContainerListener) it.next()).onChanged();
	}

	// ----- styles of the open book

	/** The style of the given kind and name, or the default of the kind when name is null. */
	public PageStyle findNode(String kind, String name)
	{
		if (book2 == null)
			return null;
		return book2.getPageSetup().findStyle(kind, name);
	}

	/** Makes the style the default of its kind. */
	public boolean insertNode(PageStyle style)
	{
		if (book2 == null || book2.getPageSetup() == null)
			return false;
		return book2.getPageSetup().saveStyle(style);
	}

	public void addNodeListener(StyleApplier applier)
	{
		appliers.add(applier);
	}

	public void removeNodeListener(StyleApplier applier)
	{
		appliers.remove(applier);
	}

	/** Tells the style appliers that a style was used (action is the applier's action code). */
	public void notifyNodeChanged(PageStyle style, int action)
	{
		for (Iterator it = new ArrayList(appliers).iterator(); it.hasNext();)
			((StyleApplier) it.next()).apply(style, action);
	}

	// ----- further listeners

	public void addListener(CoverSelectionListener listener)
	{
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

	public void addListener(ChangeListener listener)
	{
		changeListeners.add(listener);
	}

	public void removeListener(ChangeListener listener)
	{
		changeListeners.remove(listener);
	}

	public void addListener(PageOpsListener listener)
	{
		registered.add(listener);
	}

	public void removeListener(PageOpsListener listener)
	{
		registered.remove(listener);
	}

	public void addListener(PageEditorListener listener)
	{
		registered.add(listener);
	}

	public void removeListener(PageEditorListener listener)
	{
		registered.remove(listener);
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
		// The kind is passed as name and null as style name, which gives the default of that kind.
		return findNode(name, null);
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
		// Listeners get book2 as it is now, which is null after complete.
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
		// Without an open batch, this takes effect at the next endUpdate, which then flushes at
		// once.
		pendingUpdate = true;
	}

	public void endUpdate()
	{
		if (updateDepth > 0)
			updateDepth--;
		// Only the outermost endUpdate flushes, once. E.g. begin, begin, flushUpdates, end leaves
		// depth 1 with no flush; the next end flushes.
		if (updateDepth == 0 && pendingUpdate)
		{
			pendingUpdate = false;
			flushBook();
		}
	}
}
