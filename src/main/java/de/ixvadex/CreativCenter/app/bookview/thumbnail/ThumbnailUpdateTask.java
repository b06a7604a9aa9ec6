/*
 * Runnable that gives a thumbnail button a newly loaded image and disposes the image it replaces.
 * If the button has been disposed in the meantime, for example by a rebuild, it returns without
 * setting the image.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

final class ThumbnailUpdateTask implements Runnable {
	
    private final de.ixvadex.basic.colorpicker.ButtonBase thumbnailButton;
    private final org.eclipse.swt.graphics.Image image;




	ThumbnailUpdateTask(ImageLoadTask par1ImageLoadTask, de.ixvadex.basic.colorpicker.ButtonBase par2Button, org.eclipse.swt.graphics.Image par3Image) {
		this.thumbnailButton = par2Button;
		this.image = par3Image;
    }

    public final void run() {
		if (this.thumbnailButton.isDisposed()) {
            return;
        }

        org.eclipse.swt.graphics.Image bufferedimage = this.thumbnailButton.getImage();
        this.thumbnailButton.setImage(this.image);

        if (bufferedimage != null) {
            bufferedimage.dispose();
        }
    }
}
