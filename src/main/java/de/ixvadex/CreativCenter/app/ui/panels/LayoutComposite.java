/*
 * Stacks four toolbar rows in the parent composite with SWT's FormLayout: font selection, text
 * style, alignment and a header button. Each row is built by its layout factory into one shared
 * EmptyLayoutBuilder over the parent. The row's Composite is then taken from the returned
 * Pipeline's snapshot. Each row below the first is attached 3 pixels under the one before it, so
 * the attachments, not the creation order, fix the vertical order.
 */
package de.ixvadex.CreativCenter.app.ui.panels;

import de.ixvadex.basic.ui.BaseComposite;
import de.ixvadex.layout.EmptyLayoutBuilder;
import de.ixvadex.book.ComponentFinder;
import de.ixvadex.event.dispatch.Pipeline;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;

public final class LayoutComposite extends BaseComposite {

	private Pipeline firstPanel;
	private Pipeline secondPanel;
	private Pipeline thirdPanel;
	private Pipeline fourthPanel;

	public LayoutComposite(final ComponentFinder model, final Composite parent) {
		super(parent);

		// The FormLayout is set on the parent because the builder wraps the parent, and the
		// FormData below takes effect only under a FormLayout.
		parent.setLayout(new FormLayout());

		final EmptyLayoutBuilder builder = new EmptyLayoutBuilder(parent);

		firstPanel = new SummaryPanel(model).build(builder);
		final Composite composite1 = (Composite) firstPanel.getResult().snapshot();

		secondPanel = new ViewPanel(model).build(builder);
		final Composite composite2 = (Composite) secondPanel.getResult().snapshot();

		thirdPanel = new ActionPanel(model).build(builder);
		final Composite composite3 = (Composite) thirdPanel.getResult().snapshot();

		fourthPanel = new HeaderPanel(model).build(builder);
		final Composite composite4 = (Composite) fourthPanel.getResult().snapshot();

		// Visual Components
		FormData data = null;

		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(0, 3);
		composite1.setLayoutData(data);

		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(composite1, 3);
		composite2.setLayoutData(data);

		data = new FormData();
		data.left = new FormAttachment(0);
		data.top = new FormAttachment(composite3, 3);
		// The header row attaches only its left and top edges, so it keeps its preferred width.
		// Its data may be set before composite3's because FormLayout resolves attachments only
		// when layout runs.
		composite4.setLayoutData(data);

		data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(composite2, 3);
		composite3.setLayoutData(data);

		// Applies all four attachments at once now that every row has its layout data.
		parent.layout();
	}
}
