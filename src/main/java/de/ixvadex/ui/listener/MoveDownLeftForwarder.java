/*
 * Posted by AsyncDisplayProxy.setCell; on the display thread it calls setCell on the proxy's
 * current target with the row and column captured when posted.
 */
package de.ixvadex.ui.listener;

final class MoveDownLeftForwarder implements Runnable 
{
    private AsyncDisplayProxy owner;
    private final int row;
    private final int column;
    
    MoveDownLeftForwarder(AsyncDisplayProxy owner, int row, int column)
    {
        this.owner = owner;
        this.row = row;
        this.column = column;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run()
    {
        owner.target.setCell(row, column);
    }
}
