package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.CreativCenter.app.view.editor.image.CropSession;

import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.undo.PageListener;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.event.dispatch.DispatchState;

/**
 * Turns page and node changes of the controller into a single fireEvent on this dispatch state.
 */
public final class RedEyeDocumentObserver
extends DispatchState
implements PageListener, NodeChangeListener
{
	private CropSession controller;


	public RedEyeDocumentObserver(CropSession controller)
	{
		this.controller = controller;
	}

	public final void onNodeChanged(PageItem page)
	{
		update();
	}

	public final void onPageChanged(PageContent page)
	{
		update();
	}

	public final void stop()
	{
		// Both calls remove the PageListener registration; the NodeChangeListener added in
		// getTitle is not removed here.
		this.controller.removeListener((PageListener)this);
		this.controller.removeListener((PageListener)this);
	}

	/**
	 * Despite its name, this registers the observer for both node and page changes.
	 */
	public final void start()
	{
		this.controller.addListener((NodeChangeListener)this);
		this.controller.addListener((PageListener)this);
	}
	
}
