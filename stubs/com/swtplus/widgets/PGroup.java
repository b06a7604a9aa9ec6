/*
 * Stand-in for com.swtplus.widgets.PGroup of the SWTPlus widget library (not published in any
 * registry). Written from the project's callers (CreativCenter/app/tabs/ImageToolsPanel): a group
 * with a title bar and a body composite that the caller fills. Clicking the title bar collapses or
 * opens the body. The title bar is drawn by a SimpleGroupStrategy.
 */
package com.swtplus.widgets;

import com.swtplus.widgets.group.SimpleGroupStrategy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

public class PGroup extends Composite {

	private final SimpleGroupStrategy strategy;
	private final Composite body;
	private String text = "";
	private boolean expanded = true;

	public PGroup(final Composite parent, final SimpleGroupStrategy strategy) {
		super(parent, SWT.DOUBLE_BUFFERED);
		this.strategy = strategy;
		this.body = new Composite(this, SWT.NONE);
		super.setLayout(new GroupLayout());
		addListener(SWT.Paint, e -> {
			e.gc.setFont(getFont());
			this.strategy.paintTitle(e.gc, titleBounds(), this.text, this.expanded, getBackground(), getForeground());
		});
		addListener(SWT.MouseUp, e -> {
			if (e.button == 1 && titleBounds().contains(e.x, e.y)) {
				this.expanded = !this.expanded;
				this.body.setVisible(this.expanded);
				redraw();
				getParent().layout(true, true);
			}
		});
	}

	public void setText(final String text) {
		checkWidget();
		this.text = text == null ? "" : text;
		redraw();
	}

	/**
	 * @return the composite under the title bar that holds the group's content
	 */
	public Composite getBody() {
		return this.body;
	}

	@Override
	public void setLayout(final Layout layout) {
		// the group lays out its title and body itself; the body takes the caller's layout
	}

	private int titleHeight() {
		return Sizes.measure(this, this.strategy::getTitleHeight);
	}

	private Rectangle titleBounds() {
		final Rectangle area = getClientArea();
		return new Rectangle(area.x, area.y, area.width, titleHeight());
	}

	/**
	 * Title bar at the top, the body under it while the group is open.
	 */
	private final class GroupLayout extends Layout {

		@Override
		protected Point computeSize(final Composite composite, final int wHint, final int hHint, final boolean flushCache) {
			final Point title = Sizes.measure(PGroup.this, gc -> new Point(
					PGroup.this.strategy.getTitleWidth(gc, PGroup.this.text), PGroup.this.strategy.getTitleHeight(gc)));
			return Sizes.withBody(title.x, title.y, PGroup.this.expanded ? PGroup.this.body : null, wHint, hHint,
					flushCache);
		}

		@Override
		protected void layout(final Composite composite, final boolean flushCache) {
			final Rectangle area = getClientArea();
			final int title = titleHeight();
			PGroup.this.body.setBounds(area.x, area.y + title, area.width, Math.max(0, area.height - title));
		}
	}
}
