/*
 * Fills the context map for ParagraphActionFactory with the engine's file info under "ph" and a
 * page under "pag".
 */
package de.ixvadex.actions.page;

import de.ixvadex.action.history.ContextFiller;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.doc.page.Page;

import java.util.HashMap;

public final class ContextPutter extends ContextFiller
{
	private ParagraphActionFactory owner;

	protected ContextPutter(ParagraphActionFactory owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public final void apply(HashMap map)
	{
		map.put("ph", ((DocumentDelegate)owner.getEngine()).getFileInfo());
		// A page already stored under "pag" is kept, and the engine's current page is used only
		// when that entry is missing.
		Page any = (Page)map.get("pag");
		if (any == null)
			any = ((DocumentDelegate)owner.getEngine()).getCurrentPage();

		map.put("pag", any);

		super.apply(map);
	}
}
