/*
 * Runnable that, when run, lays out the composite two levels above the canvas's own composite.
 */
package de.ixvadex.CreativCenter.app.preview.canvas;

// relayouts the parent container
final class ParentLayoutTask implements Runnable {

	private PreviewCanvas canvas;

	ParentLayoutTask(PreviewCanvas canvas) {
		super();
		this.canvas = canvas;
	}

	@Override
	public final void run() {
		this.canvas.getComposite().getParent().getParent().layout();

	}

}
