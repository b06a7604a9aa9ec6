/*
 * BaseEditAction configured with the integer 0 for the given controller and component.
 */
package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class SetUnderlineAction extends BaseEditAction
{
	public SetUnderlineAction(DocumentEditorView controller, ModelComponent component)
	{
		super(controller, 0, component);
	}
}
