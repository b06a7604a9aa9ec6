/*
 * Builds a row of text-style controls: bold, italic and underline checkboxes and a font colour
 * chooser. Each control is bound to the document editor view found for TextPlaceholder, and the
 * row ends with an empty label. A ChangeObserver on the same finder is attached, so page and node
 * changes lead to an update.
 */
package de.ixvadex.CreativCenter.app.ui.panels;

import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.BoldOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.FontColorOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.ItalicOption;
import de.ixvadex.CreativCenter.app.editor.menu.context.placeholder.options.text.UnderlineOption;
import de.ixvadex.ui.color.ColorChooserFactory;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.ui.checkbox.CheckBoxFactory;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.book.ComponentFinder;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.framework.mvc.views.DefaultContainer;

public final class ViewPanel extends RowLayoutFactory {

	public ViewPanel(final ComponentFinder finder) {
		super(new DefaultContainer());

		// All four options share this one view, and the cast throws ClassCastException if the
		// component found for TextPlaceholder is of another type.
		final DocumentEditorView editorView = (DocumentEditorView) finder
				.findComponent(TextPlaceholder.class);
		addNode(new CheckBoxFactory(new BoldOption(editorView, true)));
		addNode(new CheckBoxFactory(new ItalicOption(editorView, true)));
		addNode(new CheckBoxFactory(new UnderlineOption(editorView, true)));
		addNode(new ColorChooserFactory((new FontColorOption(editorView, true))));

		addLabel("");

		// Listener
		addObserver(new ChangeObserver(finder));
	}
}
