/*
 * Builds a SetCropEnabledAction from the "ph" page and the "sel" flag in the context map. It
 * reports its enabled and current state from the editor's current document.
 */
package de.ixvadex.actions.page;

import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;

import java.util.HashMap;

public final class CropEnabledActionFactory extends BaseOperationFactory implements BooleanSource
{
	@Override
	public final Action resolve(HashMap map, ManagedContext context)
	{
		final PicturePage ph = (PicturePage)map.get("ph");
		final Boolean about = (Boolean)map.get("sel");
		// Both entries are required, and a missing one yields no action.
		if (about == null || ph == null)
			return null;

		final PictureContent phc = ph.getContentHandler();
		return new SetCropEnabledAction(context, phc, about);
	}

	public CropEnabledActionFactory(DocumentEditor controller, ModelComponent component)
	{
		super(controller, component);
	}

	@Override
	public final Boolean isCurrentPage()
	{
		return ((DocumentEditor)engine).isValid(currentPage());
	}

	private PictureContent currentPage()
	{
		return ((DocumentEditor)engine).getDocument();
	}

	@Override
	public final boolean isEnabled2()
	{
		// The base check runs first, and the editor is asked only when it passes.
		if (!super.isEnabled2())
		{
			return false;
		}

		// In DocumentModel, insertPage returns false for a null document and otherwise returns the
		// document's previewing state.
		return ((DocumentEditor)engine).insertPage(currentPage());
	}
}
