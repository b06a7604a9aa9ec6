package de.ixvadex.document.model.ops;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class CreateOpCommand extends PageCommand
{
	public CreateOpCommand(EditableNode ene, ModelComponent componentName)
	{
		super(ene, componentName);
	}
	
	/**
	 * Das Ergebnis von createOp wird in PageCommand.index gespeichert
	 * und spaeter zur Ausfuehrung des Befehls herangezogen.
	 */
	@Override
	protected final PageCounter createOp()
	{
		// Target is one position before the current one.
		return new PreviousIndexOp( this, (EditableNode)this.engine);
	}	
}
