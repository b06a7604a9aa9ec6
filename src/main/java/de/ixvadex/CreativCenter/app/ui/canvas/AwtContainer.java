package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.CreativCenter.app.ui.dnd.DropReceiver;
import de.ixvadex.CreativCenter.app.preview.canvas.PageHitTester;
import de.ixvadex.mouse.ClickListener;
import de.ixvadex.mouse.DragListener;
import de.ixvadex.framework.mvc.positions.PositionListener;
import de.ixvadex.render.measure.PaintCanvas;
import de.ixvadex.render.measure.Painter;

import java.awt.EventQueue;
import java.awt.Frame;

import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Hosts an AWT paint canvas inside an SWT composite through the SWT_AWT bridge.
 */
public final class AwtContainer implements DragHost
{
    private final Frame frame;

    /**
     * Package-visible so RepaintTask can repaint it.
     */
    final PaintCanvas canvas;


    public AwtContainer(Composite parent)
    {
        this.frame = SWT_AWT.new_Frame(parent);
        this.canvas = new PaintCanvas();

        this.frame.add(this.canvas);
        // Tab and Shift+Tab reach the page's key bindings instead of moving AWT's focus
        this.frame.setFocusTraversalKeysEnabled(false);
        this.canvas.setFocusTraversalKeysEnabled(false);

        // Queues an initial repaint so the canvas is drawn once shown.
        requestRefresh();
    }


    public final void requestRefresh()
    {
        // Repaints are always posted to the AWT event thread, so this may be called from any
        // thread.
        EventQueue.invokeLater(new RepaintTask(this));
    }


    public final void addDragSource(PageHitTester doc)
    {
        // The handlers register themselves with the canvas, so no reference is stored.
        new DragSourceHandler(this.canvas, doc);
    }


    public final void addDropTarget(DropReceiver target)
    {
        new DropHandler(this.canvas, target);
    }


    public final void addMouseHandler(PositionListener handler)
    {
        this.canvas.addMouseListener(new ClickListener(handler));
        this.canvas.addMouseMotionListener(new DragListener(handler));
    }


    public final void dispose()
    {
        // The painter is cleared before the frame is disposed.
        this.canvas.clearPainter();

        // Disposed on the AWT thread: from another thread Window.dispose waits for an event with
        // the frame as its source, which the frame's own disposal (SWT_AWT's, once the host
        // composite is gone) drops from the queue, so the wait would never end.
        EventQueue.invokeLater(this.frame::dispose);
    }


    public final void addContent(Painter builder)
    {
        this.canvas.setPainter(builder);
    }
}
