/*
 * Makes a component a drag source for picture pages. A drag gesture that includes the copy action
 * asks the PageHitTester for the element under the drag origin. A drag starts, carrying a
 * PageTransferable, only when that element is a PicturePage. The drag-progress callbacks do
 * nothing, so no state is kept between drags.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.CreativCenter.app.ui.dnd.PageTransferable;
import de.ixvadex.CreativCenter.app.preview.canvas.PageHitTester;
import de.ixvadex.doc.layout.page.frame.PageElement;
import de.ixvadex.doc.pagecontent.image.PicturePage;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.util.ArrayList;

final class DragSourceHandler implements DragGestureListener, DragSourceListener
{
    private final ArrayList transferFlavors = new ArrayList();

    /**
     * Maps a point in the component's coordinates to the page element there; it may return null.
     */
    private final PageHitTester document;

    private DragSource dragSource;

    private Component component;


    public DragSourceHandler(Component component, PageHitTester doc)
    {
        this.document = doc;
        this.component = component;
        this.dragSource = new DragSource();

        this.transferFlavors.add(DataFlavor.javaFileListFlavor);
        this.transferFlavors.add(PageTransferable.PAGE_FLAVOR);

        // Registers for the copy action only (1 is DnDConstants.ACTION_COPY), with this object as
        // the gesture listener.
        this.dragSource.createDefaultDragGestureRecognizer(this.component, 1, this);
    }


    public final void dragGestureRecognized(DragGestureEvent event_)
    {
        DragGestureEvent event = event_;


        // Ignores gestures whose action has no copy bit.
        if ((event.getDragAction() & 0x1) == 0) return;


        Point location = event.getDragOrigin();


        PageElement element;

        element = this.document.findElementAt(location.x, location.y);
        if (element == null) return;


        PageTransferable transfer = null;
        // Only PicturePage elements produce a transfer; a gesture over any other element starts no
        // drag.
        if (PicturePage.class.isInstance(element)) transfer = new PageTransferable((PicturePage) element);

        if (transfer == null) return;


        // A null cursor lets AWT choose its default drag cursor, and this object receives the
        // drag-source events.
        this.dragSource.startDrag(event, null, transfer, this);
    }


    public final void dragEnter(DragSourceDragEvent event)
    {
    }


    public final void dragExit(DragSourceEvent event)
    {
    }


    public final void dragOver(DragSourceDragEvent event)
    {
    }


    public final void dropActionChanged(DragSourceDragEvent event)
    {
    }


    public final void dragDropEnd(DragSourceDropEvent event)
    {
    }
}
