/*
 * Builds a row of six text-alignment checkboxes, three horizontal then three vertical, followed by
 * an empty label. Each checkbox drives the document editor view found for TextPlaceholder in the
 * ComponentFinder. A ChangeObserver on the same finder is attached, so page and node changes lead
 * to an update of the row.
 */
package de.ixvadex.CreativCenter.app.ui.panels;

import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.AlignBottomOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.AlignCenterOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.AlignLeftOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.AlignMiddleOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.AlignRightOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.AlignTopOption;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.ui.checkbox.CheckBoxFactory;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.book.ComponentFinder;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.framework.mvc.views.DefaultContainer;

public final class ActionPanel extends RowLayoutFactory {

	protected ActionPanel(final ComponentFinder model) {
		super(new DefaultContainer());

		// All six options share this one view, and the cast throws ClassCastException while the
		// panel is built if the component found for TextPlaceholder is of another type.
		final DocumentEditorView editorView = (DocumentEditorView) model
				.findComponent(TextPlaceholder.class);

		// Align
		addNode(new CheckBoxFactory(new AlignLeftOption(editorView)));
		addNode(new CheckBoxFactory(new AlignCenterOption(editorView)));
		addNode(new CheckBoxFactory(new AlignRightOption(editorView)));
		addNode(new CheckBoxFactory(new AlignTopOption(editorView)));
		addNode(new CheckBoxFactory(new AlignMiddleOption(editorView)));
		addNode(new CheckBoxFactory(new AlignBottomOption(editorView)));

		addLabel("");

		// Listener
		addObserver(new ChangeObserver(model));
	}
}
