/*
 * Builds a modal editor for one picture of a CropSession. The constructor builds the shell and
 * embeds an AWT canvas that a PlaceholderRenderer draws through a ThreadedListener. It then adds
 * one control per filter and the two buttons, registers for page changes and opens the shell.
 * Slider and check box moves write straight into the session, and page changes queue a preview
 * refresh on the display thread. Disposing the shell runs onClose once, which unregisters, frees
 * the renderer and scale, refreshes the content and hands control back to MainController.
 */
package de.ixvadex.CreativCenter.app.view.editor.image;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.cropeditor.PlaceholderRenderer;
import de.ixvadex.CreativCenter.app.cropeditor.RedEyeMenuItem;
import de.ixvadex.CreativCenter.app.cropeditor.ResizeEventListener;
import de.ixvadex.CreativCenter.app.gui.AbstractWindow;
import de.ixvadex.CreativCenter.app.gui.WindowHandle;
import de.ixvadex.CreativCenter.app.gui.editor.cropeditor.PageScale;
import de.ixvadex.CreativCenter.app.gui.view.zoom.control.ZoomController;
import de.ixvadex.CreativCenter.app.ui.canvas.AwtContainer;
import de.ixvadex.CreativCenter.app.ui.canvas.ThreadedListener;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.border.BorderLayout;
import de.ixvadex.border.Position;
import de.ixvadex.doc.filters.Filter;
import de.ixvadex.doc.filters.RedEyeFilter;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.render.measure.ViewController;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.undo.PageListener;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;

/**
 * The picture editor ("<name>-Editor"): the picture with its crop frame in the middle, the
 * picture filters on the right, "Rote Augen entfernen" and "Schließen" below. Built and opened
 * by the constructor; MainController keeps it as the active editor.
 */
public final class CropEditorWindow extends AbstractWindow implements WindowHandle, PageListener
{
	/**
	 * Looked up once at class load; prefs supplies the shell icon and colors the border color
	 * around the canvas.
	 */
	private static final PathSettings prefs = AppComponents.getInstance().getCoreComponent();
	private static final ThemeColors colors = AppComponents.getInstance().getThemeColors();

	private final CropSession session;
	private final ViewController canvasHolder;
	private final PageScale editHandler;
	private final Composite canvasHost;
	private final ThreadedListener adapter;
	private final PlaceholderRenderer renderer;
	/**
	 * Set by the first onClose, so the teardown runs only once even if onClose is reached again.
	 */
	private boolean closed;

	public CropEditorWindow(final CropSession session)
	{
		super();
		this.session = session;

		// SHELL_TRIM makes the window resizable; APPLICATION_MODAL blocks input to the other
		// windows while it is open.
		super.shell = new Shell(DisplayManager.getDisplay(), SWT.SHELL_TRIM | SWT.APPLICATION_MODAL);
		super.shell.setText(session.getPicture().getName() + "-Editor");
		super.shell.setImage(ImageCache.loadImage(prefs.getIconShellFile()));
		super.shell.setSize(800, 600);
		SwtUtil.center(super.shell);
		// Whatever way the shell is disposed, including its own close box, it leads to the same
		// teardown in onClose.
		super.shell.addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(final Event e)
			{
				onClose();
			}
		});

		final Composite center = new Composite(super.shell, SWT.NONE);
		center.setLayoutData(Position.center);
		final Composite east = new Composite(super.shell, SWT.NONE);
		east.setLayoutData(Position.east);
		final Composite south = new Composite(super.shell, SWT.NONE);
		south.setLayoutData(Position.south);
		super.shell.setLayout(new BorderLayout());

		// canvas: the picture fitted into the free space
		final ZoomController zoom = new ZoomController(true);
		zoom.setDocument(session.getContent());
		this.canvasHolder = new ViewController(session.getOwner(), zoom);
		this.editHandler = new PageScale(session.getPicture(), true);

		// The 1-pixel margins let the center's background show as a thin border in the widget
		// border color around the canvas.
		final FillLayout fill = new FillLayout();
		fill.marginHeight = 1;
		fill.marginWidth = 1;
		center.setLayout(fill);
		center.setBackground(colors.getWidgetBorder());
		// SWT.EMBEDDED lets this composite host the AWT canvas that AwtContainer places in it.
		this.canvasHost = new Composite(center, SWT.EMBEDDED);
		this.canvasHost.setLayout(new FillLayout());
		center.addListener(SWT.Resize, new ResizeEventListener(this));

		this.adapter = new ThreadedListener(new AwtContainer(this.canvasHost));
		this.renderer = new PlaceholderRenderer(session, this.canvasHolder, this.adapter, this.editHandler);
		// The listener is started only after the renderer has been built around it.
		this.adapter.start();

		buildFilters(east);
		buildButtons(south);

		// Registration comes last, once editHandler and renderer exist, because onPageChanged uses
		// both.
		session.addListener((PageListener) this);

		super.shell.layout();
		super.shell.open();
	}

	/**
	 * One slider per filter with a range, one check box per filter without; the red-eye filter is
	 * set by its own editor.
	 */
	private void buildFilters(final Composite parent)
	{
		parent.setLayout(new GridLayout(1, false));
		for (final Iterator it = this.session.getFilters().iterator(); it.hasNext();)
		{
			final Filter filter = (Filter) it.next();
			if (filter instanceof RedEyeFilter)
				continue;

			if (filter.hasRange())
			{
				final Label label = new Label(parent, SWT.NONE);
				label.setFont(Fonts.smallFont);
				label.setText(filter.getDisplayName());

				final Scale scale = new Scale(parent, SWT.HORIZONTAL);
				scale.setMinimum(filter.getMinValue());
				scale.setMaximum(filter.getMaxValue());
				scale.setIncrement(filter.getStepSize());
				scale.setSelection(filter.getCurrentValue());
				scale.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				scale.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(final SelectionEvent e)
					{
						// Each slider move is written to the session at once; the anonymous class
						// reads the final filter and scale of this loop pass.
						CropEditorWindow.this.session.setFilterValue(filter, scale.getSelection());
					}
				});
			}
			else
			{
				final Button check = new Button(parent, SWT.CHECK);
				check.setFont(Fonts.smallFont);
				check.setText(filter.getDisplayName());
				check.setSelection(filter.isEnabled());
				check.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(final SelectionEvent e)
					{
						// The check box writes the filter's enabled state to the session in the
						// same way.
						CropEditorWindow.this.session.setFilterEnabled(filter, check.getSelection());
					}
				});
			}
		}
	}

	private void buildButtons(final Composite parent)
	{
		parent.setLayout(new RowLayout());

		final RedEyeMenuItem redEye = new RedEyeMenuItem(this.session);
		final Button redEyeButton = new Button(parent, SWT.PUSH);
		redEyeButton.setText(redEye.getStore().getTitle());
		redEyeButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				// The button takes its title from the red-eye item and fires that item's action on
				// click.
				redEye.getValue().fire();
			}
		});

		final Button close = new Button(parent, SWT.PUSH);
		close.setText("Schließen");
		close.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				// Calls the inherited close; the cleanup itself is in onClose.
				close();
			}
		});
	}

	/**
	 * The picture changed (crop, filter, red eyes): the preview reads it again.
	 */
	public final void onPageChanged(final PageContent item)
	{
		// Change notices can arrive after the shell is gone, and then there is nothing to refresh.
		if (super.shell == null || super.shell.isDisposed())
			return;
		// asyncExec returns at once and runs the refresh later on the display thread, where the
		// widgets may be touched.
		super.shell.getDisplay().asyncExec(new Runnable()
		{
			public void run()
			{
				// editHandler is disposed before the renderer reloads the picture.
				CropEditorWindow.this.editHandler.dispose();
				CropEditorWindow.this.renderer.refreshPicture();
			}
		});
	}

	/**
	 * Lays the canvas out again after the window changed its size.
	 */
	public final void updateLayout()
	{
		if (this.canvasHost.isDisposed())
			return;
		// Lays out the center composite first, so the canvas host has its new size before the
		// adapter is asked to repaint.
		this.canvasHost.getParent().layout();
		this.adapter.requestRefresh();
	}

	@Override
	public final void onClose()
	{
		if (this.closed)
			return;
		this.closed = true;
		// Unregistering first stops further onPageChanged calls from reaching the renderer and
		// scale, which are disposed next.
		this.session.removeListener((PageListener) this);
		this.renderer.dispose();
		this.editHandler.dispose();
		// The content is refreshed with true, and the session's listeners are notified after the
		// editor's own listener is gone.
		this.session.getContent().refresh(true);
		this.session.notifyListeners();
		// the page takes input again, so the next request opens the editor again
		MainController.getInstance().closeEditor();
	}
}
