/*
 * Relays every PositionListener call to another listener on the SWT UI thread. Each setter wraps
 * its row and column in a small Runnable and passes it to Display.asyncExec, so the caller returns
 * at once and the work runs later on the display thread. When it runs, each Runnable reads the
 * target field and calls the same method with the same arguments.
 */
package de.ixvadex.ui.listener;

import de.ixvadex.framework.mvc.positions.PositionListener;

import org.eclipse.swt.widgets.Display;

public final class AsyncDisplayProxy implements PositionListener
{
    private Display display;
    /**
     * Package-visible so the forwarder Runnables can read it; each reads it when it runs, not when
     * it is posted.
     */
    PositionListener target;

    public AsyncDisplayProxy(PositionListener child, Display display)
    {
        this.target = child;
        this.display = display;
    }

    public final void setCell(int row, int column)
    {
        display.asyncExec(new MoveDownLeftForwarder(this, row, column));
    }

    public final void setRow(int row, int column)
    {
        display.asyncExec(new MoveUpLeftForwarder(this, row, column));
    }

    public final void setColumn(int row, int column)
    {
        display.asyncExec(new MoveUpRightForwarder(this, row, column));
    }

    public final void setSpan(int row, int column)
    {
        display.asyncExec(new MoveLeftForwarder(this, row, column));
    }

    public final void setStart(int row, int column)
    {
        display.asyncExec(new MoveRightForwarder(this, row, column));
    }

    public final void setEnd(int row, int column)
    {
        display.asyncExec(new MoveUpForwarder(this, row, column));
    }

    public final void setFocus(int row, int column)
    {
        display.asyncExec(new MoveDownForwarder(this, row, column));
    }

    public final void setSelection(int row, int column)
    {
        display.asyncExec(new MoveDownRightForwarder(this, row, column));
    }

}
