/*
 * Builds the status bar: a label for a RedEyeTitleItem, then a toolbar holding the OK button,
 * whose action factory gets a RedEyeStateHandler ahead of its other handlers.
 */
package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.label.LabelControl;
import de.ixvadex.layout.BorderLayoutFactory;
import de.ixvadex.ui.widget.ButtonItem;

public final class RedEyeMenu extends BorderLayoutFactory
{

	public RedEyeMenu(final RedEyeController context, final RedEyeRenderer renderer)
	{
		// Menu: Edit Operations
		final RedEyeTitleItem item=new RedEyeTitleItem(context);

		super.addNode(new LabelControl(item));
		
		
		final RedEyeToolbar contextmenu=new RedEyeToolbar(context);
		
		
		final ModelComponent savefilter=new SaveFilterButton(context);
		contextmenu.addNode(new ButtonItem(savefilter));
	
		// The cast holds because SaveFilterButton sets a SetMaskActionFactory, an EngineContext,
		// as its value.
		final EngineContext handle=(EngineContext)savefilter.getValue();
		handle.addHandlerFirst(new RedEyeStateHandler(this,renderer));
		
		super.addNode(contextmenu);
		
	}
	
	
}
