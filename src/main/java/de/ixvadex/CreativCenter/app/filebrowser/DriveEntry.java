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
			String display = FolderBrowser.fileSystemView.getSystemDisplayName(file);
			// Roots such as "/" have no display name of their own.
			this.name = (display == null || display.length() == 0) ? file.getPath() : display;
			this.hidden = false;

			if (FolderBrowser.fileSystemView.isFloppyDrive(file))
				this.icon = FolderBrowser.floppyIcon;
			else if (isCdrom(file))
				this.icon = FolderBrowser.cdromIcon;
			else
				this.icon = FolderBrowser.hddIcon;
		}
		else
		{
			String fileName = file.getName();
			// A root such as "C:\" has an empty getName(), so its whole path is shown.
			this.name = fileName.length() == 0 ? file.getPath() : fileName;
			// Names starting with a dot count as hidden on every system, in addition to the
			// system's own hidden flag.
			this.hidden = FolderBrowser.fileSystemView.isHiddenFile(file) || fileName.startsWith(".");
			this.icon = FolderBrowser.folderIcon;
		}
	}

	/**
	 * The system's type description names CD and DVD drives ("CD-Laufwerk", "CD Drive").
	 */
	private static boolean isCdrom(File file)
	{
		String type = FolderBrowser.fileSystemView.getSystemTypeDescription(file);
		// Without a type description the drive gets the hard disk icon, unless it is a floppy.
		if (type == null)
			return false;
		type = type.toUpperCase();
		// Any type text that contains "CD" or "DVD", in any case, gets the CD icon.
		return type.indexOf("CD") >= 0 || type.indexOf("DVD") >= 0;
	}
}
