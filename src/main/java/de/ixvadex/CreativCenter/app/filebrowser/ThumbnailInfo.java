/*
 * Extends FileInfo with per-thumbnail state shared by the loader thread and the listeners: the
 * rendered image, the caption, the button, and a selected flag that starts false.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import de.ixvadex.basic.colorpicker.ButtonBase;

import java.awt.image.BufferedImage;
import java.io.File;

final class ThumbnailInfo extends FileInfo
{
	BufferedImage image;
	String caption;
	private boolean selected;
	ButtonBase control;
	
	public ThumbnailInfo(File file)
	{
		super(file);
		selected=false;
	}

	public final void setSelected(boolean b)
	{
		this.selected=b;
	}
	
	public final boolean isSelected()
	{
		return this.selected;
	}
	
}
