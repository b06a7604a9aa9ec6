/*
 * Runnable that calls layout on the contentComposite reached through the owner of its
 * ImageLoadTask.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

final class LayoutTask implements Runnable {
	
    private ImageLoadTask owner;


	LayoutTask(ImageLoadTask par1ImageLoadTask) {
		this.owner = par1ImageLoadTask;
    }

    public final void run() {
		this.owner.owner.contentComposite.layout();
    }
}
