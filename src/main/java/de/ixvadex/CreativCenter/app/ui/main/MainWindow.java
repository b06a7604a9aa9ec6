/*
 * Builds and runs the application's main SWT shell. The constructor creates the shell, gets the
 * document model from MainApplication, wraps it in a ToolbarMenu and registers the window as a UI
 * listener on the MainController singleton. buildWindow then creates the menu bar, a top panel and
 * a three-pane sash (tool panel, thumbnail and page editor area, file browser), and opens the
 * shell maximized. UI events reach execute, which toggles the maximized preview on the display
 * thread. close detaches the panels, sets the flag that CloseListener checks and closes the shell.
 */
package de.ixvadex.CreativCenter.app.ui.main;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.ui.controller.Action;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.ToolbarMenu;
import de.ixvadex.CreativCenter.app.filebrowser.FileBrowser;
import de.ixvadex.CreativCenter.app.ui.main.menu.MenuController;
import de.ixvadex.CreativCenter.app.ui.main.keyboard.panel.ContentPanel;
import de.ixvadex.CreativCenter.app.preview.canvas.PageEditorPanel;
import de.ixvadex.CreativCenter.app.ui.main.statusbar.options.OptionsPanel;
import de.ixvadex.CreativCenter.app.bookview.thumbnail.ThumbnailStrip;
import de.ixvadex.CreativCenter.app.bookview.thumbnail.ZoomControlPanel;
import de.ixvadex.CreativCenter.app.toolpanel.ToolPanel;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.event.dispatch.Lifecycle;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.product.ProductInfo;
import de.ixvadex.layout.EmptyLayoutBuilder;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ViewForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public final class MainWindow implements Action
{
  private static PathSettings options = AppComponents.getInstance().getCoreComponent();
  public Shell shell;
  private Display display;
  private FileBrowser navigator;
  /**
   * Package-visible so ShellStateTask can read the document state; the constructor registers this
   * window with it as a UI listener.
   */
  final MainController eventBus = MainController.getInstance();
  /**
   * Package-visible for CloseListener, which fires this object's close handler when the user tries
   * to close the shell.
   */
  final ToolbarMenu controller;
  private SashForm splitter;
  private Composite contentArea;
  private OptionsPanel previewPanel;
  /**
   * Set only by close, just before shell.close; CloseListener cancels every close event while it
   * is false.
   */
  boolean closing = false;
  private Lifecycle statusBar;
  private ThumbnailStrip arrangeSection;
  private PageEditorPanel editSection;
  private final AppServices appModel;
  private MenuController menuBarController;
  private static final ThemeColors colors = AppComponents.getInstance().getThemeColors();

  /**
   * Creates the shell but no widgets; buildWindow must follow before any method that uses the
   * panels.
   */
  public MainWindow(Display display)
  {
    this.appModel = MainApplication.notifyItems();
    this.controller = new ToolbarMenu(this.appModel);
    this.display = display;
    this.shell = new Shell();
    this.eventBus.addUIListener(this);
  }

  /**
   * Call once after the constructor, on the display thread; until it runs, splitter, previewPanel,
   * arrangeSection, editSection, menuBarController and statusBar are null, and close or showStatus
   * would throw NullPointerException.
   */
  public final void buildWindow()
  {
    this.shell.setImage(ImageCache.loadImage(options.getIconShellFile()));
    this.shell.setBackground(colors.getWidgetBG());
    Menu menuBar = new Menu(this.shell, 2);
    this.shell.setMenuBar(menuBar);
    this.menuBarController = new MenuController(menuBar, appModel);

    // Top strip pinned to the left, right and top edges with no bottom attachment, so its height
    // is its preferred size.
    Composite layoutParent = new Composite(this.shell, 0);
    FormLayout layout = new FormLayout();
    this.shell.setLayout(layout);
    FormData layoutData = new FormData();

    layoutData.left = new FormAttachment(0);
    layoutData.right = new FormAttachment(100);
    layoutData.top = new FormAttachment(0);
    layoutParent.setLayoutData(layoutData);

    this.statusBar = new ContentPanel(layoutParent, this.appModel);

    Composite mainView = new Composite(this.shell, 0);
    mainView.setBackground(colors.getBodyBG());
    this.shell.setBackground(colors.getBodyBG());

    FormData mainViewLayoutData = new FormData();
    mainViewLayoutData.left = new FormAttachment(0);
    mainViewLayoutData.right = new FormAttachment(100);
    // Starts 5 pixels below the top strip and stretches to the shell's bottom edge.
    mainViewLayoutData.top = new FormAttachment(layoutParent, 5);
    mainViewLayoutData.bottom = new FormAttachment(100);
    mainView.setLayoutData(mainViewLayoutData);

    FillLayout fillLayout = new FillLayout();
    fillLayout.marginHeight = 0;
    fillLayout.marginWidth = 0;
    mainView.setLayout(fillLayout);

    this.splitter = new SashForm(mainView, 258);
    this.splitter.SASH_WIDTH = 5;
    this.splitter.setBackground(mainView.getBackground());

    SashForm sashForm = this.splitter;
    // First sash child, so it is the left pane and takes the first weight.
    ViewForm leftPanel = new ViewForm(sashForm, 8390656);

    CLabel headerLabel = new CLabel(leftPanel, 0);
    headerLabel.setText("Center-Manager");
    headerLabel.setImage(ImageCache.loadImage(options.getGroupIconFile()));
    headerLabel.setAlignment(16384);
    headerLabel.setFont(Fonts.mediumBoldFont);
    leftPanel.setTopLeft(headerLabel);

    Composite filePanelHolder = new Composite(leftPanel, 0);
    leftPanel.setContent(filePanelHolder);
    filePanelHolder.setBackground(colors.getWidgetBG());

    new ToolPanel(filePanelHolder);

    Composite splitterParent = this.splitter;
    // Second sash child: a FormLayout area that stacks thumbnails, zoom controls, the page editor
    // and the options panel from top to bottom.
    this.contentArea = new Composite(splitterParent, 0);
    this.contentArea.setBackground(splitterParent.getBackground());

    FormLayout splitterLayout = new FormLayout();
    this.contentArea.setLayout(splitterLayout);

    Composite thumbnailHolder = new Composite(this.contentArea, 0);

    FormData thumbnailHolderLayoutData = new FormData();
    thumbnailHolderLayoutData.left = new FormAttachment(0);
    thumbnailHolderLayoutData.right = new FormAttachment(100);
    thumbnailHolderLayoutData.top = new FormAttachment(0);
    thumbnailHolder.setLayoutData(thumbnailHolderLayoutData);
    thumbnailHolder.setBackground(this.contentArea.getBackground());

    EmptyLayoutBuilder thumbnailHolderLayout = new EmptyLayoutBuilder(thumbnailHolder);

    this.arrangeSection = new ThumbnailStrip(this.appModel, thumbnailHolderLayout);
    // reset runs before the listeners are attached; close removes them again with removeListeners.
    this.arrangeSection.reset();
    this.arrangeSection.addListeners();

    Composite thumbnailSizeComponent = new Composite(this.contentArea, 0);

    FormData thumbnailSizeComponentLayout = new FormData();
    thumbnailSizeComponentLayout.left = new FormAttachment(0);
    thumbnailSizeComponentLayout.right = new FormAttachment(100);
    thumbnailSizeComponentLayout.top = new FormAttachment(thumbnailHolder, 5);
    thumbnailSizeComponent.setLayoutData(thumbnailSizeComponentLayout);
    thumbnailSizeComponent.setBackground(this.contentArea.getBackground());

    new ZoomControlPanel(thumbnailSizeComponent);

    Composite previewComponent = new Composite(this.contentArea, 0);

    this.previewPanel = new OptionsPanel(this.contentArea, 0);

    FormData previewOptionPanelLayoutData = new FormData();
    previewOptionPanelLayoutData.left = new FormAttachment(0, 5);
    previewOptionPanelLayoutData.right = new FormAttachment(100, -5);
    previewOptionPanelLayoutData.top = new FormAttachment(thumbnailSizeComponent, 5);
    // The bottom attaches to the options panel's top edge, so the editor fills the space between
    // the zoom row and the options panel, inset 5 pixels on each side.
    previewOptionPanelLayoutData.bottom = new FormAttachment(this.previewPanel, 0);
    previewComponent.setLayoutData(previewOptionPanelLayoutData);
    previewComponent.setBackground(this.contentArea.getBackground());

    EmptyLayoutBuilder previewEditorLayout = new EmptyLayoutBuilder(previewComponent);

    this.editSection = new PageEditorPanel(this.appModel, previewEditorLayout);

    FormData previewOptionPanelLayoutData2 = new FormData();
    previewOptionPanelLayoutData2.left = new FormAttachment(0);
    previewOptionPanelLayoutData2.right = new FormAttachment(100);
    previewOptionPanelLayoutData2.bottom = new FormAttachment(100);
    this.previewPanel.setLayoutData(previewOptionPanelLayoutData2);
    // The editor is activated only after its layout is built; close deactivates it.
    this.editSection.buildLayout();
    this.editSection.activate();

    // Applies the form attachments now that every child of the content area exists.
    this.contentArea.layout();

    this.navigator = new FileBrowser(this.splitter, AppProperties.getSystemProperties(), this.appModel);

    // SashForm needs exactly one weight per child (the left pane, the content area and whatever
    // FileBrowser added) or it throws IllegalArgumentException; 20/60/20 gives the middle pane
    // three fifths of the width.
    this.splitter.setWeights(new int[] { 20, 60, 20 });

    this.shell.setText(ProductInfo.getInstance().getProductName().toString());

    this.shell.setMaximized(true);

    this.shell.open();

    // Event type 21 is SWT.Close; the listener is added last, after the shell is open.
    this.shell.addListener(21, new CloseListener(this));
  }

  /**
   * Does nothing before buildWindow or once the sash or content area is disposed. true lets the
   * content area fill the sash and hides the options panel; false restores every pane.
   */
  public final void setPreviewMaximized(boolean paramBoolean)
  {
    if (this.splitter == null) return;
    if (this.contentArea == null) return;
    if ((this.splitter.isDisposed()) || (this.contentArea.isDisposed())) {
      return;
    }
    if (paramBoolean) {
      this.splitter.setMaximizedControl(this.contentArea);
      this.previewPanel.setVisible(false);
    } else {
      this.splitter.setMaximizedControl(null);
      this.previewPanel.setVisible(true);
    }
  }

  /**
   * Called by MainController as a UI listener; asyncExec queues the check on the display thread,
   * so the state is read when the task runs, not when the event fired.
   */
  public final void execute()
  {
    this.display.asyncExec(new ShellStateTask(this));
  }

  /**
   * A null title leaves only the product name; with a product name of X and a title of Album the
   * shell reads "X - Album".
   */
  public final void setTitleSuffix(String documentTitle)
  {
    String localFrameTitle = ProductInfo.getInstance().getProductName().toString();

    if (documentTitle != null) {
      localFrameTitle = new StringBuilder(String.valueOf(localFrameTitle)).append(" - ").append(documentTitle).toString();
    }
    this.shell.setText(localFrameTitle);
  }

  /**
   * The closing flag is set right before shell.close so CloseListener lets that close through; set
   * later, the listener would cancel the close and fire the close handler again.
   */
  public final void close() {
    if (navigator != null) {
      navigator.refresh();
    }
    this.arrangeSection.removeListeners();
    this.editSection.deactivate();

    this.menuBarController.start();
    this.statusBar.start();

    this.closing = true;

    this.shell.close();
  }

  public final void activate() {
    this.shell.setActive();
  }

  public final void showStatus(String statusMessage) {
    this.previewPanel.setStatus(statusMessage);
  }

  public final Object getShell() {
    return this.shell;
  }
}
