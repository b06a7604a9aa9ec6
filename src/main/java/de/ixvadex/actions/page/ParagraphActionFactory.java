/*
 * Builds a ParagraphStyleAction for the "ph" picture page and the "pag" page. It supplies a
 * ContextPutter as its chain link, which fills both keys from the engine. It is enabled only when
 * the base check passes, the current file is not a BackgroundPage, and that file's content is
 * ready.
 */
package de.ixvadex.actions.page;

import de.ixvadex.action.core.Action;
import de.ixvadex.action.chain.ChainLink;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.page.Page;

import java.util.HashMap;

public final class ParagraphActionFactory extends BaseOperationFactory
{
	@Override
	public final Action resolve(HashMap map, ManagedContext context)
	{
		final PicturePage ph = (PicturePage)map.get("ph");
		final Page any = (Page)map.get("pag");
		if (ph == null || any == null)
			return null;

		return new ParagraphStyleAction(context, ph, any);
	}

	@Override
	protected final ChainLink createChain()
	{
		return new ContextPutter(this);
	}

	public ParagraphActionFactory(DocumentDelegate controller, ModelComponent component)
	{
		super(controller, component);
	}

	@Override
	public final boolean isEnabled2()
	{
		final boolean superValid = super.isEnabled2();
		if (!superValid)
		{
			return false;
		}

		// A null file info makes getContentHandler throw, and the catch below treats that as
		// disabled; isInstance on null simply returns false.
		try
		{
			final PicturePage ph = (PicturePage)((DocumentDelegate)engine).getFileInfo();
			if (BackgroundPage.class.isInstance(ph))
				return false;

			return ph.getContentHandler().isReady();
		}
		catch (Exception ex)
		{
			return false;
		}
	}
}
