/*
 * BaseEditAction configured with the integer 1 for the given controller and component.
 */
package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class SetItalicAction extends BaseEditAction
{
	public SetItalicAction(DocumentEditorView controller, ModelComponent component)
	{
		super(controller, 1, component);
	}
}
