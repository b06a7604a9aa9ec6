/*
 * Handles drags from palette controls that carry a ShapeBase under the "vcShape" data key.
 * dragStart cancels the drag when that key is empty or holds another type, and otherwise puts the
 * shape on the shared DragBoard. dragSetData hands the shape's content to text transfers, and
 * dragFinished clears the board so the shape placed here does not outlive the drag.
 */
package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.basic.dnd.DragBoard;
import de.ixvadex.shapes.ShapeBase;

import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.TextTransfer;

final class GraphicDragListener
  implements DragSourceListener
{
  GraphicDragListener(PaletteComposite paramPaletteComposite) {}
  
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
    if (!ShapeBase.class.isInstance(localObject))
    {
      paramDragSourceEvent.doit = false;
      return;
    }
    ShapeBase localShapeBase;
    DragBoard.getInstance().setData(
      localShapeBase = (ShapeBase)localObject);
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
      if (!ShapeBase.class.isInstance(localObject))
      {
        paramDragSourceEvent.doit = false;
        return;
      }
      ShapeBase localShapeBase = (ShapeBase)localObject;
      System.out.println("set data ok");
      // The shape's getContent() result becomes the text payload for the drop target.
      paramDragSourceEvent.data = localShapeBase.getContent();
    }
  }
  
  public final void dragFinished(DragSourceEvent paramDragSourceEvent)
  {
    DragBoard.getInstance().setData(null);
  }
}
