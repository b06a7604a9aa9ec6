/*
 * Holds the picture page being edited and applies property changes to its picture content,
 * notifying listeners with the content's parent page after each change. onPageChanged and
 * setPageContent replace the current page, and clear it when the item is not a PicturePage.
 * getDocument and getFileInfo expose the current page to the action factories. Each setter returns
 * false without side effects for null content, which the actions treat as failure.
 */
package de.ixvadex.actions.page;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.shapes.ShapeBase;
import de.ixvadex.doc.paint.FrameBase;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.undo.ListenerRegistry;

public class DocumentModel extends ListenerRegistry implements DocumentEditor
{
	/**
	 * This is null when no picture page is selected, and getDocument then returns null too.
	 */
	private PicturePage currentPhrase;

	public DocumentModel(ActionHistory delegate)
	{
		super(delegate);
	}

	public final boolean setIndex(PictureContent phrase, int index)
	{
		if (phrase == null)
			return false;
		
		phrase.setIndex(index);

		// Listeners receive the parent page, not the content itself.
		fireChanged(phrase.getParentPage());
		return true;
	}

	public final boolean setFlag(PictureContent phrase, boolean page)
	{
		DebugLog.logObject("Model::setFitin(" + page + ")->" + phrase, this);

		if (phrase == null)
			return false;

		phrase.setFitIn(page);
		fireChanged(phrase.getParentPage());
		return true;
	}

	public final boolean clearFlag(PictureContent phrase, boolean page)
	{
		if (phrase == null)
			return false;

		phrase.refresh(page);
		fireChanged(phrase.getParentPage());
		return true;
	}

	/**
	 * This is a read-only query, so no change event is fired.
	 */
	public final boolean insertPage(PictureContent phrase)
	{
		if (phrase == null)
			return false;

		return phrase.isPreviewing();
	}

	public boolean isValid(PictureContent phrase)
	{
		if (phrase == null)
			return false;

		return phrase.hasPreview();
	}

	public final boolean setMask(PictureContent phrase, ShapeBase mask)
	{
		if (phrase == null)
			return false;

		phrase.setMask(mask);
		fireChanged(phrase.getParentPage());
		return true;
	}

	public final boolean setStyle(PictureContent phrase, FrameBase style)
	{
		if (phrase == null)
			return false;

		phrase.setFilter(style);
		fireChanged(phrase.getParentPage());
		return true;
	}

	public final void setCurrentPhrase(PicturePage phc)
	{
		currentPhrase = phc;
	}

	public final PictureContent getDocument()
	{
		return (currentPhrase == null) ? null : currentPhrase.getContentHandler();
	}

	public final PicturePage getFileInfo()
	{
		return currentPhrase;
	}

	/**
	 * Returns true for PicturePage and any subclass of it.
	 */
	public final boolean accepts(Class type)
	{
		return PicturePage.class.isAssignableFrom(type);
	}

	public void setPageContent(PageContent pc)
	{
		onPageChanged(pc);
	}

	public void onPageChanged(PageItem phc)
	{
		// Any other item type, or null, clears the current page, so getDocument returns null
		// afterwards.
		if (phc != null && accepts(phc.getClass()))
		{
			final PicturePage val = (PicturePage)phc;
			currentPhrase = val;
		}
		else
			currentPhrase = null;
	}
}
