package de.ixvadex.doc.style;

import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.ProductSettings;

/**
 * A layout: the picture and text placeholders that are put on a page.
 */
public class LayoutStyle extends PageStyle
{
	private final ScLayout layout;

	/**
	 * The layout starts empty and not marked loaded, so its frames are read from the style file
	 * when prepared.
	 */
	public LayoutStyle(String name, String manager, ProductSettings s)
	{
		super(name, manager, s);
		this.type = "layout";
		layout = new ScLayout();
		layout.attachStyle(this);
		children.add(layout);
	}

	/**
	 * A layout made from a page (user layout): its frames are given, file and item path are
	 * where it is stored.
	 */
	public LayoutStyle(String filePath, String itemPath, ProductSettings s, ScLayout frames, String name)
	{
		super(name, "layout", s);
		this.type = "layout";
		this.group = filePath;
		this.key = itemPath;
		layout = frames;
		layout.attachStyle(this);
		// The frames are given, so they are marked loaded rather than read from the file.
		layout.markLoaded(true);
		children.add(layout);
	}

	public final ScLayout getLayout()
	{
		return layout;
	}

	@Override
	public String getKey()
	{
		return layout.getKey();
	}

	/**
	 * Allowed on every page except a cover page.
	 */
	@Override
	public boolean isAllowed(Page page)
	{
		return !CoverPage.class.isInstance(page);
	}
}
