/*
 * Posted by AsyncDisplayProxy.setRow; on the display thread it calls setRow on the proxy's current
 * target with the row and column captured when posted.
 */
package de.ixvadex.ui.listener;

final class MoveUpLeftForwarder implements Runnable 
{
    private AsyncDisplayProxy owner;
    private final int row;
    private final int column;
    
    MoveUpLeftForwarder(AsyncDisplayProxy owner, int row, int column)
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
        owner.target.setRow(row, column);
    }
}
