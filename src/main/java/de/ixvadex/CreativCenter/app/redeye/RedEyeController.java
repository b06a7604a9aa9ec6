/*
 * Owns the red-eye editor state: a selection model, a holder for the current target window and a
 * ViewController driven by a ZoomController. applyMask stores a new selection, reports it to the
 * toolbar and then closes the current target window.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.CreativCenter.app.view.editor.image.ChangeNotifier;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.CreativCenter.app.gui.view.zoom.control.ZoomController;
import de.ixvadex.render.measure.ViewController;

public final class RedEyeController extends BaseComponent
implements RedEyeContext
{
	
	
	
	private final ChangeNotifier toolbar;
	private final SelectionModel cropAction;
	private final RedEyeTargetHolder targetHolder;
	private final ViewController canvasHolder;
	private final ZoomController documentObserver;

	public RedEyeController(final ActionHistory undoHistory, final ChangeNotifier toolbar)
	{
		super(undoHistory);
		
		this.toolbar=toolbar;
		this.cropAction=new SelectionModel(undoHistory);
		this.targetHolder=new RedEyeTargetHolder(undoHistory);
		
		
		
		// Built first because the ViewController below is constructed on it.
		this.documentObserver=new ZoomController(false);
		this.canvasHolder=new ViewController(undoHistory,this.documentObserver);
	
	}

	public final void setDocument(PictureContent doc)
	{
		this.cropAction.setOverlay(doc.findEditOverlay());
		this.documentObserver.setDocument(doc);
	}

	public final RedEyeTargetHolder getTargetHolder()
	{
		return this.targetHolder;
	}

	public final ViewController getCanvasHolder()
	{
		return this.canvasHolder;
	}

	
	public final void applyMask(final Bounds mask)
	{
		this.cropAction.setSelection(mask);
		// The second argument is true only when the selection model has a page model.
		this.toolbar.applyFlag(this.cropAction.getSelection(),(this.cropAction.getPageModel()!=null));
		
		// Needs a window set on the target holder, since clear calls into that window.
		this.targetHolder.clear();
	}

	public final void clearCurrent()
	{
		this.targetHolder.clear();
	}

}
