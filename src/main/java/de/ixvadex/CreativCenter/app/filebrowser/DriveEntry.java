package de.ixvadex.CreativCenter.app.filebrowser;

import java.io.File;

import org.eclipse.swt.graphics.Image;

/**
 * Name, icon and visibility of one folder or drive as the navigator shows it, taken from the
 * system's file view.
 */
final class DriveEntry
{
	/**
	 * The text shown for the entry: the system's display name of a drive, else the folder name.
	 */
	final String name;

	final Image icon;

	/**
	 * Hidden folders get no entry; drives are never hidden.
	 */
	final boolean hidden;

	/**
	 * @param file the folder or drive
	 * @param drive true when the file is a drive (a root or the first segment of a path)
	 */
	DriveEntry(File file, boolean drive)
	{
		if (drive)
		{
			String display = FileBrowser2.fileSystemView.getSystemDisplayName(file);
			// Roots such as "/" have no display name of their own.
			this.name = (display == null || display.length() == 0) ? file.getPath() : display;
			this.hidden = false;

			if (FileBrowser2.fileSystemView.isFloppyDrive(file))
				this.icon = FileBrowser2.floppyIcon;
			else if (isCdrom(file))
				this.icon = FileBrowser2.cdromIcon;
			else
				this.icon = FileBrowser2.hddIcon;
		}
		else
		{
			String fileName = file.getName();
			this.name = fileName.length() == 0 ? file.getPath() : fileName;
			this.hidden = FileBrowser2.fileSystemView.isHiddenFile(file) || fileName.startsWith(".");
			this.icon = FileBrowser2.folderIcon;
		}
	}

	/**
	 * The system's type description names CD and DVD drives ("CD-Laufwerk", "CD Drive").
	 */
	private static boolean isCdrom(File file)
	{
		String type = FileBrowser2.fileSystemView.getSystemTypeDescription(file);
		if (type == null)
			return false;
		type = type.toUpperCase();
		return type.indexOf("CD") >= 0 || type.indexOf("DVD") >= 0;
	}
}
