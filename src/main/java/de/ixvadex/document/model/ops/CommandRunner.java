/*
 * Chain step for a PageCommand that reads the target position from the command's index. It stores
 * the engine's selected node under "ph" and the position under "pos", which PageCommand.resolve
 * later reads to build a NodeAction.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.action.core.ActionContext;
import de.ixvadex.action.chain.ChainLink;

import java.util.HashMap;

/**
 * Traegt das gewaehlte Objekt und die Zielposition des Befehls
 * in die Parameter ein.
 */
final class CommandRunner extends ActionContext implements ChainLink
{
	private PageCommand command;
	
	CommandRunner( PageCommand icm)
	{
		this.command = icm;
	}
	
	public final void apply(HashMap hash)
	{
		ColorListener lsx = resolve( hash);
		
		int niz = this.command.index.getStart();
		// -1 means there is no valid target position, so the listener gets ACTION_ERROR and the
		// map is left unchanged.
		if ( niz == -1) 
		{
			lsx.onEvent( ActionCodes.ACTION_ERROR);
			return;
		}
		EditableNode ene = (EditableNode)this.command.getEngine();
		
		hash.put( "ph", ene.getNode());
		hash.put( "pos", niz);
		lsx.onEvent( ActionCodes.ACTION_PERFORMED);
	}
}
