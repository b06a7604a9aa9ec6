/*
 * Draws the current page into a layer tree and keeps the selected element's resize handles in step
 * with page, element and view-setting changes. The constructor builds the tree, creates the
 * context menu entries and wires mouse, drop and drag handling into the DragHost; getTitle
 * registers the canvas as a listener with the application services and controller, and stop
 * removes those registrations. Page assignment refills the backdrop layers, while node changes and
 * execute rebuild the selection through updateSelection, which fills hitTargets for beginDragAt
 * and isHandleAt. Most changes end with getLabel, which asks the DragHost for a repaint.
 */
package de.ixvadex.CreativCenter.app.preview.canvas;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.Action;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.VisibilityListener;
import de.ixvadex.CreativCenter.app.placeholder.actions.ApplyStyleAction;
import de.ixvadex.CreativCenter.app.placeholder.actions.SetPropertiesAction;
import de.ixvadex.CreativCenter.app.editor.navigation.selectors.NextPageSelector;
import de.ixvadex.CreativCenter.app.editor.navigation.selectors.NullPageSelector;
import de.ixvadex.CreativCenter.app.editor.navigation.selectors.PreviousPageSelector;
import de.ixvadex.CreativCenter.app.editor.navigation.selectors.SelectedPageSelector;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.PropertiesAction;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.TextEditorOpener;
import de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors.ImageEditorOpener;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.image.SwapContentOption;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.ApplyFrameAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.ApplyMaskAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.ImportImagesAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.InsertImageAction;
import de.ixvadex.CreativCenter.app.ui.dnd.OffsetDropTarget;
import de.ixvadex.CreativCenter.app.ui.main.menu.SelectionMenu;
import de.ixvadex.CreativCenter.app.ui.canvas.DragHost;
import de.ixvadex.CreativCenter.app.ui.canvas.ViewHost;
import de.ixvadex.CreativCenter.app.render.DemoWatermark;
import de.ixvadex.CreativCenter.app.render.RulerLayer;
import de.ixvadex.CreativCenter.app.render.SelectionLayer;
import de.ixvadex.CreativCenter.app.render.TooltipLayer;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.doc.DocConfig;
import de.ixvadex.doc.StrokeConfig;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.page.PageBackdrop;
import de.ixvadex.doc.pagecontent.PageElement;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.document.model.ops.PageChangeListener;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.document.model.ops.PageAssignListener;
import de.ixvadex.undo.PageListener;
import de.ixvadex.actions.page.DocumentEditor;
import de.ixvadex.settings.ColorScheme;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.positions.OffsetPositionListener;
import de.ixvadex.framework.mvc.views.AbstractCompositeView;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.canvas.items.GridModel;
import de.ixvadex.canvas.items.ImageItem;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ResizeHandle;
import de.ixvadex.canvas.items.ZoomableItem;
import de.ixvadex.render.layer.ChildLayer;
import de.ixvadex.render.layer.ColoredLayer;
import de.ixvadex.render.layer.GroupLayer;
import de.ixvadex.render.layer.ImageLayer;
import de.ixvadex.render.measure.Painter;
import de.ixvadex.ui.listener.AsyncDisplayProxy;
import de.ixvadex.ui.menu.MenuAdapter;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;

/**
 * Preview canvas of the page editor.
 * 
 * Builds the paint pipeline (backdrop, grid, page fore- and backgrounds,
 * hover, selection, bounds and tooltip layers) and follows page and
 * element changes of the application context.
 *
 * User actions such as hit testing, dragging and drop handling
 * are run asynchronously on the UI thread.
 */

@SuppressWarnings("all")
public final class PreviewCanvas extends BaseComposite
implements VisibilityListener,
           Action,
           PageChangeListener,
           PageListener,
           NodeChangeListener,
           PageAssignListener,
           Painter
{
  /**
   * Selection menu whose context and entries fill the popup built in showContextMenu.
   */
  final AbstractCompositeView menuHost;
  private static ColorScheme settings = AppComponents.getInstance().getEntryComponent();
  
  /**
   * True until onVisibilityChanged reports the canvas visible; afterwards it is set to the inverse
   * of each reported visibility.
   */
  volatile boolean paused = true;
	
	// image area scaled to
  double zoom;
  
	// image grid (editor)
	private GridModel viewState;
	
	/*canvas buffer */
	private ColoredLayer bufferImage;

	// background layer
	private ColoredLayer editorBackground;
	
	// page background layers
	private ChildLayer dpBackground;
	
	// page foreground layers
	private ChildLayer dpForeground;
	
	// image grid
	private ChildLayer editorRaster;
	
	// interaction layers
	private ChildLayer extraLayer;
 	
	ChildLayer hover;
	/**
	 * Holds the active PageElementNode and, in UI mode 46, its handle items; updateSelection
	 * clears and refills it.
	 */
	ChildLayer selection;
	
	// canvas bounds and rulers
	private ChildLayer canvasBounds;
	
	// tooltips
	ChildLayer tooltip;
	/**
	 * Quality hints from UiSettings, shared by both image layers and set on every Graphics2D that
	 * paint receives.
	 */
	private Map renderingHints;
	
	// layer root renderer
	private final GroupLayer rootLayer;
	
	// view settings
	final UiSettings viewSettings;
	
	// selected element
	PageElementNode activeItem;	

	// image drag handler element
  ImageItem dragHandler;
	
	// page rules, size frame
	private SelectionLayer frameOverlay;
	
  // instance used for reRendering
	private ViewHost repainter;
	
	// screen area
	int width;
	/**
	 * Last non-zero canvas size seen by paint.
	 */
	int height;
	
	TooltipLayer helper;

	// context menu entries
	public ManagedContext selectPageEntry;
	public ManagedContext insertImageEntry;
	public ManagedContext importImagesEntry;
	public ManagedContext applyStyleEntry;
	public ManagedContext swapContentEntry;
	public ManagedContext applyMaskEntry;
	public ManagedContext applyFrameEntry;
	public ManagedContext setPropertiesEntry;
	public ManagedContext applyPlaceholderEntry;
	public ManagedContext removePlaceholderEntry;
	public ManagedContext resetPlaceholderEntry;

	// page navigation by key (Tab, Shift+Tab, Esc); held here, as the key registry holds them weakly
	private ManagedContext nextPageEntry;
	private ManagedContext previousPageEntry;
	private ManagedContext nullPageEntry;

	/**
	 * Handle items of the current selection, in creation order; null until updateSelection first
	 * runs in mode 46, and read or changed only inside the synchronized methods of this class.
	 */
	volatile List hitTargets;
	
	// displayed page
	volatile Page currentPage;
	
	/**
	 * Wraps the PageMouseHandler; execute gives it the negative gutter offset.
	 */
	private OffsetPositionListener inputHandler;
	
	private OffsetDropTarget scroller;
	/**
	 * Added as the last child of the interaction branch and centred on the canvas in each paint.
	 */
	private final ZoomableItem panTransform = new DemoWatermark();
	
	private final MainController listenerHub = MainController.getInstance();
	
	// page rules renderer
	private RulerLayer overlay;
	/**
	 * Finds elements by point and supplies the page background and foreground layers; its opacity
	 * is lowered to 0.7 while an element is selected.
	 */
	private final PageBackdrop backdrop;
	final AppServices appContext;	
	
	public PreviewCanvas(ViewNode parentNode, AppServices applicationContext, DragHost dragTrapper)
	{
	  super((Composite) parentNode.getWidget());
	  
	  this.appContext = applicationContext;
	  this.menuHost = new SelectionMenu(applicationContext, 0);
	  this.backdrop = new PageBackdrop(true);    
    this.viewSettings = UiSettings.getInstance();
    
    // root layer for rendering on swt canvas
    this.rootLayer = new GroupLayer("lr");
    
    // background, backdrop
    this.editorBackground = new ImageLayer("lBG");
    
    // buffer layer
    this.bufferImage = new ImageLayer("buf");
    
    // rendering hints
    this.renderingHints = UiSettings.getQualityHintsOn();
        
    // Both image layers get the same hints map.
    this.editorBackground.setRenderingHints(renderingHints);
    
    this.bufferImage.setRenderingHints(renderingHints);
    
    // page backgrounds
    this.dpBackground = new ChildLayer("dpbg");
    
    // page foregrounds
    this.dpForeground = new ChildLayer("dpfg");
    
    // grid
    this.editorRaster = new ChildLayer("raster");;
    
    // container for interaction layers
    this.extraLayer = new ChildLayer("layerExtra");
    
    // hover content
    this.hover = new ChildLayer("hover");;
    
    /* selection operations */
    this.selection = new ChildLayer("selection");;
    
    // canvas bounds
    this.canvasBounds = new ChildLayer("canvas bounds");
    
    // tooltips
    this.tooltip = new ChildLayer("tooltip");
        
    // reset
    rootLayer.clearChildren();
    
    // reset
    bufferImage.clearChildren();

    // The buffer is the root's only child; the background branch is added before the interaction
    // branch.
    rootLayer.addChild(bufferImage);
    bufferImage.addChild(editorBackground);
    bufferImage.addChild(this.extraLayer);
    
    editorBackground.setBackground(settings.getBodyBackground());
    
    // Page backgrounds, grid and page foregrounds go into the background layer in this order.
    editorBackground.addChild(dpBackground);
    
    // image raster
    editorBackground.addChild(editorRaster);
    
    editorBackground.addChild(dpForeground);

    // Interaction children in order: hover, selection, canvas bounds, tooltip, then the watermark.
    this.extraLayer.addChild(hover);
     
    this.extraLayer.addChild(selection);
    
    this.extraLayer.addChild(canvasBounds);
    
    this.extraLayer.addChild(tooltip);
    
    this.extraLayer.addChild(panTransform);
        
    // Selection effects are set up only when the document feature flag is on.
    if (DocConfig.isFeatureEnabled())
    {
      selection.initEffects();
    }
    
    // Grid spacing comes from the raster setting with a solid stroke; execute later overwrites
    // spacing and snap from the view settings.
    this.viewState = new GridModel(settings.getRaster(), StrokeConfig.solidStroke);
   
    // hand the grid to an existing drag handler
    if (dragHandler != null) dragHandler.setGrid(viewState);
           
    // grid layer
    this.editorRaster.addChild(viewState.createItem(editorRaster));
    
    // page editor selection; each page selector has a component of its own, so its key is its own
    this.selectPageEntry = new SelectedPageSelector((AppServices) applicationContext, new DefaultComponent());
    
    // insert image
    this.insertImageEntry = new InsertImageAction((AppServices) applicationContext).getValue();
    
    this.importImagesEntry = new ImportImagesAction((AppServices) applicationContext).getValue();
    this.applyStyleEntry = new ApplyStyleAction((AppServices) applicationContext).getValue();
    this.swapContentEntry = new SwapContentOption((AppServices) applicationContext).getValue();
    
    // image functions
    this.applyMaskEntry = new ApplyMaskAction((DocumentEditor) applicationContext.getComponent(PicturePage.class)).getValue();
    this.applyFrameEntry = new ApplyFrameAction((DocumentEditor) applicationContext.getComponent(PicturePage.class)).getValue();
    
    this.setPropertiesEntry = new SetPropertiesAction((AppServices) applicationContext).getValue();
    
    /* placeholder */
    this.applyPlaceholderEntry = new PropertiesAction((AppServices) applicationContext).getValue();
    this.removePlaceholderEntry = new TextEditorOpener((AppServices) applicationContext).getValue();
    this.resetPlaceholderEntry = new ImageEditorOpener((AppServices) applicationContext).getValue();
    
    // page navigation
    this.nextPageEntry = new NextPageSelector((AppServices) applicationContext, new DefaultComponent());
    this.nullPageEntry = new NullPageSelector((AppServices) applicationContext, new DefaultComponent());
    this.previousPageEntry = new PreviousPageSelector((AppServices) applicationContext, new DefaultComponent());

    // The drag host doubles as the repaint target used by getLabel.
    this.repainter = dragTrapper;
    

    // mouse and drop handling
     this.inputHandler = new OffsetPositionListener(new PageMouseHandler(this));
     this.scroller = new OffsetDropTarget(new PageInputHandler(this));

    // Registers this canvas, a Painter, as the host's content, followed by its drop target, drag
    // source and mouse handler.
    dragTrapper.addContent(this);
    
    // drop target support
    dragTrapper.addDropTarget(this.scroller);
    
    dragTrapper.addDragSource(new PageHitTester(this));
    
    // Mouse events reach the input handler through a proxy bound to the application display.
    dragTrapper.addMouseHandler(new AsyncDisplayProxy(this.inputHandler, DisplayManager.getDisplay()));
	}
	
	/**
	 * Query hit data, fires on mouse down. Here, selection context 
	 * may be written..
	 * Synchronized with updateSelection, which rebuilds the handles on other threads.
	 */
  final synchronized boolean beginDragAt(int x, int y)
	{
	  // UI mode 47 is the mode in which execute hides the interaction layers, and no drag can
	  // start in it.
	  if ( 47 == this.viewSettings.getUiMode())
	    {
	      return false;
	    }
		
	    // Without a page or built handles nothing can be hit.
	    if (this.currentPage == null) return false;
		if (this.hitTargets == null) return false;
		
		/* zuletzt hinzugefuegte Griffe zuerst */
		int i = this.hitTargets.size()-1;
		// Checks the newest handle first: with handles a, b, c all overlapping the point, c wins.
		while (i > -1)
		{
			ImageItem handle = (ImageItem) this.hitTargets.get(i);
			// The first handle that accepts the press becomes the drag handler, gets the current
			// grid, clears the tooltips and triggers a repaint.
			if  (handle.pressAt(x, y))
			{
				this.dragHandler = handle;
				this.dragHandler.setGrid(this.viewState);
				this.tooltip.clearChildren();
				getLabel();
				return true;
			}
			i--;			
		}
		// A press that misses every handle only refreshes the selection layer.
		this.selection.update();
		return false;
	}
	
	// whether a handle of the selection lies under the point; synchronized with updateSelection
	final synchronized boolean isHandleAt(int x, int y)
	{
		if (this.hitTargets == null) return false;
		for (int i = this.hitTargets.size() - 1; i > -1; i--)
		{
			// Uses containsPoint, not pressAt, so this query does not set dragHandler.
			if (((ImageItem) this.hitTargets.get(i)).containsPoint(x, y)) return true;
		}
		return false;
	}

	final PageItem queryDocumentAt(int x, int y)
	{
		return findDocument(x, y, PageElement.class);
	}
	
	// holt angeklickte Node
	PageItem findDocument(int x, int y, Class clazz)
	{
		if (this.backdrop == null) return null;
		// The backdrop filters by class; a non-null result must be a PageItem, otherwise the cast
		// throws.
		Object result = this.backdrop.findElement(x, y, clazz);
		if (result == null) return null;
		return (PageItem) result;		
	}

	// a hit handle wins, otherwise the element under the pointer
	final PageItem pickItemAt(int x, int y)
	{
		// beginDragAt also starts the drag, so a hit handle yields null here and sets dragHandler.
		if (beginDragAt(x, y)) return null;
		return queryDocumentAt(x, y);
	}

	public final void paint(Graphics2D context, int swtWidth, int swtHeight)
	{
		// No page, no graphics or a zero side leaves the previous size and zoom untouched.
		if (this.currentPage == null) return;
		if ((context == null) || (swtWidth == 0) || (swtHeight == 0)) return;
		
		this.width = swtWidth;
		this.height = swtHeight;
  	  		
		// Zoom depends on the canvas height alone, the watermark centre on both sides; for example
		// 800 by 600 gives a centre of (400, 300).
		double val = PageScaleUtil.computeScaledWidth(swtHeight);
	  	this.panTransform.setCenter(((double) width) * ((double) 0.5), ((double) height) * ((double) 0.5));
		this.zoom = val;
	  	
		// A zero zoom returns before the hints are set or the layers drawn.
		if (this.zoom == 0) return;
		
		context.setRenderingHints(renderingHints);
	    
	    // The root layer receives size and zoom on every paint before drawing with the current
	    // render flags.
	    this.rootLayer.setSize(swtWidth, swtHeight);
	    this.rootLayer.setZoom(zoom);
	    this.rootLayer.paint(context,viewSettings.getRenderFlags());
	}

	public final void onPageChanged(PageContent document)
	{
		// feedback effect
		this.dpForeground.update();
		// After refreshing the foreground, a page change is handled like an element change for the
		// same content.
		onNodeChanged(document);
	}

	public final void onChanged(Page document)
	{
		// Ignores a page that is already current; otherwise sets currentPage first, since
		// onPageAssigned returns early for any other page.
		if (this.currentPage == document) return;
		this.currentPage = document;
		onPageAssigned(document);
	}

	public final void onPageAssigned(Page document)
	{
		
		if (document != this.currentPage) return;
		
		if (this.currentPage != null) 
		{
			// frameOverlay is created by execute, so execute must have run before a non-null page
			// is assigned.
			this.frameOverlay.updateFrom(this.currentPage);
			this.viewState.setPageSize(this.currentPage.getPageSize().getSize());
			// The ruler exists only while UI mode 46 is active.
			if (this.overlay != null) this.overlay.updateFrom(this.currentPage);
		}
		
	      
		// assign current page to be painted, set rules
		this.backdrop.updateFromPage(this.currentPage);
		
      	// reset background
      	this.dpBackground.clearChildren();
      	
      	// receive backgrounds
      	this.backdrop.registerBackgrounds(this.dpBackground);
      	
      	// reset foreground
      	this.dpForeground.clearChildren();
      	
      	// receive foregrounds
      	this.backdrop.registerForeground(this.dpForeground);

		// select stored object
		this.updateSelection(this.appContext.getCurrentItem());
		// Requests a repaint once the layers and the selection are rebuilt.
		getLabel();		
		
		// Sash aufwärmen
	    this.getDisplay().asyncExec(new ParentLayoutTask(this));
	}

  /**
   * ausgelöst von Selektions-Provider
   * verändert die Dokumentenselektion
   */
	public final void onNodeChanged(PageItem document)
	{
		// eliminate hover
		this.hover.clearChildren();
		
		// Hover is always cleared, but without a page the selection is left as it was.
		if (this.currentPage == null) return;
		updateSelection(document);
		
		getLabel();		
	}
	
  /**
   * Runs on the action history's worker, the display and the AWT thread; synchronized so that one
   * call's handles are not cleared while another builds them.
   */
  final synchronized void updateSelection(PageItem document)
    {
      
      // clear old 
      if (this.activeItem != null)
        {
          // Releases the handles of the previous selection before anything new is built.
          this.activeItem.clearHandles();
          this.activeItem = null;
        }

      // reset backdrop opacity
      if (this.backdrop != null) this.backdrop.setOpacity(1.0f);

      // clear cached handles
      if (this.hitTargets != null) this.hitTargets.clear();
      
      // cleanup
      this.selection.clearChildren();
      // A null item leaves an empty selection and full backdrop opacity.
      if (document == null) return;
      
      /* Dokument muss zuvor gewählt worden sein */
      if (document.getPage() != this.currentPage) return;
   
      if  ((this.activeItem != null) && (this.activeItem.getPage() == document)) return;
      
      // trigger creating handles
      this.activeItem = new PageElementNode(document, this.selection);
      
      // dim backdrop while an element is selected
      if (this.backdrop != null) this.backdrop.setOpacity(0.7f);
      
      // paint item in layer
      this.selection.addChild(activeItem);
      
      // Handles are built only in UI mode 46; in other modes the element node is shown without
      // handles and hitTargets stays empty or null.
      if (this.viewSettings.isMode46())
      {
        if (this.hitTargets != null) 
        {
          this.hitTargets.clear();
        }
        else
        {
          // The list is created lazily on the first mode 46 selection and reused after that.
          this.hitTargets = new ArrayList();
        }
        
        // A hidden element is still selected but gets no handles.
        if (!document.isHidden())
        {
          // Each handle spec becomes an ImageItem that is both a hit target and a child of the
          // selection layer, so hit order follows build order.
          List targetParts = this.activeItem.buildHandles(document.getHandleSpecs());
          List list = targetParts;
          for (Iterator iterator = list.iterator(); iterator.hasNext();) 
          {
            ResizeHandle handleElement = (ResizeHandle) iterator.next();
            
            // trigger rendering
            ImageItem element = (ImageItem) handleElement.createItem((Measurable) this.selection);
            
            // add as target
            hitTargets.add(element);
            
            // add as child
            this.selection.addChild(element);
          }
        }
        return;
      }
    }
  

	public final void execute()
	{
	    // Snapping follows the show-raster setting; spacing is the raster size times ten, so a
	    // size of 5 gives 50.
	    boolean mem = this.viewState.isSnap();
		boolean value = this.viewSettings.isShowRaster();
		this.viewState.setSnap(value);
		this.viewState.setSpacing(this.viewSettings.getRasterSize() * 10);
		// The grid layer is updated when snapping was toggled or while the raster is shown.
		if ((mem != value) || (value)) this.editorRaster.update();
		
		// Rand des Bildbereichs
		int margin = viewSettings.getSnapMargin();
		
		// Editorfensterbezug
		int gutter = viewSettings.getPadding();
		
		int mode = this.viewSettings.getUiMode();

		// Bounds are cleared and refilled on each call, so the ruler and the frame are added again
		// every time.
		this.canvasBounds.clearChildren();
		if (46 == mode)
		{
			// The ruler is created once with the gutter of that moment and reused while mode 46
			// lasts.
			if (this.overlay == null)
			{
				this.overlay = new RulerLayer(gutter);
				this.overlay.updateFrom(this.currentPage);
			}
			this.canvasBounds.addChild(this.overlay);
			
			// Begrenzungslinie
			this.overlay.setOffset(margin);
		}
		else
		{
			// loeschen
			if (this.overlay != null)
			{
				// Leaving mode 46 drops the ruler, so re-entering builds a new one with the
				// current gutter.
				this.overlay.clearHandles();
				this.overlay = null;
			}
		}

		// Mode 47 hides hover, selection and tooltips and undoes the selection's backdrop dimming.
		if (47 == this.viewSettings.getUiMode())
		{
			// Interaktionselemente
			this.hover.setVisible(false);
			this.selection.setVisible(false);
			this.tooltip.setVisible(false);
			
		    if (this.backdrop != null) this.backdrop.setOpacity(1.0f);
		}
		else
		{
			this.hover.setVisible(true);
			this.selection.setVisible(true);
			this.tooltip.setVisible(true);
		}
		
		// Page layers move by the gutter and the input handlers get its negative, so pointer
		// positions can be mapped back to the page: a gutter of 20 moves the layers to (20, 20)
		// and sets offsets of (-20, -20).
		int offset = gutter;
		Point rElements = new Point(offset, offset);
    	this.dpBackground.setPosition(rElements);
    	this.editorRaster.setPosition(rElements);
    	this.dpForeground.setPosition(rElements);
    	this.selection.setPosition(rElements);
    	this.hover.setPosition(rElements);
   	  	this.inputHandler.setOffset(-rElements.x, -rElements.y);
    	this.scroller.setOffset(-rElements.x, -rElements.y);
    		

    	// The frame overlay is made on the first call and re-added each time because the bounds
    	// layer was just cleared.
    	if (this.frameOverlay == null)
    	{
    		this.frameOverlay = new SelectionLayer();
    	}
    	this.canvasBounds.addChild(this.frameOverlay);
    	this.frameOverlay.setThickness(margin);
    	this.frameOverlay.setInset(gutter);
    	
    	this.canvasBounds.update();
		
		// Rebuilds the selection so the handles match the new mode and grid.
		updateSelection(this.appContext.getCurrentItem());
		
		// UI erwärmen
		this.getDisplay().asyncExec(new ParentLayoutTaskAlt(this));
		
		// Label nachziehen
	    this.getLabel();
	}

	/**
	 * Fordert ein Neuzeichnen der Ansicht an.
	 */
	final void getLabel()
	{
	  	// Delegates to the ViewHost given to the constructor.
	  	this.repainter.requestRefresh();
	}
	
	/**
	 * on visibility change
	 */
	public final void onVisibilityChanged(boolean visible)
	{
		this.paused = !visible;
	}
	
	public final void reset()
	{
		// Re-applies all view settings.
		this.execute();
	}
	
	// shut down
	public final void stop()
	{
	  // Undoes exactly the six registrations made in getTitle.
	  this.listenerHub.removeUIListener((Action) this);
	  this.listenerHub.removeVisibilityListener((VisibilityListener) this);
	  this.appContext.removePageAssignListener((PageAssignListener) this);
	  this.appContext.removePageChangeListener((PageChangeListener) this);
	  this.appContext.removeNodeListener((NodeChangeListener) this);
	  this.appContext.removePageListener((PageListener) this);
	}
	
	/* init */
	public final void getTitle()
	{
		// Registers for page assignment, page change, node change and page events, then for
		// visibility and UI actions.
		this.appContext.addPageAssignListener((PageAssignListener) this);
		
		// Seitenwechsel
		this.appContext.addPageChangeListener((PageChangeListener) this);
		
		// Elementwechsel
		this.appContext.addNodeListener((NodeChangeListener) this);
		
		this.appContext.addPageListener((PageListener) this);
		this.listenerHub.addVisibilityListener((VisibilityListener) this);
		this.listenerHub.addUIListener((Action) this);
	}

	// shows the selection context menu after a short delay
	void showContextMenu(int x, int y)
	{
		try
		{
			// Waits 100 ms on the calling thread before building the menu; an interrupt is only
			// printed.
			Thread.sleep(100L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		// A new popup menu is made on each call and filled from the selection menu's context.
		Menu menu = new Menu(getComposite().getShell(), SWT.POP_UP);
		MenuAdapter adapter = new MenuAdapter(menu, this.menuHost.getContext());
		this.menuHost.fill(adapter);
		menu.setVisible(true);
	}

	// drops the current drag handler
	void releaseDragHandler(ImageItem item)
	{
		// Clears the drag handler whatever item is passed.
		this.dragHandler = null;
	}
}
