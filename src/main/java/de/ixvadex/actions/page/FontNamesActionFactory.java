/*
 * Creates a FontNamesAction from the string array stored under "fns" in the context map, and
 * returns null when that entry is missing.
 */
package de.ixvadex.actions.page;

import de.ixvadex.action.core.Action;
import de.ixvadex.book.AbstractBookAction;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.undo.PageEditor;

import java.util.HashMap;

public final class FontNamesActionFactory extends AbstractBookAction
{
	@Override
	public final Action resolve(HashMap map, ManagedContext context)
	{
		final String[] fontNames = (String[])map.get("fns");
		return (fontNames == null) ? null : new FontNamesAction(context, fontNames);
	}

	public FontNamesActionFactory(PageEditor controller, ModelComponent component)
	{
		super(controller, component);
	}
}
