/*
 * Handles clicks on thumbnail labels. A double click sends the file to the selected picture
 * placeholder through loaderTwo. A left-button release changes the selection according to the
 * modifier keys and stores the button's "p" value in thumbHeight as the anchor for later Shift
 * clicks.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.basic.colorpicker.ButtonImageLabel;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.ui.MessageBoxes;

import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Widget;

final class ThumbnailMouseListener implements MouseListener
{
	private ThumbnailBrowser owner;
	/**
	 * Mouse wurde gedrückt
	 */
	private boolean mouseArmed;
	
	ThumbnailMouseListener(ThumbnailBrowser owner)
	{
		this.owner=owner;
		mouseArmed=false;
	}
	
	public final void mouseDown(MouseEvent e)
	{
		// mouseUp acts only after a press has been seen here, and it clears the flag again each
		// time.
		mouseArmed=true;
	}
	
	public final void mouseDoubleClick(MouseEvent e)
	{
		ThumbnailInfo ti1=(ThumbnailInfo)e.widget.getData("thumbinfo");
		String fn1;
		if ( (fn1=ti1.getAbsolutePath()) == null)
			return;
		if (fn1.length()==0)
			return;

		PageItem ph;
		// The same message is shown both when nothing is selected and when the selected element is
		// not a PicturePage.
		if ( (ph=((AppServices)owner.dataSource).getSelectedElement())==null)
		{
			MessageBoxes.showMessageBox("Es ist kein Bildplatzhalter ausgewählt","Hinweis",SWT.ICON_INFORMATION);
			return;
		}

		if (!PicturePage.class.isInstance(ph))
		{
			MessageBoxes.showMessageBox("Es ist kein Bildplatzhalter ausgewählt","Hinweis",SWT.ICON_INFORMATION);
			return;
		}
		
		// loaderTwo receives the file path under "fn" and the target element under "ph".
		HashMap par=new HashMap();
		par.put("fn",fn1);
		par.put("ph",ph);
		
		owner.loaderTwo.fire(par);
	}
	
	public final void mouseUp(MouseEvent event)
	{
		if ((event.button ) != 1)
			return;
		
		if (mouseArmed==false)
		{
			mouseArmed=false;
			return;
		}
		mouseArmed=false;
		
 		Widget w;
		if ((w=event.widget)==null)
			return;
		
		if (ButtonImageLabel.class.isInstance(w)==false)
			return;

		//Der Thumbnail-Button wird bestimmt
		ButtonImageLabel lbl=(ButtonImageLabel)w;
		ButtonBase btn=lbl.getOwner();
		
		if ((event.stateMask & SWT.CTRL)!=0)
		{
			//Strg
			owner.applyCheckMode(btn,8);
		}else
		{
			if ((event.stateMask & SWT.SHIFT)!=0)
			{
				//Shift
				owner.selectRange(owner.thumbHeight,(Integer)btn.getData("p"),16);
			}else
			{
				//Keine
				owner.setAllSelected(false);
				owner.applyCheckMode(btn,4);
			}
		}

		//Position merken bei Shift-Auswahl
		owner.thumbHeight=(Integer)btn.getData("p");
	}
}
