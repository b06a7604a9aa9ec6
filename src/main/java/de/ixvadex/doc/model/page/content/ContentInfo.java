package de.ixvadex.doc.model.page.content;

/**
 * Info child of a placeholder: a text about the placeholder or its content, shown as tooltip or
 * status. The plain info names the placeholder.
 */
public class ContentInfo
{
	private final PageContent picture;
	private String description;

	public ContentInfo(PageContent picture)
	{
		this.picture = picture;
	}

	protected PageContent getPicture()
	{
		return picture;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/** The set description, or else the title of the placeholder. */
	public String getDescription()
	{
		// A set empty description still takes precedence over the title.
		if (description != null)
			return description;
		String title = picture.getTitle();
		// Never returns null: a missing title gives "".
		return title == null ? "" : title;
	}
}
