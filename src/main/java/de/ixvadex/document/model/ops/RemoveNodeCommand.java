package de.ixvadex.document.model.ops;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class RemoveNodeCommand extends PageCommand
{
	public RemoveNodeCommand(EditableNode pe, ModelComponent propName)
	{
		super(pe, propName);
	}
	
	/**
	 * Das Ergebnis von createOp wird in PageCommand.index gespeichert
	 * und spaeter zur Ausfuehrung des Befehls herangezogen.
	 */
	@Override
	protected final PageCounter createOp()
	{
		// Target is always position 0.
		return new FirstIndexOp( this, (EditableNode)this.engine);
	}	
	
}
