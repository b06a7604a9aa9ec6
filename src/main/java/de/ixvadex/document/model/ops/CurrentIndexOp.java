/*
 * Start rule for DeleteCommand: the start position is simply the counter's end position.
 */
package de.ixvadex.document.model.ops;

/**
 * Liefert die Endposition als Startposition.
 */
final class CurrentIndexOp extends PageCounter
{
	public CurrentIndexOp(DeleteCommand cg, EditableNode nep)
	{
		super( nep);		
	}

	public final int getStart()
	{
		return getEnd();
	}
}
