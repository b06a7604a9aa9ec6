package de.ixvadex.book;

import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageContent;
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
import de.ixvadex.page.selection.SelectionListener2;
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
  private PageEditor target;

  /**
   * Package-private; ModelComposite creates instances and passes itself in.
   */
  DocumentDelegate(PageEditor document)
  {
    super(document.getOwner());
    target = document;
  }

  public final boolean checkPage(int pageNumber)
  {
    return target.checkPage(pageNumber);
  }

  public final boolean insertNodes(ArrayList aList)
  {
    return target.insertNodes(aList);
  }

  public final boolean placeContent(Page layout, PageContent snippet)
  {
    return target.placeContent(layout, snippet);
  }

  public final boolean putContent(String beanName, PageContent page)
  {
    return target.putContent(beanName, page);
  }

  public final boolean attach(Page hostPage, Page formatSpec)
  {
    return target.attach(hostPage, formatSpec);
  }

  public final PicturePage findPicture(Page range)
  {
    return target.findPicture(range);
  }

  public final TextPlaceholder findTextPlaceholder(Page range)
  {
    return target.findTextPlaceholder(range);
  }

  public final BackgroundPage findBackground(Page range)
  {
    return target.findBackground(range);
  }

  public final boolean replaceContent(PageContent newItem)
  {
    return target.replaceContent(newItem);
  }

  public final boolean moveBackward(int pageNumber, ArrayList pageList)
  {
    return target.moveBackward(pageNumber, pageList);
  }

  public final boolean removeContent(PageContent snippet)
  {
    return target.removeContent(snippet);
  }

  public final void loadNodes(ArrayList aList, ValueListener listener)
  {
    target.loadNodes(aList, listener);
  }

  public final void execute()
  {
    target.execute();
  }

  public final boolean canPlace(Page al, PageStyle ap, double x, double y)
  {
    return target.canPlace(al, ap, x, y);
  }

  public final PageContent moveContent(PageContent snippet, Page targetPage)
  {
    return target.moveContent(snippet, targetPage);
  }

  public final void loadFiles(String[] beans, ValueListener listener, ArrayList aList)
  {
    target.loadFiles(beans, listener, aList);
  }

  public final boolean complete()
  {
    return target.complete();
  }

  public final Book getBook()
  {
    return target.getBook();
  }

  public final String getBookVersion()
  {
    return target.getBookVersion();
  }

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

  public final PageStyle findStyle(String producttypeId, String name)
  {
    return target.findStyle(producttypeId, name);
  }

  public final PageStyle findStyleByName(String name)
  {
    return target.findStyleByName(name);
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

  public final ArrayList findNodes(String productId)
  {
    return target.findNodes(productId);
  }

  public final PageSpread findSpread(String producttypeId)
  {
    return target.findSpread(producttypeId);
  }

  public final boolean isBookOpen()
  {
    return target.isBookOpen();
  }

  public final boolean canClose()
  {
    return target.canClose();
  }

  public final boolean isLoaded()
  {
    return target.isLoaded();
  }

  public final void loadBook2(Book aBook, ValueListener listener)
  {
    target.loadBook2(aBook, listener);
  }

  public final boolean movePage(int srcIdx, int destIdx)
  {
    return target.movePage(srcIdx, destIdx);
  }

  public final int getPageCount()
  {
    return target.getPageCount();
  }

  public final void reset()
  {
    target.reset();
  }

  public final void flush()
  {
    target.flush();
  }

  public final int getCount2()
  {
    return target.getCount2();
  }

  public final boolean openBook(String bookfile, ValueListener listener)
  {
    return target.openBook(bookfile, listener);
  }

  public final void addListener(ViewChangeListener listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(ViewChangeListener listener)
  {
    target.removeListener(listener);
  }

  public final void addListener(SelectionListener2 listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(SelectionListener2 listener)
  {
    target.removeListener(listener);
  }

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

  public final void addListener(NodeChangeListener listener)
  {
    target.addListener(listener);
  }

  public final void removeListener(NodeChangeListener listener)
  {
    target.removeListener(listener);
  }

  public final boolean attachListener(ValueListener listener)
  {
    return target.attachListener(listener);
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
    return target.removeStyle(style);
  }

  public final boolean setFormat(Format format)
  {
    return target.setFormat(format);
  }

  public final boolean setPaper(Paper paper)
  {
    return target.setPaper(paper);
  }

  public final boolean scaleItem(PageContent scaled, ScalableItem scaleEvent)
  {
    return target.scaleItem(scaled, scaleEvent);
  }

  public final boolean resizeContent(PageContent content, Bounds bounds)
  {
    return target.resizeContent(content, bounds);
  }

  public final boolean addBackground(Page hostPage, BackgroundPage backgroundPage)
  {
    return target.addBackground(hostPage, backgroundPage);
  }

  public final boolean swapContent(PageContent first, PageContent second)
  {
    return target.swapContent(first, second);
  }

  public final boolean setContentIndex(PageContent page, int index)
  {
    return target.setContentIndex(page, index);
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
   * Writes a trace line to standard output before forwarding the call.
   */
  public final void fireChanged(PageContent content)
  {
    System.out.println("nfphco " + getClass());
    target.fireChanged(content);
  }

  public final void addApplier(StyleApplier applier)
  {
    target.addApplier(applier);
  }

  public final void removeApplier(StyleApplier applier)
  {
    target.removeApplier(applier);
  }
}
