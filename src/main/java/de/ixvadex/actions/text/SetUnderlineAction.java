package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.Component2;

/**
 * Style kind 0 through the shared edit action.
 */
public final class SetUnderlineAction extends BaseEditAction
{
	public SetUnderlineAction(DocumentEditorView controller, Component2 component)
	{
		super(controller, 0, component);
	}
}
