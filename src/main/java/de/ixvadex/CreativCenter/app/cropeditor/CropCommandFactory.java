/*
 * Each resolve call builds a fresh action that ignores its parameters. When run, the action takes
 * the CropSession as its document and hands both the session's picture and the session itself to
 * the main controller.
 */
package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.view.editor.image.CropSession;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;

import java.util.HashMap;

/**
 * "Rote Augen entfernen" in the picture editor: opens the red-eye editor on the session's
 * picture; its result comes back to the session (CropSession.applyFlag).
 */
final class CropCommandFactory extends EngineContext
{
	CropCommandFactory(final CropSession target, final ModelComponent parent)
	{
		super(target, parent);
	}

	public final Action resolve(final HashMap params, final ManagedContext context)
	{
		return new OpenRedEyeAction(context);
	}

	private static final class OpenRedEyeAction extends ActionBase implements ActionTag
	{
		OpenRedEyeAction(final ManagedContext context)
		{
			super(context);
		}

		public final void execute()
		{
			// The cast assumes the action's document is the CropSession this factory was built on.
			final CropSession session = (CropSession) this.document;
			MainController.getInstance().openPictureEditor(session.getPicture(), session);
			// The action completes as soon as the editor is opened, not when the user finishes
			// with it.
			complete();
		}

		@Override
		public final void reset()
		{
		}
	}
}
