/*
 * Builds a FlagAction for the "ph" page's content, passing the negation of the value that the
 * context reports as a BooleanSource. The factory itself reports the fit-in flag of the editor's
 * current content as that kind of value.
 */
package de.ixvadex.actions.page;

import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;

import java.util.HashMap;

public final class PhraseActionFactory extends BaseOperationFactory implements BooleanSource
{
	@Override
	public final Action resolve(HashMap map, ManagedContext context)
	{
		final PicturePage ph = (PicturePage)map.get("ph");
		if (ph == null)
			return null;

		final PictureContent phc = ph.getContentHandler();
		// The context must implement BooleanSource, otherwise this cast throws.
		final BooleanSource bs = (BooleanSource)context;
		return new FlagAction(context, phc, !bs.isCurrentPage());
	}

	public PhraseActionFactory(DocumentEditor controller, ModelComponent component)
	{
		super(controller, component);
	}

	@Override
	public final Boolean isCurrentPage()
	{
		// No current content, or any exception, reads as false.
		try
		{
			final PictureContent phc = ((DocumentEditor)engine).getDocument();
			return (phc == null) ? false : phc.isFitIn();
		}
		catch (Exception ex)
		{
			return false;
		}
	}
}
