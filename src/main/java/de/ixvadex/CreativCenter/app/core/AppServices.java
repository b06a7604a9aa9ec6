package de.ixvadex.CreativCenter.app.core;

import de.ixvadex.CreativCenter.app.commands.page.userlayout.UserStyleManager;
import de.ixvadex.CreativCenter.app.filebrowser.ThumbnailBrowser;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.update.UpdateCatalog;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.document.model.PageListener;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.undo.PageManager;

import java.util.HashMap;
import java.util.Properties;

/**
 * The application's services: the document model with its pages, selection, styles, history and
 * listeners, as one object for the menus, panels and editors, plus the update catalog.
 */
public class AppServices extends UserStyleManager {

	/**
	 * The update catalog; its actions are kept apart from the document's history.
	 */
	private final UpdateCatalog updateCatalog = new UpdateCatalog(new ThreadedActionHistory(0));

	public AppServices(ActionHistory history) {
		super(history);
	}

	/**
	 * Applies the system properties to the user interface settings.
	 */
	public final void applyProperties(Properties properties) {
		UiSettings.getInstance().loadProperties(properties);
	}

	// ------------------------------------------------------------ book

	public final boolean isBookOpen() {
		return getBook() != null;
	}

	public final boolean hasOpenBook() {
		return isBookOpen();
	}

	public final Book getDocument() {
		return getBook();
	}

	/**
	 * The title the open book is shown under.
	 */
	public final String getBookVersion() {
		return getBookTitle();
	}

	/**
	 * Redraws the pages, e.g. after a close was cancelled.
	 */
	public final void refresh() {
		refreshPages();
	}

	/**
	 * Closes the open book when the program ends.
	 */
	public final void shutdown() {
		if (isBookOpen()) {
			complete();
		}
	}

	// ------------------------------------------------------------ components and selection

	public final PageManager getComponent(Class type) {
		return findComponent(type);
	}

	/**
	 * The placeholder being worked on, or null.
	 */
	public final PageItem getCurrentItem() {
		return getNode();
	}

	/**
	 * How often each picture file of the given directory is used in the open book, by file name;
	 * null with no book open.
	 */
	public final HashMap countMarks(String path) {
		return findDocuments(path);
	}

	public final MainController getConfig() {
		return MainController.getInstance();
	}

	public final UpdateCatalog getView() {
		return updateCatalog;
	}

	// ------------------------------------------------------------ listeners

	public final void registerBrowser(ThumbnailBrowser browser) {
		addItem(browser);
	}

	public final void unregisterBrowser(ThumbnailBrowser browser) {
		removeItem(browser);
	}

	public final void addNodeListener(NodeChangeListener listener) {
		addAction(listener);
	}

	public final void removeNodeListener(NodeChangeListener listener) {
		removeAction(listener);
	}

	public final void addNodeChangeListener(NodeChangeListener listener) {
		addAction(listener);
	}

	public final void removeNodeChangeListener(NodeChangeListener listener) {
		removeAction(listener);
	}

	/**
	 * Registers a panel for changes of the selected placeholder.
	 */
	public final void register(NodeChangeListener listener) {
		addAction(listener);
	}

	/**
	 * Listeners told when the current page changes.
	 */
	public final void addPageListener(PageListener listener) {
		dispatch(listener);
	}

	public final void removePageListener(PageListener listener) {
		removeListener(listener);
	}

	public final void addHistoryListener(PageListener listener) {
		dispatch(listener);
	}

	public final void removeHistoryListener(PageListener listener) {
		removeListener(listener);
	}

	/**
	 * Listeners told when the content of a placeholder changes.
	 */
	public final void addPageListener(de.ixvadex.undo.PageListener listener) {
		addListener(listener);
	}

	public final void removePageListener(de.ixvadex.undo.PageListener listener) {
		removeListener(listener);
	}
}
