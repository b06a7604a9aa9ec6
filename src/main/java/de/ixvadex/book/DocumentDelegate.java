/*
 * Presents a ModelComposite through the DocumentModel and DocumentAccessor types by forwarding
 * each call to the composite in target and returning its result unchanged. No document state lives
 * here, so anything changed through this object is seen through the composite and the reverse. The
 * forwarding uses dynamic dispatch. When the composite is a NotifyingDocument, calls such as
 * insertNodes or canPlace run its overrides, including the thumbnail refresh. A few methods map
 * onto target methods with other names, and fireChanged also writes a trace line.
 */
package de.ixvadex.book;

import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.document.model.ops.PageAssignListener;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.Paper;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.StyleApplier;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.page.container.PageContainerListener;
import de.ixvadex.app.listener.ChangeListener;
import de.ixvadex.page.selection.CoverSelectionListener;
import de.ixvadex.undo.PageListener;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.editor.book.model.ops.PageOpsListener;
import de.ixvadex.undo.PageEditor;
import de.ixvadex.editor.book.model.ops.edit.manager.PageEditorListener;
import de.ixvadex.actions.page.DocumentAccessor;
import de.ixvadex.actions.page.DocumentModel;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.geometry.Bounds;

import java.util.ArrayList;

/**
 * Passes every call through to the wrapped PageEditor instance.
 */
public final class DocumentDelegate extends DocumentModel implements DocumentAccessor
{
  /**
   * The composite that receives every forwarded call. It is assigned only in the constructor, so
   * one delegate stays bound to one composite.
   */
  private ModelComposite target;

  /**
   * ModelComposite creates this inside its own constructor, after super(history) has run, and
   * passes itself. Only getOwner is read here, so the rest of the composite need not be set up
   * yet.
   */
  DocumentDelegate(ModelComposite document)
  {
    super(document.getOwner());
    target = document;
  }

  public final PictureItem getNode()
  {
    return target.getNode();
  }

  /**
   * The listener goes to the composite's setBook, and removeAssignListener below is its
   * counterpart.
   */
  public final void setBook(PageAssignListener listener)
  {
    target.setBook(listener);
  }

  public final void removeAssignListener(PageAssignListener listener)
  {
    target.removeAssignListener(listener);
  }

  /**
   * This takes the document.model PageListener, a different type from the imported undo
   * PageListener. The fully qualified name keeps the two removeListener overloads apart.
   */
  public final void dispatch(de.ixvadex.document.model.PageListener listener)
  {
    target.dispatch(listener);
  }

  public final void removeListener(de.ixvadex.document.model.PageListener listener)
  {
    target.removeListener(listener);
  }

  public final void selectPage(Page page)
  {
    target.selectPage(page);
  }

  public final void unselectPage(Page page)
  {
    target.unselectPage(page);
  }

  public final boolean checkPage(int pageNumber)
  {
    return target.checkPage(pageNumber);
  }

  /**
   * When the target is a NotifyingDocument, a successful insert here also refreshes its thumbnail
   * browsers.
   */
  public final boolean insertNodes(ArrayList aList)
  {
    return target.insertNodes(aList);
  }

  public final boolean attachNode(Page layout, PageItem snippet)
  {
    return target.attachNode(layout, snippet);
  }

  public final boolean importFile(String beanName, PictureItem page)
  {
    return target.importFile(beanName, page);
  }

  public final boolean attach(Page hostPage, Page formatSpec)
  {
    return target.attach(hostPage, formatSpec);
  }

  public final PicturePage addPictureHolder(Page range)
  {
    return target.addPictureHolder(range);
  }

  public final TextPlaceholder addTextHolder(Page range)
  {
    return target.addTextHolder(range);
  }

  public final BackgroundPage getFirst(Page range)
  {
    return target.getFirst(range);
  }

  public final boolean removePage(PageContent newItem)
  {
    return target.removePage(newItem);
  }

  public final boolean moveBackward(int pageNumber, ArrayList pageList)
  {
    return target.moveBackward(pageNumber, pageList);
  }

  public final boolean detach(PageItem snippet)
  {
    return target.detach(snippet);
  }

  public final void removePages(ArrayList aList, ValueListener listener)
  {
    target.removePages(aList, listener);
  }

  public final void execute()
  {
    target.execute();
  }

  /**
   * When the target is a NotifyingDocument, this returns false while its content is null and may
   * clear the content layout before placing.
   */
  public final boolean canPlace(Page al, PageStyle ap, double x, double y)
  {
    return target.canPlace(al, ap, x, y);
  }

  public final PageItem copyItem(PageItem snippet, Page targetPage)
  {
    return target.copyItem(snippet, targetPage);
  }

  public final void importFiles(String[] beans, ValueListener listener, ArrayList aList)
  {
    target.importFiles(beans, listener, aList);
  }

  public final boolean complete()
  {
    return target.complete();
  }

  public final Book getBook()
  {
    return target.getBook();
  }

  /**
   * Reads the target's title, so this returns the same string as getBookTitle.
   */
  public final String getBookVersion()
  {
    return target.getBookTitle();
  }

  /**
   * Asks the composite on every call instead of relying on the history handed to the superclass in
   * the constructor.
   */
  public final ActionHistory getOwner()
  {
    return target.getOwner();
  }

  public final Cover getCover()
  {
    return target.getCover();
  }

  public final Page getCurrentPage()
  {
    return target.getCurrentPage();
  }

  /**
   * The target's lookup is findNode, and both arguments pass through in the same order.
   */
  public final PageStyle findStyle(String producttypeId, String name)
  {
    return target.findNode(producttypeId, name);
  }

  public final PageStyle findStyleByName(String name)
  {
    return target.findNodeByName(name);
  }

  public final Format getFormat()
  {
    return target.getFormat();
  }

  public final String getBookTitle()
  {
    return target.getBookTitle();
  }

  public final int getFirstPageNumber()
  {
    return target.getFirstPageNumber();
  }

  public final int getLastPageNumber()
  {
    return target.getLastPageNumber();
  }

  public final Page getPageAt(int pageNumber)
  {
    return target.getPageAt(pageNumber);
  }

  public final Paper getPaper()
  {
    return target.getPaper();
  }

  public final PageContent getCurrentContent()
  {
    return target.getCurrentContent();
  }

  public final ProductSettings getProduct()
  {
    return target.getProduct();
  }

  /**
   * The product id is forwarded to the composite's getProperties, and its list comes back as is.
   */
  public final ArrayList findNodes(String productId)
  {
    return target.getProperties(productId);
  }

  /**
   * Uses the composite's findProperty and returns its PageSpread.
   */
  public final PageSpread findSpread(String producttypeId)
  {
    return target.findProperty(producttypeId);
  }

  public final boolean isBookOpen()
  {
    return target.isBookOpen();
  }

  public final boolean canClose()
  {
    return target.canClose();
  }

  /**
   * Uses the same check as isBookOpen, so the two always give the same answer.
   */
  public final boolean isLoaded()
  {
    return target.isBookOpen();
  }

  public final void loadBook(Book aBook, ValueListener listener)
  {
    target.loadBook(aBook, listener);
  }

  public final boolean movePage(int srcIdx, int destIdx)
  {
    return target.movePage(srcIdx, destIdx);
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

  public final void refreshPages()
  {
    target.refreshPages();
  }

  public final void flushBook()
  {
    target.flushBook();
  }

  public final void saveBook()
  {
    target.saveBook();
  }

  public final int getItemCount()
  {
    return target.getItemCount();
  }

  public final boolean openBook(String bookfile, ValueListener listener)
  {
    return target.openBook(bookfile, listener);
  }

  public final void addViewChangeListener(ViewChangeListener listener)
  {
    target.addViewChangeListener(listener);
  }

  public final void removeViewChangeListener(ViewChangeListener listener)
  {
    target.removeViewChangeListener(listener);
  }

  public final void addListener(CoverSelectionListener listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(CoverSelectionListener listener)
  {
    target.removeListener(listener);
  }

  /**
   * This overload takes the undo PageListener. Which overload runs depends on the argument's
   * static type.
   */
  public final void addListener(PageListener listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(PageListener listener)
  {
    target.removeListener(listener);
  }

  public final void addListener(PageContainerListener listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(PageContainerListener listener)
  {
    target.removeListener(listener);
  }

  public final void addListener(PageOpsListener listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(PageOpsListener listener)
  {
    target.removeListener(listener);
  }

  public final void addListener(ChangeListener listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(ChangeListener listener)
  {
    target.removeListener(listener);
  }

  public final void addAction(NodeChangeListener listener)
  {
    target.addAction(listener);
  }

  public final void removeAction(NodeChangeListener listener)
  {
    target.removeAction(listener);
  }

  public final boolean setCover(Cover cover)
  {
    return target.setCover(cover);
  }

  public final boolean showPage(int number)
  {
    return target.showPage(number);
  }

  public final boolean removeStyle(PageStyle style)
  {
    return target.insertNode(style);
  }

  public final boolean setFormat(Format format)
  {
    return target.setFormat(format);
  }

  public final boolean setPaper(Paper paper)
  {
    return target.setPaper(paper);
  }

  public final boolean attachItem(PageContent scaled, ScalableItem scaleEvent)
  {
    return target.attachItem(scaled, scaleEvent);
  }

  /**
   * This attachDimension takes a PictureItem with Bounds. The overload further down takes two
   * PageContent values, and the compile-time argument types choose between them.
   */
  public final boolean attachDimension(PictureItem content, Bounds bounds)
  {
    return target.attachDimension(content, bounds);
  }

  public final boolean attachFirst(Page hostPage, BackgroundPage backgroundPage)
  {
    return target.attachFirst(hostPage, backgroundPage);
  }

  public final boolean attachDimension(PageContent first, PageContent second)
  {
    return target.attachDimension(first, second);
  }

  public final boolean changeLayer(PageItem page, int index)
  {
    return target.changeLayer(page, index);
  }

  public final void pageRemoved(PageContent page)
  {
    target.pageRemoved(page);
  }

  public final void addListener(PageEditorListener listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(PageEditorListener listener)
  {
    target.removeListener(listener);
  }

  /**
   * Prints a line with the runtime class to standard output and then forwards the change.
   */
  public final void fireChanged(PageContent content)
  {
    System.out.println("nfphco " + getClass());
    target.fireChanged(content);
  }

  /**
   * Appliers are registered as node listeners on the composite, and removeApplier undoes this
   * through removeNodeListener.
   */
  public final void addApplier(StyleApplier applier)
  {
    target.addNodeListener(applier);
  }

  public final void removeApplier(StyleApplier applier)
  {
    target.removeNodeListener(applier);
  }
}
