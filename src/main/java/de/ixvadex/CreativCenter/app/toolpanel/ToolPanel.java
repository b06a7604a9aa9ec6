/*
 * Builds the tool panel in a FormLayout, with a tool bar on top and a two-tab folder below it. The
 * tool bar comes from ToolPanelHandlers, dispatched into an EmptyLayoutBuilder, and the folder
 * holds an image tools tab and a book design tab. The panel registers itself with the shared
 * AppServices as style, node and page listener. Each callback posts a Runnable through asyncExec;
 * that Runnable reads the package-private tab fields and switches tabs on the UI thread.
 */
package de.ixvadex.CreativCenter.app.toolpanel;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.palette.PaletteTabPanel;
import de.ixvadex.CreativCenter.app.tabs.ImageToolsPanel;
import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.StyleApplier;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.document.model.PageListener;
import de.ixvadex.event.dispatch.Pipeline;
import de.ixvadex.layout.EmptyLayoutBuilder;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Panel holding the tool bar and the tool tabs
 */
public final class ToolPanel extends BaseComposite
implements PageListener, NodeChangeListener, StyleApplier
{
	/**
	 * A single services instance is used for the tool bar factory, the image tools panel and the
	 * listener registrations.
	 */
	private AppServices	context2				= MainApplication.notifyItems();

	/**
	 * Result of dispatching the tool bar; its result snapshot is the composite that the tab folder
	 * attaches below.
	 */
	private Pipeline							presenter;

	
	/**
	 * These three are package-private so the tab-selecting runnables can reach them.
	 */
	CTabItem bookTab;
	CTabItem toolBoxTab;
	
	CTabFolder tabFolder;
	
	private ImageToolsPanel	toolBoxPanel;

	private static final ThemeColors			theme2			= AppComponents.getInstance().getThemeColors();

	
	/**
	 * Constructor
	 * @param parent
	 */
	public ToolPanel(Composite parent)
	{
		super(parent);
		
		final ToolPanel self = this;
		
		{
			FormLayout formLayout_1;
			(formLayout_1 = new FormLayout()).marginHeight = 0; (formLayout_1).marginWidth = 0;
			self.getComposite().setLayout(formLayout_1);
		}


		{
			final ToolPanelHandlers factory = new ToolPanelHandlers(self.context2, self.getComposite().getDisplay());

			final EmptyLayoutBuilder builder = new EmptyLayoutBuilder(self.getComposite());

			// ---> build
			self.presenter = factory.dispatch(builder);
		
		}
		
		final Composite presenterComposite = (Composite) self.presenter.getResult().snapshot();

		FormData form_tabFolder;
		(form_tabFolder = new FormData()).top = new FormAttachment(presenterComposite, 1);
		(form_tabFolder).bottom = new FormAttachment(100);
		(form_tabFolder).left = new FormAttachment(0);
		(form_tabFolder).right = new FormAttachment(100);

		self.tabFolder = new CTabFolder(self.getComposite(), SWT.FLAT);
			self.tabFolder.setTabHeight(20);
			self.tabFolder.marginHeight = 0;self.tabFolder.marginWidth = 0;
			self.tabFolder.setBackground(self.getComposite().getBackground());
			self.tabFolder.setForeground(ToolPanel.theme2.getBlack());
			// A vertical gradient is drawn behind the selected tab.
			self.tabFolder.setSelectionBackground(ToolPanel.theme2.gradientColors,
				ToolPanel.theme2.gradientStops, true);
			self.tabFolder.setSelectionForeground(ToolPanel.theme2.getBlack());
			self.tabFolder.setLayoutData(form_tabFolder);
		
			// +-------------------------------+
			// | Create tab for image tools    |
			// +-------------------------------+

		self.toolBoxTab = new CTabItem(self.tabFolder, SWT.NONE);
			self.toolBoxTab.setFont(Fonts.smallFont);
			self.toolBoxTab.setText("ToolBox");
		
			final Composite drawingPanelComp = new Composite(self.tabFolder, SWT.SINGLE);
			drawingPanelComp.setBackground(self.getComposite().getBackground());
			self.toolBoxTab.setControl(drawingPanelComp);

			self.toolBoxPanel = new ImageToolsPanel(drawingPanelComp, self.context2);
			// ToolBox is the initially selected tab, so its panel is activated right away.
			self.toolBoxPanel.activate();


			// Tab for books
		self.bookTab = new CTabItem(self.tabFolder, SWT.NONE);
			self.bookTab.setFont(Fonts.smallFont);
			self.bookTab.setText("Buchdesign");

			Composite bookPanelComp;
			(bookPanelComp = new Composite(self.tabFolder, SWT.NONE)).setBackground(self.getComposite().getBackground());
			self.bookTab.setControl(bookPanelComp);
			// The palette panel is built into the tab's composite, and no reference to it is kept.
			new PaletteTabPanel(bookPanelComp);


		self.tabFolder.setSelection(self.toolBoxTab);
		self.getComposite().layout();
		
		// Registration comes last, so every posted runnable finds the tab folder and both tabs
		// already set.
		self.context2.addStyleListener((StyleApplier) self);

		self.context2.addNodeListener((NodeChangeListener) self);
		self.context2.addPageListener((PageListener) self);
	}
	
	
	@Override public final void apply(PageStyle style, int index)
	{
		// The style index decides the tab; see TabSelectRunnable.
		getDisplay().asyncExec(new TabSelectRunnable(this, index));
	}
	
	
	@Override public final void onNodeChanged(PageItem document)
	{
		// The cast runs on the calling thread before posting; a PageItem that is not a PageContent
		// throws ClassCastException here.
		getDisplay().asyncExec(new DocumentTabSelectRunnable(this, (PageContent) document));
	}
	
	
	@Override public final void onChanged(Page page)
	{
		// Any page change switches to the book tab.
		getDisplay().asyncExec(new BuchdesignTabSelectRunnable(this));
	}
}
