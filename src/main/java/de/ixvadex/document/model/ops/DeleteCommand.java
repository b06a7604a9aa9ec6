package de.ixvadex.document.model.ops;

import de.ixvadex.framework.mvc.model.ModelComponent;

/**
 * Befehl, der das gewaehlte Objekt an die Position getEnd() verschiebt.
 */
public final class DeleteCommand extends PageCommand
{
	public DeleteCommand(EditableNode nex, ModelComponent componentName)
	{
		super(nex, componentName);
	}
	
	/**
	 * Das Ergebnis von createOp wird in PageCommand.index gespeichert
	 * und spaeter zur Ausfuehrung des Befehls herangezogen.
	 */
	@Override
	protected final PageCounter createOp()
	{
		// Target is the end position reported by the counter.
		return new CurrentIndexOp( this, (EditableNode)this.engine);
	}
}
