/*
 * Adds the owning InsertOperationFactory's page index under "coa" and the editor's current
 * document under "phc" to the context map, then passes the map on to the base filler.
 */
package de.ixvadex.actions.page;

import de.ixvadex.action.history.ContextFiller;

import java.util.HashMap;

final class ContextSaver extends ContextFiller
{
	private InsertOperationFactory owner;

	ContextSaver(InsertOperationFactory owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public final void apply(HashMap map)
	{
		map.put("coa", owner.pageIndex);
		map.put("phc", ((DocumentEditor)owner.getEngine()).getDocument());
		super.apply(map);
	}
}
