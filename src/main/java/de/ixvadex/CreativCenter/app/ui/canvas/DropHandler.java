/*
 * Receives AWT drops on a component and hands them to a DropReceiver, with the drop point in
 * component coordinates. Three flavors are handled in a fixed precedence: a file list first, then
 * a page transfer carrying a PicturePage, then a plain string. For string drags the payload is not
 * taken from the event; it is read from the DragBoard singleton, in the form kind>>value. Each of
 * the four recognised kinds is gated by one receiver check (canMove, canCopy, canLink or
 * canDelete) and delivered through one receiver call (dropText, dropGraphic, dropFrame or
 * dropShape). dragOver makes the per-location decision while the drag moves, and drop repeats the
 * same checks before it reads any data.
 */
package de.ixvadex.CreativCenter.app.ui.canvas;

import de.ixvadex.basic.dnd.DragBoard;
import de.ixvadex.basic.StringUtil;
import de.ixvadex.CreativCenter.app.ui.dnd.DropReceiver;
import de.ixvadex.CreativCenter.app.ui.dnd.PageTransferable;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.paint.FrameRegistry;
import de.ixvadex.doc.paint.Gimmick;
import de.ixvadex.doc.paint.GimmickRegistry;
import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.shapes.ShapeRegistry;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

final class DropHandler implements DropTargetListener
{
    /**
     * The flavors dragEnter looks for; one match is enough to keep the drag, so their order does
     * not matter.
     */
    private final ArrayList flavors = new ArrayList();

    /**
     * Decides where and what may be dropped, and performs the drops.
     */
    private final DropReceiver target;


    public DropHandler(Component component, DropReceiver target)
    {
        this.target = target;

        this.flavors.add(DataFlavor.javaFileListFlavor);
        this.flavors.add(DataFlavor.stringFlavor);
        this.flavors.add(PageTransferable.PAGE_FLAVOR);

        // The new DropTarget attaches itself to the component as its drop target, so no reference
        // to it is kept here.
        new DropTarget(component, this);
    }


    public final void dragEnter(DropTargetDragEvent event)
    {
        // A proposed action with neither the copy nor the move bit is refused before the flavors
        // are looked at.
        if (!isDropAllowed(event))
        {
            event.rejectDrag();
            return;
        }
        // Scans for the first flavor the drag offers; the break stops the scan at the first match.
        boolean supported = false;
        Iterator iterator = this.flavors.iterator();
        while (iterator.hasNext())
        {
            DataFlavor dataFlavor = (DataFlavor) iterator.next();
            if (event.isDataFlavorSupported(dataFlavor))
            {
                supported = true;
                break;
            }
        }
        // A drag offering none of the three flavors is rejected; otherwise nothing is accepted
        // here and dragOver decides at each location.
        if (!supported)
        {
            event.rejectDrag();
            return;
        }
    }


    public final void dragOver(DropTargetDragEvent event)
    {
        // Component coordinates, passed straight to the receiver's checks.
        Point location = event.getLocation();

        // The file list is tested first, so a drag offering both files and a string is judged as a
        // file drop.
        if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
        {
            // A spot the receiver refuses for files gets action none (0) and ends this event.
            if (!this.target.acceptsDrop(location.x, location.y))
            {
                event.acceptDrag(0);
                return;
            }
        }
        else if (event.isDataFlavorSupported(PageTransferable.PAGE_FLAVOR))
        {
            // A page drag is judged by whether the receiver takes PictureContent at this point; 1
            // accepts it as a copy and 0 refuses it.
            if (this.target.acceptsType(PictureContent.class, location.x, location.y))
                event.acceptDrag(1);
            else
            {
                event.acceptDrag(0);
            }
        }
        else if (event.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
            String data;
            String kind;
            // The string is read from the DragBoard singleton, not from the event's transferable,
            // so the drag board must hold the payload while the drag is in progress.
            data = DragBoard.getInstance().getData();
            // extractKind returns null for a null payload, for one longer than 250 characters, or
            // for one without a >> separator; each of these rejects the drag.
            if ((kind = extractKind(data)) == null)
            {
                event.rejectDrag();
                return;
            }
            // Each kind is compared with the decimal text of a long constant, and the matching
            // branch chooses which receiver check decides acceptance at this point.
            if (kind.equals(String.valueOf(5134656734290L)))
            {
                if (this.target.canMove(location.x, location.y))
                    event.acceptDrag(1);
                else
                {
                    event.acceptDrag(0);
                }

            }
            else if (kind.equals(String.valueOf(2354224256236L)))
            {
                if (this.target.canCopy(location.x, location.y))
                    event.acceptDrag(1);
                else
                {
                    event.acceptDrag(0);
                }

            }
            else if (kind.equals(String.valueOf(23562362613789346L)))
            {
                if (this.target.canLink(location.x, location.y))
                    event.acceptDrag(1);
                else
                {
                    event.acceptDrag(0);
                }

            }
            else if (kind.equals(String.valueOf(235622816263546L)))
            {
                if (this.target.canDelete(location.x, location.y))
                    event.acceptDrag(1);
                else
                {
                    event.acceptDrag(0);
                }

            }

        }
        else
        {
            // Reached when the drag offers none of the three flavors.
            event.rejectDrag();
        }
    }


    /**
     * Re-checks the action mask whenever the user changes the action during the drag, for example
     * by pressing a modifier key.
     */
    public final void dropActionChanged(DropTargetDragEvent event)
    {
        if (!isDropAllowed(event)) event.rejectDrag();
    }


    public final void dragExit(DropTargetEvent event)
    {
    }


    /**
     * Performs the drop. Each branch checks the receiver and parses the payload before it calls
     * acceptDrop, so refused input ends in rejectDrop and the transfer data is never read.
     */
    public final void drop(DropTargetDropEvent event_)
    {
        DropTargetDropEvent event = event_;


        // 0x3 covers the copy and move bits; an action of ACTION_LINK alone masks to 0 and is
        // rejected.
        if ((event.getDropAction() & 0x3) == 0)
        {
            event.rejectDrop();
            return;
        }


        Point location = event.getLocation();

        // File lists take precedence here, in the same order as in dragOver.
        if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
        {
            if (!this.target.acceptsDrop(location.x, location.y))
            {
                event.rejectDrop();
                return;
            }

            // The drop must be accepted before getTransferData is called, which is why the accept
            // comes ahead of the try block.
            event.acceptDrop(1);


            try
            {
                Transferable transferable = event.getTransferable();

                // The javaFileListFlavor data is a java.util.List of File objects.
                java.util.List list = (java.util.List) transferable
                    .getTransferData(DataFlavor.javaFileListFlavor);


                // Converts every File to its absolute path; an empty list produces an empty array,
                // which is still passed to the receiver.
                String[] fileNames = new String[list.size()];
                for (int i = 0, l = list.size(); i < l; i++)
                {
                    File file = (File) list.get(i);
                    fileNames[i] = file.getAbsolutePath();
                }


                // All the paths go to the receiver together with the single drop point.
                this.target.dropFiles(fileNames, location.x, location.y);


                event.dropComplete(true);
            }
            catch (Exception exc)
            {
                // A failure while reading the list or inside dropFiles reports the drop as
                // unsuccessful.
                exc.printStackTrace();

                event.dropComplete(false);
            }
            // Returning here keeps the page and string branches from running for a file drop.
            return;

        }
        if (event.isDataFlavorSupported(PageTransferable.PAGE_FLAVOR))
        {
            // The same PictureContent check that dragOver used.
            if (!this.target.acceptsType(PictureContent.class, location.x, location.y))
            {
                event.rejectDrop();
                return;
            }

            event.acceptDrop(1);


            try
            {
                Transferable transferable = event.getTransferable();
                PicturePage page2 = (PicturePage) transferable
                    .getTransferData(PageTransferable.PAGE_FLAVOR);
                // A page transfer that yields null is rejected even though the drop was already
                // accepted.
                if (page2 == null)
                {
                    event.rejectDrop();
                    return;
                }

                // The receiver gets the dragged PicturePage and the drop point.
                this.target.dropPage(page2, location.x, location.y);
                event.dropComplete(true);
            }
            catch (Exception exc)
            {
                exc.printStackTrace();
            }
        }
        else
        {
            // The string branch, handled last in the precedence.
            if (event.isDataFlavorSupported(DataFlavor.stringFlavor))
            {
                String data;
                String kind;
                // Read again from the DragBoard at drop time, not reused from dragOver.
                data = DragBoard.getInstance().getData();
                if ((kind = extractKind(data)) == null)
                {
                    event.rejectDrop();
                    return;
                }
                // This kind is delivered as text after a canMove check.
                if (kind.equals(String.valueOf(5134656734290L)))
                {

                    if (!this.target.canMove(location.x, location.y))
                    {
                        event.rejectDrop();
                        return;
                    }

                    String[] parts;

                    // parseDropPayload splits the payload at >> and returns null when there is
                    // fewer than one separator.
                    if ((parts = parseDropPayload(data)) == null)
                    {
                        event.rejectDrop();
                        return;
                    }

                    // Exactly two parts are required; for example k>>v passes, while k>>v>>w has
                    // three parts and is rejected.
                    if (parts.length != 2)
                    {
                        event.rejectDrop();
                        return;
                    }
                    event.acceptDrop(1);


                    Transferable transferable = event.getTransferable();
                    String x_pt = parts[1];
                    // The value is split by StringUtil with the escaped pattern \\$, which as a
                    // regular expression matches a literal dollar sign; the first two pieces
                    // become dropText's two string arguments, so a value such as a$b gives a and
                    // b.
                    String[] f = StringUtil.split(x_pt, "\\$");
                    this.target.dropText(f[0], f[1], location.x, location.y);
                    event.dropComplete(true);
                }
                else if (kind.equals(String.valueOf(2354224256236L)))
                {
                    if (!this.target.canCopy(location.x, location.y))
                    {
                        event.rejectDrop();
                        return;
                    }

                    String[] parts;


                    if ((parts = parseDropPayload(data)) == null)
                    {
                        event.rejectDrop();
                        return;
                    }

                    if (parts.length != 2)
                    {
                        event.rejectDrop();
                        return;
                    }

                    int graphicId;

                    try
                    {
                        // The value must be a decimal integer: k>>12 gives the id 12, while k>>abc
                        // is rejected and its exception printed.
                        graphicId = Integer.parseInt(parts[1]);
                    }
                    catch (Exception excS)
                    {
                        event.rejectDrop();
                        excS.printStackTrace();
                        return;
                    }


                    event.acceptDrop(1);


                    Transferable transferable = event.getTransferable();

                    // The id is looked up in ShapeRegistry, and the result is passed on as
                    // returned.
                    ShapeBase graphic = ShapeRegistry.getShape(graphicId);

                    this.target.dropGraphic(graphic, location.x, location.y);
                    event.dropComplete(true);
                }
                else if (kind.equals(String.valueOf(23562362613789346L)))
                {
                    if (!this.target.canLink(location.x, location.y))
                    {
                        event.rejectDrop();
                        return;
                    }

                    String[] parts;


                    if ((parts = parseDropPayload(data)) == null)
                    {
                        event.rejectDrop();
                        return;
                    }

                    if (parts.length != 2)
                    {
                        event.rejectDrop();
                        return;
                    }

                    int frameId;

                    try
                    {
                        frameId = Integer.parseInt(parts[1]);
                    }
                    catch (Exception excS)
                    {
                        event.rejectDrop();
                        excS.printStackTrace();
                        return;
                    }

                    // An id with no registered frame is rejected, and this happens before
                    // acceptDrop.
                    FrameBase frame = FrameRegistry.getFrame(Integer.valueOf(frameId));
                    if (frame == null)
                    {
                        event.rejectDrop();
                        return;
                    }


                    event.acceptDrop(1);


                    Transferable transferable = event.getTransferable();

                    this.target.dropFrame(frame, location.x, location.y);
                    event.dropComplete(true);

                }
                else
                {
                    // This kind is delivered through dropShape after a canDelete check.
                    if (kind.equals(String.valueOf(235622816263546L)))
                    {
                        if (!this.target.canDelete(location.x, location.y))
                        {
                            event.rejectDrop();
                            return;
                        }

                        String[] parts;


                        if ((parts = parseDropPayload(data)) == null)
                        {
                            event.rejectDrop();
                            return;
                        }

                        if (parts.length != 2)
                        {
                            event.rejectDrop();
                            return;
                        }

                        int shapeId;

                        try
                        {
                            shapeId = Integer.parseInt(parts[1]);
                        }
                        catch (Exception excS)
                        {
                            event.rejectDrop();
                            excS.printStackTrace();
                            return;
                        }


                        event.acceptDrop(1);


                        Transferable transferable = event.getTransferable();

                        // The id is looked up in GimmickRegistry, and the result goes to dropShape
                        // as returned.
                        Gimmick shape = GimmickRegistry.getGimmick(shapeId);

                        this.target.dropShape(shape, location.x, location.y);
                        event.dropComplete(true);
                    }

                }

            }
            else
            {
                // Reached when the drop offers none of the three flavors.
                event.rejectDrop();
            }
        }
    }


    /**
     * True when the action holds the copy bit, the move bit or both; dragEnter and
     * dropActionChanged use it as the first gate.
     */
    private static boolean isDropAllowed(DropTargetDragEvent event)
    {
        return ((event.getDropAction() & 0x3) != 0);
    }


    // drag board payloads have the form "kind>>value"
    private static String[] parseDropPayload(String data)
    {
        if (data == null) return null;


        // Payloads over 250 characters are refused, both here and in extractKind.
        if (data.length() > 250)
        {

            return null;
        }

        String[] parts;

        // With no >> separator the split gives one part and the payload is refused.
        if ((parts = StringUtil.split(data, ">>")).length <= 1) return null;

        return parts;
    }


    /**
     * Applies the same null, length and separator checks as parseDropPayload and returns the first
     * piece; for example abc>>42 gives abc.
     */
    private static String extractKind(String data)
    {
        if (data == null) return null;

        if (data.length() > 250) return null;

        String[] parts;

        if ((parts = StringUtil.split(data, ">>")).length <= 1) return null;

        return parts[0];
    }
}
