package de.ixvadex.document.model.ops;

/**
 * Liefert stets die erste Position.
 */
public final class FirstIndexOp extends PageCounter
{
	public FirstIndexOp(RemoveNodeCommand command, EditableNode ne)
	{
		super( ne);
	}

	/**
	 * Always 0, so the selected item moves to the first layer position.
	 */
	public final int getStart()
	{
		return 0;
	}
}
