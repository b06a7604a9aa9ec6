/*
 * Builds the row of clipboard and spell-check controls for the text editor. The constructor adds
 * cut, copy and paste, then an empty label, then the spell-check action, and registers a
 * DocumentObserver on the editor. EditorWindow builds this row with the shared top-bar layout
 * builder and places the result in the first cool bar.
 */
package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.rtf.action.PasteComponent;
import de.ixvadex.rtf.action.CutAction;
import de.ixvadex.rtf.action.CopyComponent;
import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.CreativCenter.app.editor.ui.sidebar.SpellCheckAction;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.ui.widget.CompositeItem;
import de.ixvadex.layout.RowLayoutFactory;

public final class FormatToolbar extends RowLayoutFactory
{
	private static PathSettings settings = AppComponents.getInstance()
			.getCoreComponent();

	protected FormatToolbar(DocumentEditorView helper)
	{
		super(new DefaultContainer());

        add(new CutAction(helper));
        add(new CopyComponent(helper));
        add(new PasteComponent(helper));
        // The empty string comes after the three actions and before the spell check.
        addLabel("");
        add(new SpellCheckAction(helper));

        // The buttons follow the selection and the text of the editor.
        addObserver(new DocumentObserver(helper));
	}

	/**
	 * Every action gets the text-editor icon directory before it is wrapped; SpellCheckAction
	 * already sets the same directory in its own constructor.
	 */
	private void add(DefaultComponent action)
	{
		action.setIconDir(settings.getTextEditorIconsDir());
		addNode(new CompositeItem(action));
	}
}
