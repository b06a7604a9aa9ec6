package de.ixvadex.CreativCenter.app.filebrowser;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.layout.EmptyLayoutBuilder;
import de.ixvadex.settings.PathSettings;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

/**
 * The right-hand pane of the main window: the folder navigator (FolderBrowser) above the thumbnails
 * of the pictures in the current folder (ThumbnailBrowser, "Meine Bilder"). Both show the same
 * path; setPath moves them together.
 */
public final class FileBrowser
{
	/**
	 * The one child this pane adds to its parent.
	 */
	private final SashForm pane;

	private final FolderBrowser folders;

	private final ThumbnailBrowser thumbnails;

	private String path;

	/**
	 * @param parent the composite the pane is added to
	 * @param props the system properties; the thumbnails keep their size in them
	 * @param services the document the thumbnails insert pictures into
	 */
	public FileBrowser(Composite parent, Properties props, AppServices services)
	{
		this.pane = new SashForm(parent, SWT.VERTICAL);
		this.pane.setBackground(parent.getBackground());

		Composite top = new Composite(this.pane, SWT.NONE);
		// Built before the thumbnails, but it lists nothing until setPath runs at the end of this
		// constructor.
		this.folders = new FolderBrowser(top, this);

		Composite bottom = new Composite(this.pane, SWT.NONE);
		// ThumbnailBrowser puts its ViewForm straight into this composite: it fills it.
		bottom.setLayout(new org.eclipse.swt.layout.FillLayout());
		this.thumbnails = new ThumbnailBrowser(new EmptyLayoutBuilder(bottom), props, services);
		// Undone by refresh when the main window closes.
		this.thumbnails.attach();

		// Weights follow child order: the navigator gets 40% and the thumbnails 60% of the height.
		this.pane.setWeights(new int[] { 40, 60 });

		// This is the last step because setPath needs both children to exist.
		setPath(FileUtils.toDirectoryPath(PathSettings.getHomeDir()));
	}

	/**
	 * Shows the folder in the navigator and its pictures in the thumbnails.
	 */
	public final void setPath(String path)
	{
		// Stored first, so getPath already returns the new folder while the children update.
		this.path = path;
		this.folders.showPath(path);
		this.thumbnails.loadFolder(path);
	}

	/**
	 * @return the folder shown, in directory form
	 */
	public final String getPath()
	{
		return this.path;
	}

	/**
	 * Called when the main window closes: the thumbnails stop loading and no longer listen to the
	 * document.
	 */
	public final void refresh()
	{
		this.thumbnails.detach();
	}
}
