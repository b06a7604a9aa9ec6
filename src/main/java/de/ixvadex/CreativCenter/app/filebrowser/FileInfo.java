/*
 * Holds a file's absolute path and name, both normalized once in the constructor, and treats the
 * file as showable only when its extension is registered with PhotoLoader.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import de.ixvadex.basic.FileUtils;
import de.ixvadex.cache.PhotoLoader;

import java.io.File;

public class FileInfo
{
	private final String absolutePath;
	private final String fileName;  
	
	public FileInfo(File file)
	{
		absolutePath=FileUtils.normalizePath(file.getAbsolutePath());
		fileName=FileUtils.normalizePath(file.getName());
	}
	
	public final String getAbsolutePath()
	{
		return this.absolutePath;
	}
	

	public final boolean isSupported()
	{
		String ext1=FileUtils.getFileExtension(this.fileName);
	    // A name without an extension yields null here and counts as unsupported.
	    if (ext1==null)
	    	return false;

	    if (PhotoLoader.isRegistered(ext1)==false)
	      	return false;
	    
	    return true;
	}
	
	public final String getFileName()
	{
		return fileName;
	}
	
}
