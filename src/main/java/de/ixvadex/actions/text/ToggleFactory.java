/*
 * Builds a BooleanToggleAction for the editor's current text placeholder, passing the negation of
 * the value the context reports as a BooleanSource.
 */
package de.ixvadex.actions.text;

import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.rtf.action.ItalicToggleAction;

import java.util.HashMap;

public final class ToggleFactory extends ItalicToggleAction implements BooleanSource
{
	@Override
	public final Action resolve(HashMap map, ManagedContext context)
	{
		final TextPlaceholder pageState = ((DocumentEditorView)engine).getPage();
		// No current placeholder means no action.
		if (pageState == null)
			return null;

		// The context must implement BooleanSource, otherwise this cast throws.
		final BooleanSource bc = (BooleanSource)context;
		return new BooleanToggleAction(context, pageState, !bc.isCurrentPage());
	}

	public ToggleFactory(DocumentEditorView controller, boolean bold, ModelComponent component)
	{
		super(controller, bold, component);
	}
}
