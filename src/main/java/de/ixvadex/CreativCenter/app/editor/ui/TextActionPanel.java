/*
 * Builds the paragraph tool bar as a row of three check-box toggles for left, centred and right
 * alignment, all acting on the same editor. A DocumentObserver on that editor is registered with
 * the row as well.
 */
package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.ui.checkbox.CheckBoxFactory;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.rtf.action.AlignLeftAction;
import de.ixvadex.rtf.action.CenterAlignAction;
import de.ixvadex.rtf.action.RightAlignAction;
import de.ixvadex.settings.PathSettings;

/**
 * Paragraph tool bar of the text editor: left, centred, right.
 */
final class TextActionPanel extends RowLayoutFactory
{
	private static PathSettings settings = AppComponents.getInstance().getCoreComponent();

	TextActionPanel(final DocumentEditorView editor)
	{
		super(new DefaultContainer());

		addToggle(new AlignLeftAction(editor, false));
		addToggle(new CenterAlignAction(editor, false));
		addToggle(new RightAlignAction(editor, false));
		addObserver(new DocumentObserver(editor));
	}

	/**
	 * The icon folder is set on the action before it is handed to the CheckBoxFactory, so the
	 * check box is created from an action that already carries it.
	 */
	private void addToggle(final BaseComponent action)
	{
		action.setIconDir(settings.getTextEditorIconsDir());
		addNode(new CheckBoxFactory(action));
	}
}
