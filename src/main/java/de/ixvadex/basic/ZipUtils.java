package de.ixvadex.basic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Utilities zip
 */

public class ZipUtils {

	/**
	 * entpackt eine zip-datei
	 * 
	 * @param zipfile path/filename at filesystem
	 * @param outPath output path
	 * @return true if the archive was extracted
	 */
	public static boolean unzip(String zipfile, String outPath) {

	    DebugLog.logClass(zipfile + " >> " + outPath, ZipUtils.class);

	    // Mögliche Fehlerquellen:
	    // - zip-datei nicht vorhanden
	    // - outpath nicht beschreibbar
	    // - disk full
	    
	    if (FileUtils.ensureDirectory(outPath) == false) {
	    	DebugLog.log("invalid output path " + outPath, 1, ZipUtils.class);
	    	return false;
	    }
	    
	    FileOutputStream fos = null;
	    ZipInputStream zis = null;
	    
	    try {

	        byte[] buf = new byte[1024];

	        zis = new ZipInputStream(new FileInputStream(zipfile));

	        File baseDir = new File(outPath);

	        ZipEntry ze = zis.getNextEntry();

	        while (ze != null) {

	            String fileEntryName = ze.getName(); // relative path
	            
	            // The entry name is resolved as a child of the output directory, with or without
	            // a trailing separator on outPath.
	            File file = new File(baseDir, fileEntryName);

	            // Canonical paths resolve ".." and links, so entries escaping the output directory
	            // are skipped.
	            if (isInside(baseDir, file) == false) {
	            	// entry lies outside the output path, skip entry
	            	DebugLog.log("skipping entry outside output path " + fileEntryName, 1, ZipUtils.class);
	            	zis.closeEntry();
	            	ze = zis.getNextEntry();
	            	continue;
	            }

	            if(ze.isDirectory()) {
	            	if (FileUtils.ensureDirectory(file) == false){
	            		// directory cannot be created, skip entry
	            		zis.closeEntry();
	            		ze = zis.getNextEntry();
	            		continue;
	            	}
	            }
	            else {
	            	// File follows..
	            	if (FileUtils.ensureDirectory(file.getParent()) == false) {
	            		// ParentDir cannot be created, skip entry
	            		zis.closeEntry();
	            		ze = zis.getNextEntry();
	            		continue;
	            	}
	            	// An existing file is removed before writing so the entry replaces it.
	            	FileUtils.deleteFile(file);
	            	
            		fos = new FileOutputStream(file);

	                int len;

	                // Reads stop at the end of the current entry, not the archive.
	                while ((len = zis.read(buf, 0, 1024)) > -1) {
	                	fos.write(buf, 0, len);
	                }

	                // Closed per entry; fos keeps the stale reference, so the finally block may
	                // close it a second time.
	                fos.close();

	                DebugLog.logClass(
	                		"unzipped " + zipfile + "/" + fileEntryName + " to " + file.getPath(), 
	                		ZipUtils.class);
	            }
	            zis.closeEntry();
	            ze = zis.getNextEntry();
	        }
	        
	    } 
	    catch (Exception e) {
	        e.printStackTrace();
	        // Any failure aborts the whole extraction; entries already written stay on disk.
	        return false;
	    }
	    finally {
	    	if (fos != null) {
	    		try {
	        		fos.close();
	    		}
	    		catch(Exception e) {
	    			e.printStackTrace();
	    		}
	    	}
	    	if (zis != null) {
	    		try {
	        		zis.close();
	    		}
	    		catch(Exception e) {
	    			e.printStackTrace();
	    		}
	    	}
	    }
	    return true;
	}

	private static boolean isInside(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		if (filePath.equals(basePath)) {
			return true;
		}
		// The separator suffix stops "/out2" from matching base "/out".
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

		  


}
