/*
 * Acts as the drag source for thumbnail labels. dragStart settles the selection. dragSetData turns
 * the selected sibling buttons into absolute file paths for a FileTransfer. dragFinished clears
 * the selection after a copy. The dragged control is cast to ButtonImageLabel and its owner is
 * used as a ButtonBase, so any other control makes these casts fail.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import java.util.ArrayList;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ButtonImageLabel;

import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Drags the selected thumbnails out as files; a pressed thumbnail that is not selected is dragged
 * alone, a selected one takes the whole selection along.
 */
final class ThumbnailDragSourceListener implements DragSourceListener
{
	private ThumbnailBrowser owner;	
	ThumbnailDragSourceListener(ThumbnailBrowser owner)
	{
		this.owner=owner;
	}
	
	public final void dragStart(DragSourceEvent event)
	{
		DragSource ds=(DragSource)event.widget;
		Object o=ds.getControl();
		ButtonImageLabel lbl=(ButtonImageLabel)o;
		ButtonBase btn=lbl.getOwner();

		if (!btn.isSelected())
			owner.setAllSelected(false);
		btn.setSelected(true);
	}


	public final void dragSetData (DragSourceEvent event) 
	{
		if (FileTransfer.getInstance().isSupportedType(event.dataType))
		{
			DragSource ds=(DragSource)event.widget;
			Object o=ds.getControl();
			ButtonImageLabel lbl=(ButtonImageLabel)o;
			ButtonBase btn=lbl.getOwner();
			
			// Selected thumbnails are found by scanning the children of the dragged button's
			// parent composite, skipping children that are not ButtonBase.
			Composite cp = btn.getParent();
			Control[] children = cp.getChildren();
			ButtonBase btn2;
			int size = children.length;
			String fn1;
			
			ArrayList thumbFileNames1=new ArrayList();
			
			for (int i = 0; i < size; ++i) 
			{
				if (ButtonBase.class.isInstance(children[i])==false)
					continue;

				btn2 = (ButtonBase)children[i];
				if (btn2.isSelected())
				{
					fn1=((ThumbnailInfo)btn2.getData("thumbinfo")).getAbsolutePath();
					thumbFileNames1.add(fn1);
				}
			}			
			
			String fileName[]=new String[thumbFileNames1.size()];
			int size2=fileName.length;
			for (int i=0;i<size2;i++)
				fileName[i]=(String)thumbFileNames1.get(i);
			
			// With no selected thumbnail the drag is cancelled through doit.
			if (fileName.length==0)
				event.doit=false;
				
			event.data=fileName;
			
		}
	}

	public final void dragFinished(DragSourceEvent event)
	{
		// A move, or a drop that did not happen, leaves the selection as it was.
		if (event.detail == DND.DROP_COPY)
			owner.setAllSelected(false);
	}

}
