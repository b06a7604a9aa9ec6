/*
 * Passes page and node changes of a CropSession on to the inherited update method, from the call
 * to start until stop removes both registrations.
 */
package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.CreativCenter.app.view.editor.image.CropSession;

import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.undo.PageListener;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.event.dispatch.DispatchState;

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
		// Node and page changes both lead to the same update; the changed item itself is not read.
		update();
	}

	public final void onPageChanged(PageContent page)
	{
		update();
	}

	public final void stop()
	{
		// Removes both the PageListener and the NodeChangeListener registrations added in
		// start.
		this.controller.removeListener((PageListener)this);
		this.controller.removeListener((NodeChangeListener)this);
	}

	public final void start()
	{
		// Registers this object under both listener interfaces, so every change reaches update
		// until stop is called.
		this.controller.addListener((NodeChangeListener)this);
		this.controller.addListener((PageListener)this);
	}
	
}
