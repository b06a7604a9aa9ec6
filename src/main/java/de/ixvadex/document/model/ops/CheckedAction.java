package de.ixvadex.document.model.ops;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

/**
 * Befehl, der nur aktiv ist, wenn das Dokument eine aktuelle Seite hat.
 */
public abstract class CheckedAction extends EngineContext
{
	/**
	 * Zum Erzeugen eines Befehls, steuerbar durch ein Dokumentobjekt.
	 * @param docp
	 * @param propstr
	 */
	public CheckedAction( PageModel docp, ModelComponent propstr)
	{
		super( docp, propstr);
	}
	
	/**
	 * Anbindung einer Aktion im GUI muss gestattet sein.
	 */
	@Override
	public boolean isEnabled2()
	{
		try
		{
			PageModel dp = 
				(PageModel)this.engine;
			
			// Enabled only while the document has a current page.
			if ( dp.getCurrentPage() != null )
				return true;
		}
		catch (Exception jj)
		{jj.printStackTrace();}
		
		return false;
	}
}
