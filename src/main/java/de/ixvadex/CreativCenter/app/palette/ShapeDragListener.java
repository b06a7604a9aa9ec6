/*
 * Handles drags from palette controls that carry a FrameBase under the "vcShape" data key.
 * dragStart cancels the drag when that key is empty or holds another type, and otherwise puts the
 * frame on the shared DragBoard. dragSetData hands the frame's content to text transfers, and
 * dragFinished clears the board so the frame placed here does not outlive the drag.
 */
package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.basic.dnd.DragBoard;
import de.ixvadex.doc.paint.FrameBase;

import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.TextTransfer;

final class ShapeDragListener
  implements DragSourceListener
{
  ShapeDragListener(PaletteComposite paramPaletteComposite) {}
  
  public final void dragStart(DragSourceEvent paramDragSourceEvent)
  {
    DragSource localDragSource;
    Object localObject;
    if ((localObject = 
      (localDragSource = (DragSource)paramDragSourceEvent.widget).getControl().getData(
      "vcShape")) == null)
    {
      // Setting doit to false cancels the drag before anything is placed on the board.
      paramDragSourceEvent.doit = false;
      
      return;
    }
    if (!FrameBase.class.isInstance(localObject))
    {
      paramDragSourceEvent.doit = false;
      return;
    }
    FrameBase localFrameBase;
    DragBoard.getInstance().setData(
      localFrameBase = (FrameBase)localObject);
  }
  
  public final void dragSetData(DragSourceEvent paramDragSourceEvent)
  {
    if (TextTransfer.getInstance().isSupportedType(paramDragSourceEvent.dataType))
    {
      DragSource localDragSource;
      Object localObject;
      if ((localObject = 
        (localDragSource = (DragSource)paramDragSourceEvent.widget).getControl().getData(
        "vcShape")) == null)
      {
        paramDragSourceEvent.doit = false;
        
        return;
      }
      // The same null and type checks as in dragStart guard the data request.
      if (!FrameBase.class.isInstance(localObject))
      {
        paramDragSourceEvent.doit = false;
        return;
      }
      FrameBase localFrameBase = (FrameBase)localObject;
      System.out.println("set data ok");
      // The frame's getContent() result becomes the text payload for the drop target.
      paramDragSourceEvent.data = localFrameBase.getContent();
    }
  }
  
  public final void dragFinished(DragSourceEvent paramDragSourceEvent)
  {
    DragBoard.getInstance().setData(null);
  }
}
