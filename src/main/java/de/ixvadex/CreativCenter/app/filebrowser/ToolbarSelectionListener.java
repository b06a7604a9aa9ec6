/*
 * Dispatches toolbar clicks by the widget's "action" data. The actions set the thumbnail width
 * from "thumbWidth", pass the select-all item's state to setAllSelected, reload, or send the
 * selected files with the current page to loaderOne. Widgets without action data are ignored.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.ui.MessageBoxes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class ToolbarSelectionListener implements SelectionListener
{
	private ThumbnailBrowser owner;
	
	ToolbarSelectionListener(ThumbnailBrowser owner)
	{
		this.owner=owner;
	}
	
	public final void widgetDefaultSelected(SelectionEvent event)
	{}
	
	public final void widgetSelected(SelectionEvent event)
	{
		String s1, action;
		if ((action=(String)event.widget.getData("action"))==null)
			return;
		
		if ("77".equals(action))
		{
			if ((s1=(String)event.widget.getData("thumbWidth"))==null)
				return;
			
			// Integer.parseInt throws NumberFormatException if the stored width is not a number.
			owner.setThumbWidth(Integer.parseInt(s1));
		}
		
		if ("79".equals(action))
		{
			if (owner.thumbnails == null)
				return;

			boolean b;
			b=owner.selectAllItem.getSelection();

			owner.setAllSelected(b);
		}
		
		if ("80".equals(action))
		{
			if (((AppServices)owner.dataSource).isBookOpen()==false)
			{
				MessageBoxes.showMessageBox("Kein Buch geöffnet","Hinweis",SWT.ICON_INFORMATION);
				return;
			}
			
			ArrayList thumbFileNames1=new ArrayList();

			// Null and disposed buttons are skipped, so only live selected buttons contribute a
			// path.
			for (Iterator i=owner.thumbnails.iterator();i.hasNext();)
			{
				ButtonBase btn2=(ButtonBase)i.next();
				
				if (btn2==null)
					continue;
				if (btn2.isDisposed())
					continue;

				if (btn2.isSelected())
				{
					String fn2=((ThumbnailInfo)btn2.getData("thumbinfo")).getAbsolutePath();
					thumbFileNames1.add(fn2);
				}
			}
			
			int i;
			int size = thumbFileNames1.size();
			String fileName[]=null;
			if (size==0)
			{
				MessageBoxes.showMessageBox("Keine Bilder ausgewählt","Hinweis",SWT.ICON_INFORMATION);
				return;
			}
			fileName=new String[size];
			for (i=0;i<size;i++)
				fileName[i]=(String)thumbFileNames1.get(i);

			// loaderOne gets the paths under "fns" and the current page under "pag". The selection
			// is cleared afterwards, so the next send starts from nothing selected.
			HashMap par=new HashMap();
			par.put("fns",fileName);
			par.put("pag",((AppServices)owner.dataSource).getCurrentPage());
			owner.loaderOne.fire(par);

			owner.setAllSelected(false);
		}
		
		if ("78".equals(action))
		{
			owner.reload();
		}
		
	}
}
