package de.ixvadex.document.model.ops;

import de.ixvadex.doc.page.Page;
import de.ixvadex.document.model.PageModel;
import de.ixvadex.framework.mvc.model.ModelComponent;

/**
 * Befehl/Aktion, der eigene Aktionen mit automatischer
 * Ueberpruefung der Aktivierung ermoeglicht.
 */
public abstract class ValidatedAction extends CheckedAction
{
	public ValidatedAction(PageModel docp, ModelComponent propstr)
	{
		super( docp, propstr);
	}

	/**
	 * Aktiv, wenn die Grundbedingung erfuellt ist und die aktuelle
	 * Seite isCoverPhase liefert.
	 */
	@Override
	public final boolean isEnabled2()
	{
		if ( !super.isEnabled2())
			return false;
			
		// Any exception, for example a null current page, leaves the command disabled without a
		// log.
		try
		{
			PageModel dp = (PageModel)this.engine;
			Page po = dp.getCurrentPage();
			
			// Requires a current page in the cover phase, in addition to the CheckedAction
			// condition.
			if ( po.isCoverPhase() )
				return true;
		}
		catch (Exception jj)
		{}
		
		return false;
	}
}
