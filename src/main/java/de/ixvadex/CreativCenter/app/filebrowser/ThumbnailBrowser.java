/*
 * Shows the image files of one folder as a wrapping grid of clickable thumbnail buttons inside a
 * titled, scrollable frame, with a popup and toolbar menu for refresh, select-all, insert and
 * thumbnail size. loadFolder rebuilds the buttons and menu for a path, and refreshStates then
 * marks each thumbnail from the data source's per-file counts and hands the list to a background
 * loader thread. The thumbnails list, thumbWidth and currentPath are shared by the selection,
 * resize and sync methods, so loadFolder must run before them. Any new folder load or resize
 * interrupts the running loader first.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.ImportImagesAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.InsertImageAction;
import de.ixvadex.CreativCenter.app.ui.AppController;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.ImageUtil;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.basic.ui.ImageBuffer;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ScrolledContent;
import de.ixvadex.settings.ColorScheme;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.undo.PageEditor;
import de.ixvadex.doc.StrokeConfig;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.views.ViewNode;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tracker;

public final class ThumbnailBrowser extends BaseComposite
{
  /**
   * Shared by all instances and read for the image, icon and badge file locations.
   */
  private static PathSettings settings
    = AppComponents.getInstance().getCoreComponent();

  private static final ThemeColors theme
    = AppComponents.getInstance().getThemeColors();

  private final ViewForm frame;
  private final Composite body;

  Tracker tracker;

  protected ManagedContext loaderOne;
  protected ManagedContext loaderTwo;

  /**
   * Static, so one instance is shared by every browser.
   */
  static ImageBuffer syncLock = new ImageBuffer();

  private final Composite scrollHost;
  private ScrolledContent scroller;

  Composite thumbPane;

  Image placeholderImage;
  /**
   * Holds the ButtonBase of each added thumbnail in display order; its index equals the "p" data
   * stored on the button.
   */
  ArrayList thumbnails;
  private Properties props;

  PageEditor dataSource;
  private final BufferedImage badgeImage;
  private String currentPath;

  protected int thumbWidth;
  protected int thumbHeight;


  Display display2 = getDisplay();

  /**
   * Each listener is created once and attached to every thumbnail button, or to the pane, so all
   * buttons share the same handler instance.
   */
  private final MouseListener canvasClickListener
    = new RubberBandListener(this);

  AppController navigator = AppController.getInstance();
  private final MouseTrackListener trackListener = new ThumbnailHoverListener(this);

  private final MouseListener thumbClickListener
    = new ThumbnailMouseListener(this);

  MenuItem selectAllItem;

  private MenuItem insertItem;
  private ColorScheme colorScheme = AppComponents.getInstance().getEntryComponent();
  /**
   * Volatile because the thread is started here and may be read from other callers when
   * interrupted.
   */
  private volatile Thread loaderThread;

  /**
   * Mode 2 clears the button, mode 8 toggles it, and any other value sets it; for example
   * selectRange passes 16, which falls to the default and checks the button.
   */
  static void applyCheckMode(ButtonBase button, int mode)
  {
    boolean checked;
    int unused = 0;

    switch( mode )
    {
      case 2:
        checked = false;
        break;

      case 8:
        checked = !button.isSelected();
        break;

      default:
        checked = true;
        break;
    }

    button.setSelected(checked);
  }

  protected ThumbnailBrowser
  (ViewNode parent, Properties props, PageEditor dataSource)
  {
    // The parent view's widget must be a Composite, or this cast throws a ClassCastException.
    super((Composite) parent.getWidget());

    this.dataSource = dataSource;
    this.props = props;

    this.frame = new ViewForm(getComposite(), SWT.BORDER|SWT.FLAT);
    this.body = new Composite(this.frame, SWT.NONE);

    this.scrollHost = new Composite(this.body, SWT.NONE);


    String picFile = settings.getIconPicUsedFile();
    this.badgeImage = ImageUtil.readImage(picFile);

    // A missing badge is only logged; createThumbnail will then draw a null badge image.
    if( this.badgeImage == null )
      DebugLog.log(picFile + " not found", 2, this);

    String property;
    // Reads the size saved by setThumbWidth; a non-numeric value throws NumberFormatException from
    // parseInt.
    if( (property = props.getProperty("thumbWidth")) != null )
      this.thumbWidth = Integer.parseInt(property);

    // Covers both an absent property and a stored "0", giving the medium size of 96.
    if( this.thumbWidth == 0 )
      this.thumbWidth = 96;

    this.loaderOne
      = new ImportImagesAction(dataSource).getValue();

    this.loaderTwo
      = new InsertImageAction(dataSource).getValue();

    buildLayout();
  }

  /**
   * Builds the widget tree once: header label and body in the ViewForm, a bordered host, the
   * scroller, and the white thumbnail pane the scroller displays.
   */
  public final void buildLayout()
  {
    CLabel label;
    (label = new CLabel(this.frame, SWT.NONE)).setText("Meine Bilder");
    label.setImage(ImageCache.loadImage(new StringBuilder(String.valueOf(settings.getDirImages())).
      append("icons/head.png").
      toString()));
    // 16384 is SWT.LEFT.
    label.setAlignment(16384);
    label.setFont(Fonts.mediumBoldFont);
    this.frame.setTopLeft(label);

    this.frame.setContent(this.body);

    GridLayout layout;
    (layout = new GridLayout()).marginHeight = 4;
    layout.marginWidth = 4;
    layout.numColumns = 1;
    layout.horizontalSpacing = 4;
    layout.verticalSpacing = 4;
    this.body.setLayout(layout);

    GridData data;
    (data = new GridData(1808)).grabExcessHorizontalSpace = true;
    data.grabExcessVerticalSpace = true;
    // The host's one-pixel margin set below lets this background show as a border around the
    // scroller.
    this.scrollHost.setBackground(theme.getWidgetBorder());
    this.scrollHost.setLayoutData(data);

    GridLayout scrollLayout;
    (scrollLayout = new GridLayout()).horizontalSpacing = 0;
    scrollLayout.verticalSpacing = 0;
    scrollLayout.numColumns = 1;
    scrollLayout.marginHeight = 1;
    scrollLayout.marginWidth = 1;
    this.scrollHost.setLayout(scrollLayout);

    this.scroller = new ScrolledContent(this.scrollHost, 512);
    this.scroller.setExpandHorizontal(true);
    this.scroller.setExpandVertical(true);

    GridData scrollData;
    (scrollData = new GridData(1808)).grabExcessHorizontalSpace = true;
    scrollData.grabExcessVerticalSpace = true;
    this.scroller.setLayoutData(scrollData);

    this.thumbPane = new Composite(this.scroller, SWT.NONE);
    this.thumbPane.setBackground(theme.getWhite());
    // Clicks on empty pane space go to the rubber-band listener, while clicks on buttons go to the
    // thumbnail listener attached in loadFolder.
    this.thumbPane.addMouseListener(this.canvasClickListener);

    this.scroller.setContent(this.thumbPane);

    RowLayout thumbLayout;
    (thumbLayout = new RowLayout(256)).marginHeight = 0;
    thumbLayout.marginWidth = 0;
    thumbLayout.spacing = 3;
    thumbLayout.pack = false;
    thumbLayout.wrap = true;
    this.thumbPane.setLayout(thumbLayout);

    this.body.layout();
  }

  /**
   * Re-lists the last folder; if that is null, loadFolder only clears the pane.
   */
  protected final void reload()
  {
    loadFolder(this.currentPath);
  }

  protected final void loadFolder(String folderPath)
  {
    this.currentPath = folderPath;

    // The old loader would otherwise keep filling buttons that are about to be disposed.
    if( this.loaderThread != null )
      this.loaderThread.interrupt();

    Control[] children = this.thumbPane.getChildren();

    for( int childIndex = 0; childIndex < children.length; childIndex++ )
    {
      Control control;
      (control = children[childIndex]).dispose();
    }

    // Leaves the old menu and toolbar in place and shows an empty pane.
    if( this.currentPath == null )
      return;

    ThumbnailBrowser browser = this;
    Shell shell = browser.getComposite().getShell();

    // The menu and toolbar are rebuilt on every load, so the previous ones are disposed first to
    // avoid stacking duplicates.
    if( this.thumbPane.getMenu() != null )
      this.thumbPane.getMenu().dispose();

    if( browser.frame.getTopRight() != null )
      browser.frame.getTopRight().dispose();

    // Style 8 is SWT.POP_UP; the item styles below are PUSH (8), SEPARATOR (2), CHECK (32),
    // CASCADE (64) and RADIO (16).
    Menu menu = new Menu(shell, 8);

    MenuItem item;

    (item = new MenuItem(menu, 8)).setText("Aktualisieren");
    item.setData("action", "78");

    new MenuItem(menu, 2);

    browser.selectAllItem = new MenuItem(menu, 32);
    browser.selectAllItem.setText("Alle markieren");
    browser.selectAllItem.setData("action", "79");

    browser.insertItem = new MenuItem(menu, 8);
    browser.insertItem.setText("Markierte Einfügen");
    browser.insertItem.setData("action", "80");

    MenuItem previewItem;
    (previewItem = new MenuItem(menu, 64)).setText("Vorschaubilder");

    Menu subMenu = new Menu(previewItem);
    previewItem.setMenu(subMenu);

    // Each radio item is pre-selected when it matches the current thumbWidth; a width other than
    // 64, 96 or 128 leaves all three unselected.
    MenuItem small, medium, large;
    (small = new MenuItem(subMenu, 16)).setText("klein");
    small.setData("action", "77");
    small.setData("thumbWidth", String.valueOf(64));
    small.setSelection(browser.thumbWidth == 64);

    (medium = new MenuItem(subMenu, 16)).setText("mittel");
    medium.setData("action", "77");
    medium.setData("thumbWidth", String.valueOf(96));
    medium.setSelection(browser.thumbWidth == 96);

    (large = new MenuItem(subMenu, 16)).setText("groß");
    large.setData("action", "77");
    large.setData("thumbWidth", String.valueOf(128));
    large.setSelection(browser.thumbWidth == 128);

    // 8388608 is SWT.FLAT; the single dropdown button opens the same menu as the pane's
    // right-click.
    ToolBar bar = new ToolBar(browser.frame, 8388608);

    ToolItem dropdown;
    (dropdown = new ToolItem(bar, 8)).setImage
    (ImageCache.loadImage(new StringBuilder(String.valueOf(settings.getIconsDir())).
      append("bilder_dropdown.png").
      toString()));

    dropdown.addSelectionListener(new DropdownMenuListener(browser, menu));

    browser.frame.setTopRight(bar);

    ToolbarSelectionListener actionListener = new ToolbarSelectionListener(browser);

    item.addSelectionListener(actionListener);
    browser.selectAllItem.addSelectionListener(actionListener);
    browser.insertItem.addSelectionListener(actionListener);

    small.addSelectionListener(actionListener);
    medium.addSelectionListener(actionListener);
    large.addSelectionListener(actionListener);

    this.thumbPane.setMenu(menu);

    // The placeholder file name follows the width, for example width 96 gives the images directory
    // plus "thumb96.gif".
    this.placeholderImage = ImageCache.loadImage
    (String.valueOf
      (settings.getDirImages() + "thumb" + this.thumbWidth + ".gif"));

    boolean rootListing = false;
    File[] files;

    // When the path cannot be listed, the file system roots are listed instead and currentPath is
    // cleared; with rootListing set, the loop below adds no buttons.
    if( (files = FileUtils.listFiles(this.currentPath)) == null )
    {
      this.currentPath = null;
      files = File.listRoots();

      rootListing = true;
    }

    // Counts only the buttons actually added, so skipped files leave no gaps in the "p" indices.
    Integer thumbIndex = Integer.valueOf(0);

    thumbnails = new ArrayList();

    Transfer[] transfers = new Transfer[] { FileTransfer.getInstance() };

    for( int fileIndex = 0; fileIndex < files.length; fileIndex++ )
    {
      String path;

      // Only readable regular files whose path has at least three characters are considered, and
      // ThumbnailInfo then decides whether the type is supported.
      if( !rootListing
        && files[fileIndex].canRead()
        && files[fileIndex].isFile()
        && (path = files[fileIndex].getPath()).length() >= 3 )
      {
        ThumbnailInfo info;
        if( (info = new ThumbnailInfo(files[fileIndex])).isSupported() )
        {
          ButtonBase button
            = new ButtonBase(this.thumbPane, this.placeholderImage, "", false);

          info.control = button;

          button.setData("p", thumbIndex);
          button.setData("thumbinfo", info);

          button.addMouseListener(this.thumbClickListener);
          button.addMouseTrackListener(this.trackListener);

          // Dragging a thumbnail's image label offers the file as a copy through the system file
          // transfer type.
          DragSource dragSource
            = new DragSource(button.imageLabel, DND.DROP_COPY);

          dragSource.setTransfer(transfers);

          dragSource.addDragListener(new ThumbnailDragSourceListener(this));

          this.thumbnails.add(button);
          thumbIndex = Integer.valueOf(thumbIndex.intValue() + 1);
        }
      }
    }

    // The pane is laid out before the scroller is packed so that the scroller measures the new
    // button set.
    this.thumbPane.layout();
    this.scroller.pack();
    this.scroller.layout();
    this.scrollHost.layout();

    refreshStates();
  }

  /**
   * Returns a size-by-size RGB image with no alpha channel: white background, the image centred,
   * an optional badge in the lower right, and a one-pixel border.
   */
  public final BufferedImage createThumbnail
  (BufferedImage image, int size, boolean withBadge)
  {
    BufferedImage thumb
      = new BufferedImage(size,
        size,
        BufferedImage.TYPE_INT_RGB);

    Graphics2D g = thumb.createGraphics();

    Rectangle2D.Float bounds = new Rectangle2D.Float(0.0F, 0.0F, size - 1, size - 1);

    g.setComposite(AlphaComposite.Src);
    g.setColor(Color.WHITE);
    g.fill(bounds);

    g.setComposite(AlphaComposite.SrcOver);

    // Centres by half the size difference; for size 96 and an 80x60 image the offset is (8, 18),
    // and an image larger than size gets negative offsets and is cropped.
    g.drawImage
      (image, (int) Math.round((size - image.getWidth()) * 0.5D),
        (int) Math.round((size - image.getHeight()) * 0.5D),
        null);

    if( withBadge )
    {
      // The badge's top-left corner sits 20 pixels in from the right and bottom, for example at
      // (76, 76) for size 96.
      int badgeX;
      int badgeY = badgeX = size - 20;

      g.drawImage(this.badgeImage, badgeX, badgeY, null);
    }

    g.setStroke(StrokeConfig.solidStroke);
    g.setColor(this.colorScheme.getWidgetBorder());

    g.draw(bounds);
    g.dispose();
    // Flushes the source image once it is drawn, so callers should not expect it to keep its
    // cached resources.
    image.flush();

    return thumb;
  }

  /**
   * Replaces the loaderThread reference without interrupting any thread already running;
   * loadFolder, setThumbWidth and detach interrupt it before their own work.
   */
  private void startLoader(ArrayList list)
  {
    this.loaderThread = new ThumbnailLoaderThread(this, list);

    if( this.loaderThread != null )
      this.loaderThread.start();
  }

  /**
   * Marks each thumbnail from the data source's counts for the current folder and queues all of
   * them for loading, not just the changed ones.
   */
  private void refreshStates()
  {
    HashMap map
      = ((AppServices) this.dataSource).countMarks(this.currentPath);

    ArrayList list = new ArrayList();

    for( Iterator iterator = this.thumbnails.iterator(); iterator.hasNext(); )
    {
      ButtonBase button;
      ThumbnailInfo data
        = (ThumbnailInfo) (button = (ButtonBase) iterator.next()).getData("thumbinfo");

      list.add(data);

      data.setSelected(isMarked(map, data.getFileName()));
    }

    startLoader(list);
  }

  /**
   * A null map, a missing name or a count of zero all count as unmarked; only a count above zero
   * marks the file.
   */
  private static boolean isMarked(HashMap map, String fileName)
  {
    if( map == null )
      return false;

    Integer count;
    if( (count = (Integer) map.get(fileName)) == null )
      return false;

    return count.intValue() > 0;
  }

  public final void refreshAsync()
  {
    // Defers the refresh to the UI thread, so it can be called from a background thread.
    this.display2.asyncExec(new RefreshRunnable(this));
  }

  /**
   * Shows the text in the status line of the main window.
   */
  final void showHint(String text)
  {
    this.navigator.showStatus(text);
  }

  /**
   * Unlike refreshStates, only thumbnails whose mark changed are sent to the loader; if one of ten
   * changed, the loader gets one entry.
   */
  public final void syncChecked()
  {
    ArrayList list = new ArrayList();

    HashMap map
      = ((AppServices) this.dataSource).countMarks(this.currentPath);

    for( Iterator iterator = this.thumbnails.iterator(); iterator.hasNext(); )
    {
      ButtonBase button;
      if( (button = (ButtonBase) iterator.next()) != null )
      {
        ThumbnailInfo data;
        Boolean marked = isMarked
          (map, (data = (ThumbnailInfo) button.getData("thumbinfo")).getFileName());

        if( data.isSelected() != marked.booleanValue() )
        {
          data.setSelected(marked.booleanValue());

          list.add(data);
        }
      }
    }

    startLoader(list);
  }

  public final void setThumbWidth(int width)
  {
    if( this.loaderThread != null )
      this.loaderThread.interrupt();

    this.thumbWidth = width;
    // Storing the width in the properties makes the next constructor start with this size.
    this.props.setProperty("thumbWidth", String.valueOf(width));

    this.placeholderImage
      = ImageCache.loadImage
      (String.valueOf
        (settings.getDirImages() + "thumb" + this.thumbWidth + ".gif"));

    // thumbnails stays null until the first loadFolder, so a resize before then only updates the
    // width and placeholder.
    if( this.thumbnails != null )
    {
      for( Iterator iterator = this.thumbnails.iterator(); iterator.hasNext(); )
      {
        ButtonBase button;
        if( ((button = (ButtonBase) iterator.next()) != null)
          && !button.isDisposed() )
          button.setImage(this.placeholderImage);
      }
    }

    // The scroll step is one thumbnail plus 9 pixels, for example 105 for width 96.
    this.scroller.setIncrements(this.thumbWidth + 9, this.thumbWidth + 9);

    this.thumbPane.layout();
    this.scroller.pack();
    this.scroller.layout();
    this.scrollHost.layout();

    refreshStates();
  }

  /**
   * Casts the data source to AppServices, so a data source of another type fails here with a
   * ClassCastException.
   */
  public final void attach()
  {
    ((AppServices) this.dataSource).registerBrowser(this);
  }

  public final void detach()
  {
    if( this.loaderThread != null )
      this.loaderThread.interrupt();

    ((AppServices) this.dataSource).unregisterBrowser(this);
  }

  /**
   * Keeps the menu's check item in step with the buttons; the menu item may be missing or disposed
   * after a failed or pending load.
   */
  final void setAllSelected(boolean checked)
  {
    ThumbnailBrowser browser = this;
    if( browser.selectAllItem != null && !browser.selectAllItem.isDisposed() )
      browser.selectAllItem.setSelection(checked);

    for( Iterator iterator = browser.thumbnails.iterator(); iterator.hasNext(); )
    {
      ButtonBase button;
      if( ((button = (ButtonBase) iterator.next()) != null)
        && !button.isDisposed() )
        button.setSelected(checked);
    }
  }

  // Applies the mode to every thumbnail inside the area and returns the index of the last one hit, or -1.
  final int selectRectangle(Rectangle area, int mode)
  {
    ThumbnailBrowser browser = this;
    int lastIndex = -1;

    for( int index = 0; index < browser.thumbnails.size(); index++ )
    {
      ButtonBase button;
      Rectangle bounds;
      if( (button = (ButtonBase) browser.thumbnails.get(index)) != null
        && !button.isDisposed()
        && (bounds = button.getBounds()).intersects(area) )
      {
        applyCheckMode(button, mode);
        lastIndex = index;
      }
    }

    return lastIndex;
  }

  /**
   * Static helpers that take the browser as an argument and forward to navigator.openPath and
   * applyCheckMode.
   */
  static void openInNavigator(ThumbnailBrowser browser, String path)
  {
    browser.navigator.openPath(path);
  }

  static void checkButton(ThumbnailBrowser browser, ButtonBase button, int mode)
  {
    applyCheckMode(button, mode);
  }

  // The passed mode is ignored; every thumbnail in the range is checked.
  final void selectRange(int from, int to, int mode)
  {
    ThumbnailBrowser browser = this;
    int rangeMode = 16;

    // Swapping the bounds lets a range be given in either direction, for example (7, 3) becomes 3
    // to 7.
    if( to < from )
    {
      int swap = to;
      to = from;
      from = swap;
    }

    if( from >= 0 && to <= browser.thumbnails.size() )
    {
      for( int index = from; index <= to; index++ )
      {
        ButtonBase button;
        if( (button = (ButtonBase) browser.thumbnails.get(index)) != null
          && !button.isDisposed() )
          applyCheckMode(button, rangeMode);
      }
    }
  }
}
