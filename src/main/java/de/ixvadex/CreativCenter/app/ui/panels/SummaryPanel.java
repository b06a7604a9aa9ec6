/*
 * Builds a row of font-family and font-size combo boxes bound to the document editor view found
 * for TextPlaceholder, then an empty label. A ChangeObserver is attached, so page and node changes
 * lead to an update. The found component is cast to DocumentEditorView, so a component of any
 * other type throws ClassCastException when the row is built.
 */
package de.ixvadex.CreativCenter.app.ui.panels;

import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.FontFamilyOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.FontSizeOption;
import de.ixvadex.ui.binding.ComboBinding;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.book.ComponentFinder;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.framework.mvc.views.DefaultContainer;

public final class SummaryPanel extends RowLayoutFactory {

	public SummaryPanel(final ComponentFinder finder) {
		super(new DefaultContainer());

		final DocumentEditorView editorView = (DocumentEditorView) finder
				.findComponent(TextPlaceholder.class);
		addNode(new ComboBinding(new FontFamilyOption(editorView)));
		addNode(new ComboBinding(new FontSizeOption(editorView)));

		addLabel("");

		// Listener
		addObserver(new ChangeObserver(finder));
	}
}
