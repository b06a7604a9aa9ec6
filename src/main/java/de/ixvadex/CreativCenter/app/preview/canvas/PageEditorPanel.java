/*
 * Builds a page editing area inside the given view node's widget. A scroller fills the panel edge
 * to edge and holds a one-column content composite. That composite centres a scaled client, on
 * which a PreviewCanvas draws through a threaded listener. buildLayout must run before activate or
 * deactivate, because both use the canvas and the listener it creates. activate registers that
 * listener with the main controller, and deactivate stops the canvas and removes the listener
 * again.
 */
package de.ixvadex.CreativCenter.app.preview.canvas;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.controller.VisibilityListener;
import de.ixvadex.CreativCenter.app.ui.canvas.AwtContainer;
import de.ixvadex.CreativCenter.app.ui.canvas.ScaledComposite;
import de.ixvadex.CreativCenter.app.ui.canvas.ThreadedListener;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.layout.EmptyLayoutBuilder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public final class PageEditorPanel extends BaseComposite {

	private AppServices documentModel;
	private ScrolledComposite scroller;
	protected Composite content;
	private PreviewCanvas pageController;
	private VisibilityListener selectionListener;

	// methods
	public PageEditorPanel(AppServices documentModel, ViewNode defaultLayout) {
		// The view node's widget becomes the parent, so it must be a Composite or this cast throws
		// ClassCastException.
		super((Composite) defaultLayout.getWidget());
		this.documentModel = documentModel;
	}

	public final void buildLayout() {
		FormLayout layout = new FormLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		this.getComposite().setLayout(layout);

		// scroller to contain the page
		this.scroller = new PageScrollComposite(this, this.getComposite(), SWT.H_SCROLL | SWT.V_SCROLL);
		// Attachments at 0 and 100 percent on all four sides make the scroller fill the whole
		// panel.
		FormData scrollLayoutData = new FormData();
		scrollLayoutData.left = new FormAttachment(0);
		scrollLayoutData.right = new FormAttachment(100);
		scrollLayoutData.top = new FormAttachment(0);
		scrollLayoutData.bottom = new FormAttachment(100);

		this.content = new Composite(this.scroller, SWT.NONE);
		this.scroller.setContent(this.content);

		this.scroller.setBackground(this.getComposite().getBackground());
		this.scroller.setExpandHorizontal(true);
		this.scroller.setExpandVertical(true);
		// With expansion on, the content stretches to fill the scroller, and scroll bars appear
		// only below this minimum. The scroller's layout and resize handling later replace it with
		// the content's preferred size.
		this.scroller.setMinWidth(150);
		this.scroller.setMinHeight(250);
		this.scroller.setSize(150, 250);
		this.scroller.setLayoutData(scrollLayoutData);

		// configure layout
		this.content.setBackground(this.getComposite().getBackground());
		// One column with no margins or spacing gives the client's cell the full content area.
		GridLayout layoutManager = new GridLayout();
		layoutManager.numColumns = 1;
		layoutManager.marginHeight = 0;
		layoutManager.marginWidth = 0;
		layoutManager.horizontalSpacing = 0;
		layoutManager.verticalSpacing = 0;
		this.content.setLayout(layoutManager);

		// setup scaled client
		final Composite client = new ScaledComposite(this.content, SWT.CENTER, this.documentModel);
		client.setFocus();
		client.setBackground(this.getComposite().getBackground());

		ThreadedListener threaded = new ThreadedListener(new AwtContainer(client));
		// listener that deactivates the threaded listener on visibility changes
		this.selectionListener = new PageLockListener(this, threaded);
		EmptyLayoutBuilder emptyLayout = new EmptyLayoutBuilder(client);
		this.pageController = new PreviewCanvas(emptyLayout, this.documentModel, threaded);
		this.pageController.reset();
		threaded.start();

		// define layout data
		GridData clientLayoutData = new GridData();
		clientLayoutData.horizontalAlignment = SWT.CENTER;
		clientLayoutData.verticalAlignment = SWT.CENTER;
		clientLayoutData.grabExcessVerticalSpace = true;
		clientLayoutData.grabExcessHorizontalSpace = true;
		client.setLayoutData(clientLayoutData);
	}

	/**
	 * pageController is null until buildLayout has run, so calling this earlier throws
	 * NullPointerException.
	 */
	public final void deactivate() {
		this.pageController.stop();
		MainController.getInstance().removeVisibilityListener(this.selectionListener);
	}

	public final void activate() {
		pageController.getTitle();
		MainController.getInstance().addVisibilityListener(this.selectionListener);
	}
}
