package de.ixvadex.CreativCenter.app.core;

import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.commands.page.userlayout.UserStyleManager;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.filebrowser.ThumbnailBrowser;
import de.ixvadex.CreativCenter.app.gui.book.MruMenu;
import de.ixvadex.CreativCenter.app.gui.book.PageBookSource;
import de.ixvadex.CreativCenter.app.order.online.UploadQueue;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.update.UpdateCatalog;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.app.EditorContext;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.StyleApplier;
import de.ixvadex.document.model.PageListener;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.document.model.ops.PageAssignListener;
import de.ixvadex.document.model.ops.PageChangeListener;
import de.ixvadex.pagecache.PageStore;
import de.ixvadex.undo.PageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * The application's services: the document model with its pages, selection, styles, history and
 * listeners, as one object for the menus, panels and editors, plus the update catalog.
 */
public class AppServices extends UserStyleManager implements PageBookSource, EditorContext {

	/**
	 * The update catalog; its actions are kept apart from the document's history.
	 */
	private final UpdateCatalog updateCatalog = new UpdateCatalog(new ThreadedActionHistory(0));

	/**
	 * The order of the open book; like the update catalog, its actions are kept apart from the
	 * document's history.
	 */
	private final OrderExporter orderExporter = new OrderExporter(new ThreadedActionHistory(0));

	/**
	 * The order files whose upload did not finish (user properties, "upload0" to "upload5").
	 */
	private final PageStore uploads;

	/**
	 * The books opened last (system properties, "mru0" to "mru5"), filled when a book is opened.
	 */
	private final PageStore recentBooks;

	/**
	 * The uploads and recent books record into the document's history. The update catalog and the
	 * order exporter get histories of depth 0, so none of their actions can be undone.
	 */
	public AppServices(ActionHistory history) {
		super(history);
		uploads = new UploadQueue(history, AppProperties.getUserProperties());
		// MruMenu gets this object while it is still being built, and recentBooks stays null until
		// MruMenu's constructor has returned.
		recentBooks = new MruMenu(history, AppProperties.getSystemProperties(), this);
	}

	/**
	 * Applies the system properties to the user interface settings.
	 */
	public final void applyProperties(Properties properties) {
		// Only the given properties are applied. Settings they do not name stay as UiSettings
		// holds them.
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
	 * Redraws the pages and brings the book setup rows (Seiten, Einband) back to the book, e.g.
	 * after a page-count or cover change was cancelled.
	 */
	public final void refresh() {
		// The pages are refreshed before fireChanged tells the listeners.
		refreshPages();
		fireChanged();
	}

	/**
	 * Closes the open book when the program ends.
	 */
	public final void shutdown() {
		// With no book open nothing is closed, so shutdown can run at any exit.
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
	 * The selected placeholder (the one being worked on), or null. The two getters are the same.
	 */
	public final PageItem getSelectedElement() {
		return getNode();
	}

	public final PageItem getSelectedItem() {
		return getNode();
	}

	/**
	 * Makes the given picture the placeholder being worked on (a file dropped onto it).
	 */
	public final void setPicture(PicturePage picture) {
		onPageChanged((PageItem) picture);
	}

	// ------------------------------------------------------------ styles

	/**
	 * The style choices of the given kind ("layout", "bg", "cover") of the open book, or null.
	 */
	public final ArrayList getCategories(String kind) {
		return getProperties(kind);
	}

	/**
	 * Renders the preview image of the style into its file.
	 */
	public final boolean renderThumbnail(PageStyle style) {
		return exportPreview(style);
	}

	/**
	 * Panels told when a style is applied, added or removed. The two names are the same.
	 */
	public final void addStyleApplier(StyleApplier applier) {
		addNodeListener(applier);
	}

	public final void addStyleListener(StyleApplier applier) {
		addNodeListener(applier);
	}

	/**
	 * How often each picture file of the given directory is used in the open book, by file name;
	 * null with no book open.
	 */
	public final HashMap countMarks(String path) {
		return findDocuments(path);
	}

	/**
	 * The order of the open book (order wizard, CD order, online upload).
	 */
	public final OrderExporter getOrderExporter() {
		return orderExporter;
	}

	/**
	 * The order files still to upload.
	 */
	public final PageStore getSettings() {
		return uploads;
	}

	/**
	 * The books opened last.
	 */
	public final PageStore getHistory() {
		return recentBooks;
	}

	public final PageStore getBook2() {
		return recentBooks;
	}

	public final MainController getConfig() {
		// This is not a field. The controller singleton is looked up on every call.
		return MainController.getInstance();
	}

	public final UpdateCatalog getView() {
		return updateCatalog;
	}

	/** The user's text styles, shared by the text editors (RtfEditorView). */
	public final de.ixvadex.CreativCenter.app.editor.ui.RtfStyleStore getRtfStyles() { return de.ixvadex.CreativCenter.app.editor.ui.RtfStyleStore.getInstance(); }

	// ------------------------------------------------------------ listeners

	public final void registerBrowser(ThumbnailBrowser browser) {
		addItem(browser);
	}

	public final void unregisterBrowser(ThumbnailBrowser browser) {
		removeItem(browser);
	}

	public final void addNodeListener(NodeChangeListener listener) {
		// addStyleApplier, addStyleListener, addNodeListener, addNodeChangeListener and register
		// all end in addAction, and both remove methods end in removeAction. A listener added
		// under one name can therefore be removed under either remove name.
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
		// addPageChangeListener and addHistoryListener register through dispatch as well, and all
		// three are removed through removeListener.
		dispatch(listener);
	}

	public final void removePageListener(PageListener listener) {
		removeListener(listener);
	}

	/**
	 * The preview's registration for changes of the current page.
	 */
	public final void addPageChangeListener(PageChangeListener listener) {
		dispatch(listener);
	}

	public final void removePageChangeListener(PageChangeListener listener) {
		removeListener(listener);
	}

	/**
	 * Listeners told when a page gets assigned (a layout or pictures placed on it).
	 */
	public final void addPageAssignListener(PageAssignListener listener) {
		// Page assign listeners are added through setBook and removed through
		// removeAssignListener. No other method of this class reaches them.
		setBook(listener);
	}

	public final void removePageAssignListener(PageAssignListener listener) {
		removeAssignListener(listener);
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
		// This overload differs from addPageListener(PageListener) only by parameter type. The
		// compiler picks by static type, so an object implementing both listener types needs a
		// cast to choose one.
		addListener(listener);
	}

	public final void removePageListener(de.ixvadex.undo.PageListener listener) {
		removeListener(listener);
	}
}
