/*
 * Start rule for CreateOpCommand: one before getCurrent, so 3 gives 2, while 0 and -1 both give
 * -1.
 */
package de.ixvadex.document.model.ops;

/**
 * Liefert die Position vor der aktuellen.
 */
final class PreviousIndexOp extends PageCounter
{
	public PreviousIndexOp(CreateOpCommand command, EditableNode ne)
	{
		super( ne);
	}

	public final int getStart()
	{
		int id = getCurrent();
		if ( id == -1 )
		{
			return -1;
		}
		
		return id - 1;
	}
}
