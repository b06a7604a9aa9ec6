package de.ixvadex.document.model.ops;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class InsertPageCommand extends PageCommand
{
	public InsertPageCommand(EditableNode etd, ModelComponent ty)
	{
		super(etd, ty);
	}

	/**
	 * Das Ergebnis von createOp wird in PageCommand.index gespeichert
	 * und spaeter zur Ausfuehrung des Befehls herangezogen.
	 */
	@Override
	protected final PageCounter createOp()
	{
		// Target is the position of the next page.
		return new NextPageCounter( this, (EditableNode)this.engine);
	}	
}
