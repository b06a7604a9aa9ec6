/*
 * Handles drags from palette controls that carry a Gimmick under the "vcSVG" data key. dragStart
 * cancels the drag when that key is empty or holds another type, and otherwise puts the gimmick on
 * the shared DragBoard. dragSetData hands its content to text transfers, and dragFinished clears
 * the board so the gimmick placed here does not outlive the drag.
 */
package de.ixvadex.CreativCenter.app.palette;

import de.ixvadex.basic.dnd.DragBoard;
import de.ixvadex.doc.paint.Gimmick;

import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.TextTransfer;

final class SvgDragListener
  implements DragSourceListener
{
  SvgDragListener(PaletteComposite paramPaletteComposite) {}
  
  public final void dragStart(DragSourceEvent paramDragSourceEvent)
  {
    DragSource localDragSource;
    Object localObject;
    if ((localObject = 
      (localDragSource = (DragSource)paramDragSourceEvent.widget).getControl().getData(
      "vcSVG")) == null)
    {
      // Setting doit to false cancels the drag before anything is placed on the board.
      paramDragSourceEvent.doit = false;
      
      return;
    }
    if (!Gimmick.class.isInstance(localObject))
    {
      paramDragSourceEvent.doit = false;
      return;
    }
    Gimmick localGimmick;
    DragBoard.getInstance().setData(
      localGimmick = (Gimmick)localObject);
  }
  
  public final void dragSetData(DragSourceEvent paramDragSourceEvent)
  {
    if (TextTransfer.getInstance().isSupportedType(paramDragSourceEvent.dataType))
    {
      DragSource localDragSource;
      Object localObject;
      if ((localObject = 
        (localDragSource = (DragSource)paramDragSourceEvent.widget).getControl().getData(
        "vcSVG")) == null)
      {
        paramDragSourceEvent.doit = false;
        
        return;
      }
      // The same null and type checks as in dragStart guard the data request.
      if (!Gimmick.class.isInstance(localObject))
      {
        paramDragSourceEvent.doit = false;
        return;
      }
      Gimmick localGimmick = (Gimmick)localObject;
      System.out.println("set data ok");
      // The gimmick's getContent() result becomes the text payload for the drop target.
      paramDragSourceEvent.data = localGimmick.getContent();
    }
  }
  
  public final void dragFinished(DragSourceEvent paramDragSourceEvent)
  {
    DragBoard.getInstance().setData(null);
  }
}
