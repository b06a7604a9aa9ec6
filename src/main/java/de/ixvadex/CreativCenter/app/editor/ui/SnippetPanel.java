package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.editor.ui.sidebar.TextBlockPanel;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.ui.widget.CompositeItem;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

/**
 * First tool bar of the text editor: "Textbausteine" (shows or hides the side bar). The spell check
 * button is on the FormatToolbar.
 */
final class SnippetPanel extends RowLayoutFactory
{
	SnippetPanel(final RtfEditorView editor, final SashForm splitter, final Composite contentArea)
	{
		super(new DefaultContainer());

		// The only node of this tool bar; it gets the splitter and content area it needs to show
		// or hide the side bar.
		addNode(new CompositeItem(new TextBlockPanel(editor, splitter, contentArea)));
	}
}
