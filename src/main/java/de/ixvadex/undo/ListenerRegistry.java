/*
 * Adds a second list, of NodeChangeListeners, to the page manager. addAction ignores null and
 * allows duplicates, and removeAction drops only the first matching entry.
 */
package de.ixvadex.undo;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.document.model.ops.NodeChangeListener;

import java.util.ArrayList;

public abstract class ListenerRegistry extends AbstractPageManager
{
    private ArrayList listeners = new ArrayList();

    public ListenerRegistry( ActionHistory actions )
    {
        super( actions );
    }

    public void addAction( NodeChangeListener listener )
    {
        if ( listener == null )
            return;

        listeners.add( listener );
    }

    public void removeAction( NodeChangeListener listener )
    {
        listeners.remove( listener );
    }
}
