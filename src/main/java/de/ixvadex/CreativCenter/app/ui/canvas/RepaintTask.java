/*
 * The Runnable that AwtContainer posts to the AWT event queue; it repaints that container's
 * canvas.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

final class RepaintTask implements Runnable
{
    private AwtContainer owner;


    RepaintTask(AwtContainer owner)
    {
        this.owner = owner;
    }


    public final void run()
    {
        this.owner.canvas.repaint();
    }
}
