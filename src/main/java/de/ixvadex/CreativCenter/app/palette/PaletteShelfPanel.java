/*
 * Builds and refreshes one shelf of page-style thumbnails for a single category key. execute sets
 * up the host layout and reset registers the panel with the model. stop then (re)creates the whole
 * shelf: one shelf item per StyleChoice, each holding a wrapping row of draggable ButtonBase
 * thumbnails, with a remove menu on styles in the "user" choice. getTitle marks each thumbnail as
 * allowed or not for the current page, and model events are posted to the display thread as
 * ShelfUpdateTask or ShelfRefreshTask.
 */
package de.ixvadex.CreativCenter.app.palette;

import com.swtplus.widgets.PShelf;
import com.swtplus.widgets.PShelfItem;
import com.swtplus.widgets.shelf.PaletteShelfStrategy;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ScrolledContent;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.page.StyleChoice;
import de.ixvadex.document.model.PageListener;
import de.ixvadex.doc.style.StyleApplier;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public final class PaletteShelfPanel
  extends BaseComposite
  implements PageListener, StyleApplier
{
  private static final ThemeColors theme =
    AppComponents.getInstance().getThemeColors();
  /**
   * One strategy instance serves every shelf that stop creates; its shade color is set again on
   * each rebuild.
   */
  private final PaletteShelfStrategy strategy = new PaletteShelfStrategy(0);
  PShelf shelf;
  private GridData itemLayoutData = new GridData(1808);
  /**
   * The item whose StyleChoice is named "user"; it is cleared on each rebuild and stays null when
   * no such choice exists.
   */
  PShelfItem userItem;
  private final DisposeListener disposeListener =
    new ThumbnailDisposeListener(this);
  private final String category;
  /**
   * ButtonBase thumbnails of the current shelf, each carrying its PageStyle under "style"; null
   * until stop first runs, which getTitle uses to trigger the first build.
   */
  ArrayList thumbnails;
  AppServices documentModel;
  
  public PaletteShelfPanel(AppServices paramAppServices, Composite paramComposite, String paramString)
  {
    super(paramComposite);
    
    this.documentModel = paramAppServices;
    this.category = paramString;
    
    this.itemLayoutData.grabExcessHorizontalSpace = true;
    this.itemLayoutData.grabExcessVerticalSpace = true;
  }
  
  /**
   * Gives the host a single-column grid without margins or spacing, so the shelf created by stop
   * fills it through its own GridData.
   */
  public final void execute()
  {
    GridLayout localGridLayout = new GridLayout();
    localGridLayout.marginHeight = 0;
    localGridLayout.marginWidth = 0;
    localGridLayout.numColumns = 1;
    localGridLayout.horizontalSpacing = 0;
    localGridLayout.verticalSpacing = 0;
    
    getComposite().setLayout(localGridLayout);
    getComposite().setBackground(theme.getWhite());
  }
  
  /**
   * Disposing the previous shelf also disposes its thumbnails, whose dispose listener drops them
   * from the old list before a new list is made.
   */
  final void stop()
  {
    if (this.shelf != null) {
      this.shelf.dispose();
    }
    this.userItem = null;
    
    this.shelf = new PShelf(getComposite(), 0, this.strategy);
    this.shelf.setBackground(theme.getWidgetBG());
    this.shelf.setFont(Fonts.smallFont);
    this.strategy.setShadeColor(theme.getWhite());
    
    GridData localGridData;
    (
      
      localGridData = new GridData(1808)).verticalIndent = 0;
    localGridData.horizontalIndent = 0;
    
    this.shelf.setLayoutData(localGridData);
    
    // If the model returns no choices, the method ends with an empty shelf and no layout pass.
    this.thumbnails = new ArrayList();
    ArrayList localArrayList;
    if ((localArrayList = this.documentModel.getCategories(this.category)) == null) {
      return;
    }
    Iterator localIterator;
    StyleChoice localStyleChoice;
    // addCategory sits in the loop's update clause, so it runs after each next() and adds every
    // choice in list order.
    for (localIterator = localArrayList.iterator(); localIterator.hasNext(); 
         addCategory(localStyleChoice)) {
      localStyleChoice = (StyleChoice)localIterator.next();
    }
    
    getComposite().layout();
    // thumbnails is already non-null here, so getTitle does not call stop again.
    getTitle();
  }
  
  /**
   * Adds one shelf item for a StyleChoice: a scrolled area holding a wrapping row of thumbnails,
   * one per PageStyle.
   */
  private void addCategory(StyleChoice paramStyleChoice)
  {
    PShelfItem localPShelfItem;
    (
      
      localPShelfItem = new PShelfItem(this.shelf, 0)).setText(paramStyleChoice.getDisplayedName());
    
    GridLayout localGridLayout;
    (
      
      localGridLayout = new GridLayout()).marginHeight = 0;
    localGridLayout.marginWidth = 0;
    localPShelfItem.getBody().setLayout(localGridLayout);
    boolean userCategory;
    if (userCategory = "user".equals(paramStyleChoice.getName())) {
      this.userItem = localPShelfItem;
    }
    Control[] arrayOfControl = localPShelfItem.getBody().getChildren();int m = arrayOfControl.length;
    for (int k = 0; k < m; k++)
    {
      arrayOfControl[k].dispose();
    }
    ScrolledContent localScrolledContent;
    (
      
      localScrolledContent = new ScrolledContent(localPShelfItem.getBody(), 
      

      512)).setLayoutData(this.itemLayoutData);
    
    Composite localComposite = new Composite(localScrolledContent, 0);
    
    RowLayout localRowLayout;
    (
      
      localRowLayout = new RowLayout()).marginHeight = 0;
    localRowLayout.marginWidth = 0;
    localRowLayout.spacing = 1;
    localRowLayout.wrap = true;
    localRowLayout.pack = true;
    localComposite.setLayout(localRowLayout);
    localComposite.setBackground(theme.getWhite());
    ArrayList localArrayList;
    // A choice without a style list keeps an empty scrolled area whose content is never set.
    if ((localArrayList = paramStyleChoice.getStyles()) == null) {
      return;
    }
    boolean firstImage = true;
    for (Iterator localIterator = localArrayList.iterator(); localIterator.hasNext();)
    {
      PageStyle localPageStyle;
      String str;
      // The cached image for the preview file is disposed first, so the load below reads the file
      // as it is now.
      ImageCache.disposeImage(str = (localPageStyle = (PageStyle)localIterator.next()).getFileName());
      
      Object localObject;
      // A style without preview file, or one that cannot be loaded, gets its thumbnail rendered
      // once and loading is tried again; the result may still be null.
      if (!new File(str).exists() || (localObject = ImageCache.loadImage(str)) == null) {
        this.documentModel.renderThumbnail(localPageStyle);
        localObject = ImageCache.loadImage(str);
      }
      ButtonBase localButtonBase = new ButtonBase(localComposite, 
      
        (Image)localObject, 
        localPageStyle.getLabel(), false);
      // scroll increments follow the size of the first thumbnail
      if ((firstImage) && (localObject != null))
      {
        Rectangle localRectangle;
        // For example, a 120 by 90 thumbnail gives steps of 120 horizontally and 125 vertically,
        // since 35 is added to the height only.
        localScrolledContent.setIncrements((localRectangle = ((Image)localObject).getBounds()).width, localRectangle.height + 35);
        firstImage = false;
      }
      localButtonBase.setData("style", localPageStyle);
      
      Transfer[] arrayOfTransfer = { TextTransfer.getInstance() };
      // Only the image part of the button starts a drag, and PaletteDragListener handles its
      // events.
      DragSource localDragSource;
      (
        
        localDragSource = 
        
        new DragSource(localButtonBase.imageLabel, 1)).setTransfer(arrayOfTransfer);
      
      localDragSource.addDragListener(new PaletteDragListener());
      
      this.thumbnails.add(localButtonBase);
      
      localButtonBase.addDisposeListener(this.disposeListener);
      // styles of the user category get a context menu to remove them
      if (userCategory) {
        // Each user style gets its own menu whose single item carries the style, so
        // StyleMenuSelectionListener knows which one to pass to deleteStyle.
        Menu localMenu = new Menu(getComposite().getShell(), 8);
        MenuItem localMenuItem;
        (localMenuItem = new MenuItem(localMenu, 8)).setData("style", localPageStyle);
        localMenuItem.setText("Entfernen");
        localMenuItem.addSelectionListener(new StyleMenuSelectionListener(this));
        localButtonBase.setMenu(localMenu);
      }
    }
    localScrolledContent.setContent(localComposite);
    
    localScrolledContent.setExpandHorizontal(true);
    localScrolledContent.setExpandVertical(true);
    
    localComposite.layout();
    localPShelfItem.getBody().layout();
  }
  
  /**
   * A style the page does not accept gets allowDND false and its description as tooltip; an
   * accepted one gets allowDND true and no tooltip. The shelf is built first if it never was, and
   * with no current page the flags stay as they are.
   */
  final void getTitle()
  {
    if (this.thumbnails == null) {
      stop();
    }
    Page localPage;
    if ((localPage = this.documentModel.getCurrentPage()) == null) {
      return;
    }
    
    for (ButtonBase localButtonBase : (ArrayList<ButtonBase>)this.thumbnails)
    {
      PageStyle localPageStyle;
      if (!localPage.accepts((
        localPageStyle = (PageStyle)localButtonBase
        .getData("style"))))
      {
        localButtonBase.setData("allowDND", Boolean.valueOf(false));
        localButtonBase.setToolTipText(localPageStyle
          .getDescription());
      }
      else
      {
        localButtonBase.setData("allowDND", 
          Boolean.valueOf(true));
        localButtonBase.setToolTipText(null);
      }
    }
  }
  
  /**
   * The style itself is not used; the kind value goes to a ShelfRefreshTask, so the rebuild
   * happens later on the display thread.
   */
  public final void apply(PageStyle paramPageStyle, int paramInt)
  {
    getDisplay().asyncExec(
      new ShelfRefreshTask(this, paramInt));
  }
  
  /**
   * Posts a flag update rather than a rebuild; getTitle asks the model for the current page
   * itself.
   */
  public final void onChanged(Page paramPage)
  {
    getDisplay().asyncExec(new ShelfUpdateTask(this));
  }
  
  /**
   * PaletteTabPanel calls this right after execute.
   */
  public final void reset()
  {
    this.documentModel.addPageListener(this);
    this.documentModel.addStyleApplier(this);
  }
}
