package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.Component2;

/**
 * Style kind 2 through the shared edit action.
 */
public final class SetStrikeAction extends BaseEditAction
{
	public SetStrikeAction(DocumentEditorView editorView, Component2 component)
	{
		super(editorView, 2, component);
	}
}
