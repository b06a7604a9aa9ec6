/*
 * Single-window wizard host: the constructor registers one factory per page class, and open builds
 * an SWT shell with a header image, a content area and a footer holding back, next and finish
 * buttons. buildLayout swaps pages by releasing the current one, replacing the pageHost composite
 * and resolving a page for pageClass from the registry. Factories read pageHost and firstShow from
 * this object, so the new host is created before resolving. updateButtons sets button states from
 * the current page's canClose, validate, isSkippable and isLast. disposeWizard tears everything
 * down and tells the AppController session.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.update.UpdatePanel;
import de.ixvadex.CreativCenter.app.ui.AppController;
import de.ixvadex.CreativCenter.app.book.setup.BookSelectionPage;
import de.ixvadex.CreativCenter.app.book.setup.SaveBookPage;
import de.ixvadex.CreativCenter.app.order.wizard.CustomerDataPage;
import de.ixvadex.CreativCenter.app.order.wizard.OrderCheckPage;
import de.ixvadex.CreativCenter.app.order.wizard.OrderCompletePage;
import de.ixvadex.CreativCenter.app.order.wizard.OrderInfoPage;
import de.ixvadex.CreativCenter.app.order.wizard.TermsPage;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.registry.KeyedRegistry;
import de.ixvadex.basic.ui.ImageCache;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.settings.PathSettings;

import java.util.HashMap;
import java.util.Properties;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public final class WizardDialog extends DialogController
{
 
	/**
	 * Application configuration
	 */
	private static PathSettings appConfig = AppComponents.getInstance().getCoreComponent();
	private final AppController wizardSession;
	/**
	 * Class of the page replaced by the latest buildLayout, recorded just before that page is
	 * released; it stays null until a page is replaced.
	 */
	public Class currentPageType;
    
	/**
	 * Maps each page class to its Provider; buildLayout resolves pageClass here and closes the
	 * wizard if this yields null.
	 */
	private KeyedRegistry pageFactories = new PageRegistry(this);
	private Composite headerComposite;
	private Composite footerComposite;
	private Composite contentComposite;
	/**
	 * Composite the current page is built in; buildLayout disposes and recreates it for every
	 * page, and factories in this package read it at build time.
	 */
	protected Composite pageHost;
	private Composite buttonComposite;
	private Label imageLabel;
	private Button backButton;
	private Button nextButton;
	private Button finishButton;
	/**
	 * Created only when the wizard opens on StartDialog; otherwise it stays null.
	 */
	protected Button showOnStartCheckbox;
	/**
	 * Per-page cache keyed by a string, filled through putPageData and read through getPageData.
	 */
	private final HashMap pageData = new HashMap();
	
	/**
	 * Owner, width and height are stored by open so showAssistantIfEnabled can reopen with the
	 * same values.
	 */
	private AppServices owner;
	private int width;
	private int height;
	
	/**
	 * true until the first buildLayout; it is cleared right after the first resolve, so only a
	 * factory run during that resolve reads true.
	 */
	boolean firstShow;
	/**
	 * Set by disposeWizard and cleared by open; while set, buildLayout does nothing.
	 */
	private boolean disposed;

	public WizardDialog(Properties properties)
	{
		firstShow = true;
		disposed = false;
		
		this.wizardSession = AppController.getInstance();
		setProperties(properties);
		
		// Each key must be the class its factory builds, e.g. BookSelectionPage with
		// HeaderPageFactory, because buildLayout looks pages up by the requested page class.
		pageFactories.register(BookSelectionPage.class, new HeaderPageFactory(this));
		pageFactories.register(StartDialog.class, new DialogPageFactory(this));
		pageFactories.register(SaveBookPage.class, new GroupPageFactory(this));
		pageFactories.register(UpdatePanel.class, new ColorPageFactory(this));
		pageFactories.register(OrderCheckPage.class, new ExportPageFactory(this));
		pageFactories.register(CustomerDataPage.class, new ImagePageFactory(this));
		pageFactories.register(TermsPage.class, new DesignPageFactory(this));
		pageFactories.register(OrderCompletePage.class, new ModulePageFactory(this));
		pageFactories.register(SettingsWizardPage.class, new PageFactory(this));
		pageFactories.register(OrderInfoPage.class, new SecondPageFactory(this));
	}

	/**
	 * Opens the wizard, or shows the given page if it is already open
	 * 
	 * @param appServices
	 * @param title
	 * @param width
	 * @param height
	 * @param pageClass
	 */
	public final void open(AppServices appServices, String title, int width, int height, Class pageClass)
	{
		// A second open while the shell exists only switches to pageClass through showPage; title
		// and size are ignored.
		if (shell != null)
		{
			showPage(pageClass);
			return;
		}
		// Cleared so buildLayout runs again after an earlier disposeWizard.
		disposed = false;
		owner = appServices;
		this.pageClass = pageClass;
		shell = new Shell(DisplayManager.getDisplay(), 67680);
		shell.setText(title);
		
		Image image = ImageCache.loadImage(appConfig.getIconShellFile());
		shell.setImage(image);

		shell.addListener(21, new FinishListener(this));
		
		this.width = width;
		this.height = height;
		shell.setSize(this.width, this.height);

		SwtUtil.center(shell);
		
		// Header sits at the top, content runs from below it down to the separator label, the
		// label sits just above the footer with 5 pixel insets, and the footer is at the bottom;
		// the others span the full width.
		FormLayout formlayout = new FormLayout();
		shell.setLayout(formlayout);
		
		headerComposite = new Composite(shell, 0);
		contentComposite = new Composite(shell, 0);
		
		Label label = new Label(shell, 258);
		footerComposite = new Composite(shell, 0);

		// The content area fills with its single child, the page host, with no margins.
		FillLayout contentLayout = new FillLayout();
		contentLayout.type = 512;
		contentLayout.marginHeight = 0;
		contentLayout.marginWidth = 0;
		contentComposite.setLayout(contentLayout);
		
		FormData headerData = new FormData();
		headerData.left = new FormAttachment(0);
		headerData.right = new FormAttachment(100);
		headerData.top = new FormAttachment(0);

		FormData contentData = new FormData();
		contentData.left = new FormAttachment(0);
		contentData.right = new FormAttachment(100);
		contentData.top = new FormAttachment(headerComposite);
		contentData.bottom = new FormAttachment(label);

		FormData labelData = new FormData();
		labelData.bottom = new FormAttachment(footerComposite);
		labelData.left = new FormAttachment(0, 5);
		labelData.right = new FormAttachment(100, -5);
		label.setLayoutData(labelData);

		FormData footerData = new FormData();
		footerData.left = new FormAttachment(0);
		footerData.right = new FormAttachment(100);
		footerData.bottom = new FormAttachment(100);
		
		headerComposite.setLayoutData(headerData);
		headerComposite.addListener(11, new LayoutListener(this));

		contentComposite.setLayoutData(contentData);
		footerComposite.setLayoutData(footerData);

		FillLayout headerlayout = new FillLayout();

		headerlayout.marginHeight = 0;
		headerlayout.marginWidth = 0;

		headerComposite.setLayout(headerlayout);
		imageLabel = new Label(headerComposite, 4);

		// Initial host; buildLayout disposes it and creates a fresh one before the first page is
		// built.
		pageHost = new Composite(contentComposite, 0);
		buttonComposite = new Composite(footerComposite, 0);
		FormLayout footerlayout = new FormLayout();

		footerComposite.setLayout(footerlayout);
		// The show-on-start checkbox starts from UiSettings.isShowWizard, and its listener
		// receives that same UiSettings instance.
		if (this.pageClass.equals(StartDialog.class))
		{
			showOnStartCheckbox = new Button(footerComposite, 32);
			showOnStartCheckbox.setFont(Fonts.smallFont);

			FormData buttonData = new FormData();
			// Placed 10 pixels from the left edge with its top 5 pixels above the footer's
			// vertical middle.
			buttonData.left = new FormAttachment(0, 10);
			buttonData.top = new FormAttachment(50, -5);
			showOnStartCheckbox.setLayoutData(buttonData);
			showOnStartCheckbox.setText("Assistent beim Start anzeigen");

			UiSettings uiSettings = UiSettings.getInstance();
			showOnStartCheckbox.setSelection(uiSettings.isShowWizard());
			showOnStartCheckbox.addSelectionListener(new OptionListener(this, uiSettings));
		}

		backButton = new Button(buttonComposite, 65);
		nextButton = new Button(buttonComposite, 65);
		finishButton = new Button(buttonComposite, 65);
		// Finish starts disabled; updateButtons later sets it from the page's isSkippable.
		finishButton.setEnabled(false);
		
		backButton.addSelectionListener(new CancelListener(this));
		nextButton.addSelectionListener(new BackListener(this));
		finishButton.addSelectionListener(new NextListener(this));

		// One GridData of 70 by 25 pixels is set on all three buttons.
		GridData griddata = new GridData();
		griddata.horizontalAlignment = 4;
		griddata.heightHint = 25;
		griddata.widthHint = 70;
		backButton.setLayoutData(griddata);
		backButton.setFont(Fonts.smallFont);
		backButton.setText("Zur\u00fcck");
		nextButton.setText("Vor");
		nextButton.setFont(Fonts.smallFont);
		nextButton.setLayoutData(griddata);

		finishButton.setText("Fertig");
		finishButton.setFont(Fonts.smallFont);
		finishButton.setLayoutData(griddata);

		// The button strip is pinned to the footer's right edge at full height; its three
		// equal-width grid columns hold back, next and finish.
		FormData formdata;

		(formdata = new FormData()).right = new FormAttachment(100);
		formdata.top = new FormAttachment(0);
		formdata.bottom = new FormAttachment(100);
		buttonComposite.setLayoutData(formdata);

		GridLayout gridlayout = new GridLayout(3, true);

		buttonComposite.setLayout(gridlayout);
		buttonComposite.layout();

		// The first page is built before the shell is shown, so the window opens with content and
		// button states already set.
		buildLayout();
		shell.open();
	}

	/**
	 * Build layout of wizard
	 */
	@Override
	protected final void buildLayout()
	{
		boolean flag;
		// After disposeWizard nothing is rebuilt and updateButtons is skipped, since the widgets
		// are gone.
		if (disposed)
		{
			flag = false;
		} else
		{
			// currentPageType is recorded before release so it names the page being left; on the
			// first build there is no page and it stays unchanged.
			if (dialog != null)
			{
				currentPageType = dialog.getClass();
				dialog.release();
			}
			// Disposing the old host also disposes the old page's widgets; the new host must exist
			// before resolve because factories pass pageHost to the page constructor.
			if (pageHost != null)
				pageHost.dispose();
			pageHost = new Composite(contentComposite, 0);

			DialogBase nextPage = null;
			nextPage = (DialogBase) pageFactories.resolve(pageClass);

			if (firstShow)
				firstShow = false;

			// A null result is logged and closes the wizard, and the buttons are not updated.
			if (nextPage == null)
			{
				DebugLog.log("dialog null", 2, this);
				close();
				flag = false;
			} else
			{
				dialog = nextPage;
				// applyTitle runs before buildContent; SettingsWizardPage, for one, creates its
				// controls in applyTitle.
				dialog.applyTitle();
				dialog.buildContent();
				String fileName = dialog.getName();

				// The header image path is built from the page name, e.g. name Settings gives
				// ciDir + wizardSettings.png.
				Image image = ImageCache.loadImage(appConfig.getCiDir() + "wizard" + fileName + "." + "png");
				imageLabel.setImage(image);

				contentComposite.layout();
				flag = true;
			}
		}
		if (!flag)
			return;
		updateButtons();
		shell.layout();
	}
	
	public final void updateButtons()
	{
		// Requires a built page and created buttons, so it is valid only after open and a
		// successful buildLayout; the strip is forced to 350 by 30 pixels each time.
		buttonComposite.setSize(350, 30);
		// Back follows canClose, next follows validate, finish follows isSkippable; for
		// SettingsWizardPage validate is false and isSkippable true, so next is disabled and
		// finish enabled.
		if (!dialog.canClose())
			backButton.setEnabled(false);
		else
			backButton.setEnabled(true);

		if (!dialog.validate())
			nextButton.setEnabled(false);
		else
			nextButton.setEnabled(true);

		finishButton.setEnabled(dialog.isSkippable());
		// isLast sets the visibility of all three buttons at once: false hides the whole set, true
		// shows it.
		if (!dialog.isLast())
		{
			backButton.setVisible(false);
			nextButton.setVisible(false);
			finishButton.setVisible(false);
		} else
		{
			backButton.setVisible(true);
			nextButton.setVisible(true);
			finishButton.setVisible(true);
		}
		footerComposite.layout();
	}

	/**
	 * Close wizard if open
	 */
	public final void close()
	{
		// Needs a shell from an earlier open; closing an already disposed shell is skipped.
		if (!shell.isDisposed())
			shell.close();
	}

	/**
	 * Destroy wizard and childs
	 */
	protected final void disposeWizard()
	{
		// disposed is set first so any buildLayout triggered during teardown does nothing.
		disposed = true;
		headerComposite.dispose();
		contentComposite.dispose();
		footerComposite.dispose();
		// The page is released after its composites are disposed and before the shell goes; the
		// session is told last.
		if (dialog != null)
			dialog.release();
		
		shell.dispose();
		wizardSession.onWizardClosed();
	}

	/**
	 * Add cache for dialog page
	 * @param dialogClass
	 * @param map
	 */
	protected final void putPageData(String dialogClass, HashMap map)
	{
		// A later call with the same key replaces the earlier map.
		pageData.put(dialogClass, map);
	}

	/**
	 * Returns cache of dialog page
	 * @param dialogClass
	 * @return map
	 */
	protected final HashMap getPageData(String dialogClass)
	{
		// Returns null for a key that was never stored.
		return (HashMap) pageData.get(dialogClass);
	}
	
	public final void showAssistantIfEnabled()
	{
		// isFirst is the page's commit step, not a pure query: on SettingsWizardPage it validates,
		// saves and closes the context; a false result stops here.
		if (!dialog.isFirst())
			return;
		// When the session has not started, this reopens on StartDialog with the stored owner and
		// size; with the shell still present, open switches pages through showPage instead of
		// making a new window.
		if (!wizardSession.isStarted())
			open(owner, "Startassistent", width, height, StartDialog.class);
	}

}
