package de.ixvadex.document.model.ops;

import de.ixvadex.basic.IndexRange;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Befehl, der ein PageItem-Objekt an die von createOp bestimmte Position verschiebt.
 */
public abstract class PageCommand extends EngineContext
{
	/**
	 * Called from the constructor before subclass fields are set, so implementations must not rely
	 * on their own fields.
	 */
	protected abstract PageCounter createOp();
	
	final IndexRange index;	
	
	public PageCommand( NodeOperations ene, ModelComponent ciz)
	{
		super( ene, ciz);
		index = createOp();
	}
	
	@Override
	protected final ChainLink createChain()
	{
		return new CommandRunner( this);
	}
	
	/**
	 * Prueft, ob der Befehl zur Ausfuehrung gewaehlt werden
   * darf/kann, z.B. zum setzen von 'enable'.
	 * @return
	 */
	@Override
	public final boolean isEnabled2()
	{
		if ( !super.isEnabled2() )
			return false;
    
		// Enabled only while the counter reports its position as in range.
		return this.index.isInRange();
	}
	
	public final Action resolve( HashMap hash, ManagedContext ctx)
	{
		PageItem ph = (PageItem)hash.get( "ph");
		// The keys "ph" and "pos" are filled in by CommandRunner.apply; if "pos" is missing,
		// unboxing into NodeAction throws.
		Integer nak = (Integer)hash.get( "pos");
		
		return new NodeAction( ctx, ph, nak);
	}
}
