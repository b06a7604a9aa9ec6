package de.ixvadex.doc.layout.page.content;

import de.ixvadex.doc.model.page.content.ContentInfo;
import de.ixvadex.doc.model.page.content.PageContent;

/**
 * Info child of a placeholder whose text is a hint for the user.
 */
public abstract class Hint extends ContentInfo
{
	protected Hint(PageContent placeholder)
	{
		super(placeholder);
	}

	public abstract String getHintText();

	protected PageContent getPlaceholder()
	{
		return getPicture();
	}

	@Override
	public String getDescription()
	{
		// The hint replaces the description, so a text given to setDescription is never shown.
		return getHintText();
	}
}
