package de.ixvadex.book;

import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.page.Page;

/**
 * The open book of the editor: opening, closing, saving and the current placeholder.
 */
public interface BookControl extends EngineComponent
{
	public Book getBook();

	/**
	 * In BookManager, true exactly when getBook is not null.
	 */
	public boolean isBookOpen();

	public String getBookTitle();

	/** Reads the book file and makes it the open book. */
	public boolean openBook(String file, ValueListener listener);

	/** Makes the given book the open book. */
	public void loadBook(Book book, ValueListener listener);

	/** Closes the book (after saving it). */
	public boolean complete();

	/**
	 * In BookManager, true when no book is open or it matches its last saved state.
	 */
	public boolean canClose();

	/** The open book's content changed; it is written by saveBook. */
	public void flushBook();

	/** Writes the open book to its file. */
	public void saveBook();

	/**
	 * In BookManager, this fires view change code 2.
	 */
	public void refreshPages();

	/**
	 * In BookManager, null and pages already selected are ignored.
	 */
	public void selectPage(Page page);

	public void unselectPage(Page page);

	public void setPageContent(PageContent content);

	public void addViewChangeListener(ViewChangeListener listener);

	public void removeViewChangeListener(ViewChangeListener listener);
}
