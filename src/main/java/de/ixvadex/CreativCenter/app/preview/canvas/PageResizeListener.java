package de.ixvadex.CreativCenter.app.preview.canvas;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Point;

/**
 * The class <b>PageResizeListener</b> listens to the size change events of the
 * scrolled composite and adapts its minimum size to the content composite
 */
final class PageResizeListener extends ControlAdapter {

	// method interface
	// used for reflowing content

	// plain data
	private PageScrollComposite owner;

	// methods
	PageResizeListener(PageScrollComposite composite) {
		super();
		this.owner = composite;
	}

	@Override
	public final void controlResized(ControlEvent event) {
		// The content is laid out before measuring so the computed size reflects the current
		// children.
		this.owner.owner.content.layout();
		// -1, -1 is SWT.DEFAULT for both axes, asking for the preferred size; it then becomes the
		// scroller's minimum so scrollbars appear when the view is smaller.
		Point contentSize = this.owner.owner.content.computeSize(-1, -1);
		// adapt the min size to reflect content size changes
		this.owner.setMinSize(contentSize);
	}

}
