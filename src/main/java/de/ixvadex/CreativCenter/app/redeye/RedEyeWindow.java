/*
 * Opens a modal red-eye editor window for a picture page and runs its event loop until the shell
 * is disposed, so open returns only after the window closes. The centre holds a scrolled canvas
 * host that embeds the AWT-drawn RedEyeRenderer, and the south holds the RedEyeMenu status bar.
 * Changes of the canvas holder queue a new layout, and onClose releases the page scale, the
 * renderer and that listener.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.gui.AbstractWindow;
import de.ixvadex.CreativCenter.app.gui.editor.cropeditor.PageScale;
import de.ixvadex.CreativCenter.app.ui.canvas.AwtContainer;
import de.ixvadex.CreativCenter.app.ui.canvas.ThreadedListener;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.basic.colorpicker.ScrolledContent;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.render.measure.ChangeListener;
import de.ixvadex.render.measure.ViewController;
import de.ixvadex.border.BorderLayout;
import de.ixvadex.border.Position;
import de.ixvadex.layout.FillLayoutBuilder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public final class RedEyeWindow
extends AbstractWindow
implements ChangeListener
{
	/**
	 * Both fetched once when the class loads and shared by every window.
	 */
	private static PathSettings prefs = AppComponents.getInstance().getCoreComponent();
	private static final ThemeColors colors=AppComponents.getInstance().getThemeColors();

	private RedEyeController controller;
	private RedEyeRenderer editorPanel;

	/**
	 * Package-visible because RedEyeCanvasComposite reads the page size and LayoutRunnable lays
	 * out the host's parent.
	 */
	PageScale editHandler;
	Composite canvasHost;

	public RedEyeWindow(RedEyeController controller)
	{
		super();
		
		this.controller = controller;
	}

	public final void open(final PicturePage page)
	{
		// Application-modal, so the application's other shells take no input while it is open.
		super.shell = new Shell(DisplayManager.getDisplay(),SWT.SHELL_TRIM | SWT.APPLICATION_MODAL);

		super.shell.setText(page.getName() + "-Editor: Rote-Augen");
		super.shell.setImage(ImageCache.loadImage(prefs.getIconShellFile()));
		super.shell.setSize(800,600);
		SwtUtil.center(shell);

		// Fenster Ebenen
		{
			// Layer for tools
			final Composite center = new Composite(super.shell,SWT.NONE);
			center.setLayoutData(Position.center);
			center.setBackground(new Color(super.shell.getDisplay(),255,255,255));

			// Layer: Statusbar
			final Composite south = new Composite(super.shell,SWT.NONE);
			south.setLayoutData(Position.south);

			// The layout is set after both children have their Position data, so BorderLayout
			// places center and south.
			super.shell.setLayout(new BorderLayout());

			super.shell.layout();

			// Layer for rendering the document
			{
				final FillLayout layouter = new FillLayout();
				layouter.marginHeight = 0;
				layouter.marginWidth = 0;
				center.setLayout(layouter);

				final ScrolledContent scroller = new RedEyeScrolledComposite(center,SWT.H_SCROLL | SWT.V_SCROLL);
				scroller.setExpandHorizontal(true);
				scroller.setExpandVertical(true);
				
				// Must exist before the canvas host is sized, as its computeSize reads the page
				// width and height once a measure is set.
				this.editHandler = new PageScale(page,false);

				final ViewController canvasHolder=this.controller.getCanvasHolder();

				// The scroller is both the parent and the size source while no measure is set.
				this.canvasHost = new RedEyeCanvasComposite(this,scroller,SWT.EMBEDDED,canvasHolder,scroller);

				// Every change of the canvas holder then reaches onChanged and queues a new
				// layout.
				canvasHolder.addListener(this);

				scroller.setContent(canvasHost);

				this.canvasHost.setBackground(colors.getWidgetBorder());
				final FillLayout layout = new FillLayout();
				layout.marginHeight = 1;
				layout.marginWidth = 1;
				this.canvasHost.setLayout(layout);

				final ThreadedListener adapter = new ThreadedListener(new AwtContainer(this.canvasHost));

				// Created before the status bar, since RedEyeMenu needs the renderer for its state
				// handler.
				this.editorPanel = new RedEyeRenderer(this.controller,adapter,this.editHandler);

				this.canvasHost.layout();
				adapter.start();
			}

			center.layout();

			// status bar
			{
				final ViewNode host=new FillLayoutBuilder(south,south,new DefaultComponent());

				final RedEyeMenu dialogMenu=new RedEyeMenu(this.controller,this.editorPanel);
				dialogMenu.build(host);

				host.apply();
			}
		}

		super.shell.open();
		final Display display = super.shell.getDisplay();

		// Standard SWT loop: dispatch pending events and sleep when none are queued.
		while(!super.shell.isDisposed())
		{
			if(!display.readAndDispatch())
			{
				display.sleep();
			}
		}
	}
	
	public final void onChanged()
	{
		// asyncExec runs the layout later on the display thread, whatever thread reports the
		// change.
		DisplayManager.getDisplay().asyncExec(new LayoutRunnable(RedEyeWindow.this));	
	}


	@Override
	public final void onClose()
	{
		System.out.println("dispose redeyewindow");
		this.editHandler.dispose();
		this.editorPanel.dispose();
		this.controller.getCanvasHolder().removeListener(this);

	}



}
