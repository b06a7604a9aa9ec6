package de.ixvadex.CreativCenter.app.core.history;

import de.ixvadex.component.EngineComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.ui.CompoundLabel;

/**
 * Menu entry that takes back the last recorded edit of the document's history; the accelerator is
 * 'z' with the modifier mask 262144.
 */
public final class UndoAction extends DefaultComponent
{
	public UndoAction( final EngineComponent document )
	{
		addAccelerator( new CompoundLabel( 'z', 262144 ) );
		setIconName( "undo" );
		setText( "Rückgängig" );
		setToolTipText( "Letzte Änderung rückgängig machen" );
		setDescription( "Hier können Sie die letzte Änderung am Buch rückgängig machen." );
		// This text is shown when the take-back fails.
		setErrorMessage( "Die Änderung konnte nicht rückgängig gemacht werden." );
		// The command gets this entry as its model, so the entry's enabled state follows canUndo
		// of the engine's history.
		setHandler( new UndoCommand( document, this ) );
	}
}
