package de.ixvadex.CreativCenter.app.ui;

import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.DisplayManager;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.ui.main.MainWindow;
import de.ixvadex.CreativCenter.app.wizard.StartDialog;
import de.ixvadex.CreativCenter.app.wizard.WizardDialog;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.provider.ActionSource;

import org.eclipse.swt.widgets.Display;

/**
 * Runs the application's user interface: it builds the main window, opens the assistant (wizard)
 * dialogs and runs the event loop until the main window is closed.
 */
public final class AppController {

	private static final AppController instance = new AppController();

	private static final String ASSISTANT_TITLE = "Assistent";

	private static final int ASSISTANT_WIDTH = 640;

	private static final int ASSISTANT_HEIGHT = 480;

	/**
	 * Supplies the main window.
	 */
	private ActionSource windowFactory;

	private AppServices services;

	private MainWindow window;

	/**
	 * The open assistant, or null.
	 */
	private WizardDialog assistant;

	private AppController() {
	}

	public static AppController getInstance() {
		return instance;
	}

	public final void setEnvironment(ActionSource windowFactory) {
		this.windowFactory = windowFactory;
	}

	public final void initialize(AppServices services) {
		this.services = services;
	}

	/**
	 * Builds and opens the main window, opens the given book file if any, shows the start
	 * assistant when no book is open, and runs the event loop until the main window is closed.
	 * 
	 * @param path book file to open, or null
	 */
	public final void start(String path) {
		Display display = DisplayManager.getDisplay();
		window = (MainWindow) windowFactory.getAction();
		window.buildWindow();
		if (path != null) {
			openPath(path);
		}
		ensureStarted();
		while (!window.shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * True when a book is open.
	 */
	public final boolean isStarted() {
		return services.isBookOpen();
	}

	/**
	 * With no book open, shows the start assistant if the user wants it shown.
	 */
	public final void ensureStarted() {
		if (!isStarted() && UiSettings.getInstance().isShowWizard()) {
			showAssistant(StartDialog.class);
		}
	}

	/**
	 * Shows the given page in the assistant, opening the assistant if needed.
	 */
	public final void showAssistant(Class pageClass) {
		if (assistant == null) {
			assistant = new WizardDialog(AppProperties.getSystemProperties());
		}
		assistant.open(services, ASSISTANT_TITLE, ASSISTANT_WIDTH, ASSISTANT_HEIGHT, pageClass);
	}

	/**
	 * Closes the assistant if it is open.
	 */
	public final void stop() {
		if (assistant != null) {
			assistant.close();
		}
	}

	/**
	 * Forgets the closed assistant and gives the page editor its input back.
	 */
	public final void onWizardClosed() {
		assistant = null;
		MainController.getInstance().notifyVisibility(false);
	}

	/**
	 * Shows the text in the status line of the main window.
	 */
	public final void showStatus(String text) {
		window.showStatus(text);
	}

	/**
	 * Opens the book file at the given path.
	 */
	public final void openPath(String path) {
		MainController.getInstance().openBook(path);
	}
}
