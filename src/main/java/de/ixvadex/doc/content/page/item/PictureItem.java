package de.ixvadex.doc.content.page.item;

import de.ixvadex.doc.page.Page;
import de.ixvadex.geometry.Bounds;

/**
 * A picture placeholder as the file import and page opening see it (implemented by PicturePage).
 */
public interface PictureItem
{
	public Page getPage();

	public boolean setSource(String file);

	public boolean hasSource();

	public boolean isValid();

	public void setBounds(Bounds bounds);

	public int getIndex();
}
