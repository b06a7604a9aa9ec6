package de.ixvadex.CreativCenter.app.filebrowser;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.ui.ImageCache;

import org.eclipse.swt.graphics.Image;

/**
 * Posted by the loader thread to the UI thread: puts a finished thumbnail on its button.
 */
final class ThumbnailUpdater implements Runnable
{
	private final ThumbnailLoaderThread loader;
	private final ButtonBase button;
	private final ThumbnailInfo info;

	ThumbnailUpdater(ThumbnailLoaderThread loader, ButtonBase button, ThumbnailInfo info)
	{
		this.loader = loader;
		this.button = button;
		this.info = info;
	}

	/**
	 * Runs on the UI thread, where the button may be touched.
	 */
	public final void run()
	{
		// The folder may have been reloaded since the thumbnail was made.
		if (this.button == null || this.button.isDisposed() || this.info.image == null)
			return;

		Image image;
		// All browsers share one render buffer.
		synchronized (ThumbnailBrowser.syncLock)
		{
			image = ImageCache.renderWith(this.info.image, null, ThumbnailBrowser.syncLock);
		}
		// No image was made, so the button keeps what it shows.
		if (image == null)
			return;

		// The old image is read before it is replaced, so it is disposed only once the button no
		// longer shows it.
		Image old = this.button.getImage();
		this.button.setImage(image);

		// The placeholder comes from the image cache and stays; an earlier thumbnail is ours.
		if (old != null && old != this.loader.owner.placeholderImage && !old.isDisposed())
			old.dispose();
	}
}
