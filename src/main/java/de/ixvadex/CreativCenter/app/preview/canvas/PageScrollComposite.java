package de.ixvadex.CreativCenter.app.preview.canvas;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * implements the PageEditorPanel's layout
 */
final class PageScrollComposite extends ScrolledComposite {

	// method interface
	// adapt the layout configuration

	// plain data
	final PageEditorPanel owner;

	public PageScrollComposite(PageEditorPanel owner, final Composite parent, int style) {
		// The style argument is not used; both scrollbars are always requested.
		super(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		this.owner = owner;
		// classic scroll bars: GTK's overlay bars would show under the embedded page, out of reach
		this.setScrollbarsMode(SWT.NONE);

		this.addControlListener(new PageResizeListener(this));

	}

	@Override
	public final void layout() {
		// Before the normal layout, the minimum size is refreshed from the content's preferred
		// size, the same steps the resize listener takes.
		this.owner.content.layout();
		Point contentSize = this.owner.content.computeSize(-1, -1);
		this.setMinSize(contentSize);
		super.layout();
	}

}
