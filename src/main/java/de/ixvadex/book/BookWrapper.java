/*
 * Exposes a ModelComposite through the DocumentEditor and PageEditor types. Every page, import,
 * node and book method passes its arguments unchanged to the composite and returns the composite's
 * result. The wrapper keeps no state of its own beyond that one reference. Because of this, calls
 * made through the wrapper and calls made directly on the composite act on the same model. The
 * only logic of its own is onPageChanged, which chooses what the inherited setPageContent gets:
 * the item when it is a TextPlaceholder, otherwise null.
 */
package de.ixvadex.book;

import de.ixvadex.actions.text.DocumentEditor;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.document.model.PageListener;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.document.model.ops.PageAssignListener;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.undo.PageEditor;

import java.util.ArrayList;

/**
 * The text component of a ModelComposite: the RTF editor of the current text placeholder
 * (findComponent(TextPlaceholder.class)). Page and book operations are passed on to the
 * composite; a change of the current item selects the text placeholder to edit.
 */
public final class BookWrapper extends DocumentEditor implements PageEditor
{
	/**
	 * The composite that every forwarding method calls; it is final and set once in the
	 * constructor, so a wrapper stays bound to one document for its whole life.
	 */
	private final ModelComposite target;

	/**
	 * The constructor is package-private, so only code in de.ixvadex.book can create a wrapper.
	 * document must not be null, because getOwner is called on it before the field is assigned.
	 */
	BookWrapper(ModelComposite document)
	{
		// The editor base gets the composite's owner, not the composite itself; the composite is
		// kept separately in target for delegation.
		super(document.getOwner());
		target = document;
	}

	/** The current item of the composite changed: edit it when it is a text placeholder. */
	public final void onPageChanged(PageItem item)
	{
		// isInstance is already false for null, so a null item and a non-text item both end in
		// setPageContent(null). For example, switching to a picture item clears the content being
		// edited instead of keeping the previous placeholder.
		setPageContent(item == null || !TextPlaceholder.class.isInstance(item) ? null : (PageContent) item);
	}

	public final PictureItem getNode()
	{
		// The node comes from the composite and does not depend on the content chosen by
		// onPageChanged.
		return target.getNode();
	}

	// ----- page manager

	public final boolean removePage(PageContent item)
	{
		// The wrapper adds no checks here or in any method below; return values and side effects
		// are exactly those of the composite's method of the same name.
		return target.removePage(item);
	}

	public final boolean attachItem(PageContent pc, ScalableItem pi)
	{
		return target.attachItem(pc, pi);
	}

	public final void addListener(de.ixvadex.undo.PageListener listener)
	{
		// This overload takes de.ixvadex.undo.PageListener, written in full because the imported
		// PageListener is the de.ixvadex.document.model type used by dispatch and by the second
		// removeListener.
		target.addListener(listener);
	}

	public final void removeListener(de.ixvadex.undo.PageListener listener)
	{
		target.removeListener(listener);
	}

	public final void fireChanged(PageContent item)
	{
		target.fireChanged(item);
	}

	public final void pageRemoved(PageContent item)
	{
		target.pageRemoved(item);
	}

	public final void removePages(ArrayList pages, ValueListener observer)
	{
		target.removePages(pages, observer);
	}

	public final boolean attachDimension(PageContent from, PageContent to)
	{
		// One of two attachDimension overloads; the static argument types decide whether this one
		// or the PictureItem and Bounds form below is called.
		return target.attachDimension(from, to);
	}

	// ----- file import

	public final boolean importFile(String filePath, PictureItem page)
	{
		return target.importFile(filePath, page);
	}

	public final boolean attachDimension(PictureItem page, Bounds dimension)
	{
		return target.attachDimension(page, dimension);
	}

	public final void importFiles(String[] filePaths, ValueListener listener, ArrayList actions)
	{
		target.importFiles(filePaths, listener, actions);
	}

	public final void addAction(NodeChangeListener listener)
	{
		target.addAction(listener);
	}

	public final void removeAction(NodeChangeListener listener)
	{
		target.removeAction(listener);
	}

	// ----- node operations

	public final boolean canPlace(Page page, PageStyle style, double x, double y)
	{
		return target.canPlace(page, style, x, y);
	}

	public final boolean attach(Page drain, Page holder)
	{
		return target.attach(drain, holder);
	}

	public final boolean attachFirst(Page page, BackgroundPage background)
	{
		return target.attachFirst(page, background);
	}

	public final BackgroundPage getFirst(Page page)
	{
		return target.getFirst(page);
	}

	public final boolean attachNode(Page page, PageItem item)
	{
		return target.attachNode(page, item);
	}

	public final TextPlaceholder addTextHolder(Page page)
	{
		return target.addTextHolder(page);
	}

	public final PicturePage addPictureHolder(Page page)
	{
		return target.addPictureHolder(page);
	}

	public final boolean detach(PageItem item)
	{
		return target.detach(item);
	}

	public final boolean changeLayer(PageItem item, int index)
	{
		return target.changeLayer(item, index);
	}

	public final PageItem copyItem(PageItem item, Page page)
	{
		return target.copyItem(item, page);
	}

	public final int getItemCount()
	{
		return target.getItemCount();
	}

	public final void setBook(PageAssignListener listener)
	{
		target.setBook(listener);
	}

	public final void removeAssignListener(PageAssignListener listener)
	{
		target.removeAssignListener(listener);
	}

	// ----- pages

	public final Page getCurrentPage()
	{
		return target.getCurrentPage();
	}

	public final boolean showPage(int number)
	{
		return target.showPage(number);
	}

	public final void dispatch(PageListener listener)
	{
		target.dispatch(listener);
	}

	public final void removeListener(PageListener listener)
	{
		// This overload takes the imported de.ixvadex.document.model.PageListener, the type passed
		// to dispatch, not the undo listener type removed by the overload above.
		target.removeListener(listener);
	}

	public final boolean insertNodes(ArrayList nodes)
	{
		return target.insertNodes(nodes);
	}

	public final boolean movePage(int from, int to)
	{
		return target.movePage(from, to);
	}

	public final Page getPageAt(int number)
	{
		return target.getPageAt(number);
	}

	public final int getPageCount()
	{
		return target.getPageCount();
	}

	public final int getMaxPages()
	{
		return target.getMaxPages();
	}

	public final int getMinPages()
	{
		return target.getMinPages();
	}

	public final Cover getCover()
	{
		return target.getCover();
	}

	// ----- book

	public final Book getBook()
	{
		return target.getBook();
	}

	public final boolean isBookOpen()
	{
		return target.isBookOpen();
	}

	public final String getBookTitle()
	{
		return target.getBookTitle();
	}

	public final boolean openBook(String file, ValueListener listener)
	{
		return target.openBook(file, listener);
	}

	public final void loadBook(Book book, ValueListener listener)
	{
		target.loadBook(book, listener);
	}

	public final boolean complete()
	{
		return target.complete();
	}

	public final boolean canClose()
	{
		return target.canClose();
	}

	public final void flushBook()
	{
		target.flushBook();
	}

	public final void saveBook()
	{
		target.saveBook();
	}

	public final void refreshPages()
	{
		target.refreshPages();
	}

	public final void selectPage(Page page)
	{
		target.selectPage(page);
	}

	public final void unselectPage(Page page)
	{
		target.unselectPage(page);
	}

	public final void addViewChangeListener(ViewChangeListener listener)
	{
		target.addViewChangeListener(listener);
	}

	public final void removeViewChangeListener(ViewChangeListener listener)
	{
		target.removeViewChangeListener(listener);
	}
}
