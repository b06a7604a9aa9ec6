/*
 * Builds a SetFrameAction from the "ph" page and the "frm" frame in the context map. It is enabled
 * only when the editor's current page has ready content.
 */
package de.ixvadex.actions.page;

import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;

import java.util.HashMap;

public final class FrameActionFactory extends BaseOperationFactory
{
	@Override
	public final Action resolve(HashMap map, ManagedContext context)
	{
		final PicturePage ph = (PicturePage)map.get("ph");
		final FrameBase state = (FrameBase)map.get("frm");
		// If either entry is missing, no action is built.
		if (ph == null || state == null)
			return null;

		final PictureContent phc = ph.getContentHandler();
		return new SetFrameAction(context, phc, state);
	}

	public FrameActionFactory(DocumentEditor controller, ModelComponent component)
	{
		super(controller, component);
	}

	@Override
	public final boolean isEnabled2()
	{
		// Any exception, including one from a null current page or a null content handler, counts
		// as disabled.
		try
		{
			final PicturePage file = ((DocumentEditor)engine).getFileInfo();
			return file.getContentHandler().isReady();
		}
		catch (Exception ex)
		{
			return false;
		}

	}
}
