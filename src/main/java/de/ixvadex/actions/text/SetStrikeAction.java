/*
 * BaseEditAction configured with the integer 2 for the given editor view and component.
 */
package de.ixvadex.actions.text;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class SetStrikeAction extends BaseEditAction
{
	public SetStrikeAction(DocumentEditorView editorView, ModelComponent component)
	{
		super(editorView, 2, component);
	}
}
