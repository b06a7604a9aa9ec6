package de.ixvadex.CreativCenter.app.preview.canvas;

/**
 * Does the same as ParentLayoutTask: when run, it lays out the grandparent of the canvas
 * composite.
 */
final class ParentLayoutTaskAlt implements Runnable {
	private PreviewCanvas canvas;

	ParentLayoutTaskAlt(PreviewCanvas canvas) {
		this.canvas = canvas;
	}

	@Override
	public final void run() {
		this.canvas.getComposite().getParent().getParent().layout();
	}
}
