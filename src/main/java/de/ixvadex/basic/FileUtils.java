/*
 * Static helpers for paths and files. They ensure and create directories and files, copy, move and
 * delete them, read and write text and Properties, and split or normalize path strings. I/O
 * failures are reported through DebugLog or printed stack traces and come back as false or null
 * rather than as exceptions. Several methods build on each other: moveFile copies and then
 * deletes, loadProperties creates a missing file before reading it, and getParentPath and
 * toDirectoryPath both go through normalizePath, so their results use "/" separators.
 */
package de.ixvadex.basic;

import de.ixvadex.basic.download.Downloader;
import de.ixvadex.basic.stream.FileSource;
import de.ixvadex.basic.stream.StreamSource;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Properties;

/**
 * File handling
 */
public class FileUtils {

	/**
	 * Null or empty paths are rejected. Otherwise the File overload does the work, so "a/b/c"
	 * creates a, a/b and a/b/c as needed.
	 */
	public static boolean ensureDirectory(String path) {
		if (path == null) {
			return false;
		}
		if (path.length() == 0) {
			return false;
		}
		File file = new File(path);
		return ensureDirectory(file);
	}
	
	/**
	 * Creates a directory structure if needed
	 * 
	 * @param dir directory to create
	 * @return true if the directory exists or was created
	 */
	public static boolean ensureDirectory(File dir) {
		if (dir.exists()) {
			return true;
		}
		// Parents are created first, recursively through the String overload, so mkdir only has to
		// create the last level. A parent that cannot be created ends the call with false.
		String parent = dir.getParent();

		if (parent != null) {
			if (!ensureDirectory(parent)) {
				return false;
			}
		}
		if (dir.mkdir()) {
			return true;
		}
		DebugLog.log(
				"unable to create " + dir.getPath(), 
				2, 
				FileUtils.class);
		return false;
	}

	/**
	 * True for directories as well as files.
	 */
	public static boolean fileExists(String path) {
		File file = new File(path);
		if (file.exists()) {
			return true;
		}
		return false;
	}
	  
	public static String stripSuffix(String path, String suffix) {
		// Case-insensitive, and cuts at the last occurrence of suffix wherever it lies:
		// stripSuffix("Photo.JPG", ".jpg") gives "Photo". A match at index 0 leaves the path
		// unchanged.
		int p = path.toLowerCase().lastIndexOf(suffix.toLowerCase());
		if (p > 0) {
			return path.substring(0, p);
		}
		else {
			return path;
		}
	}
	
	
	public static String getParentPath(String path) {
		// WIN or LX
		path = normalizePath(path);
		// A slash at index 0 gives null, so "/x" has no parent here, while a path "a\b\c.txt"
		// gives "a/b/".
		int pos = path.lastIndexOf("/");
		if (pos > 0) {
			return toDirectoryPath(path.substring(0, pos));
		}
		else return null;
	}
	/**
	 * Directory part of a file path, with "/" separators and a trailing "/"; null if the path has none.
	 */
	public static String getDirectory(String path) {
		return getParentPath(path);
	}

	public static String getFileExtension(String path) {
		if (path == null) return null;
		int dotp = path.lastIndexOf(".");
		// The dot must not start the path and must come after the last separator of either kind.
		// So ".profile" and "dir.d/file" both give null, while "A/B.TXT" gives "txt".
		if (dotp > 0 && dotp > path.lastIndexOf("/") && dotp > path.lastIndexOf("\\")) {
			return path.substring(dotp + 1).toLowerCase();
		}
		return null;
	}
  	
	public static String getBaseName(String path) {
		return getFileName(path, false);
	}
	
	/**
	 * File name of the path with its suffix.
	 */
	public static String getFileName(String path) {
		return getFileName(path, true);
	}

	public static String getFileName(String path, boolean withSuffix) {
		if (path == null) return null;
		if (path.length() == 0) return null;
		
		String name = null;
		int end;

		if (withSuffix) {
			end = path.length();
		}
		else {
			// Without the suffix, the name ends at the last dot, or at the end of a path that has
			// no dot.
			end = path.lastIndexOf(".");
			if (end == -1) end = path.length();
		}
		
		// A backslash at index 0, or none at all, falls back to the slash. For "C:\dir\a.txt"
		// start becomes 7, giving "a.txt", or "a" without the suffix.
		int start = path.lastIndexOf("\\");
		
		if (start <= 0) start = path.lastIndexOf("/");
		if (start <= 0) start = 0;
		else start ++;
		
		// If the last dot lies inside a directory name before the file name, the name runs to
		// the end of the path.
		if (end < start) end = path.length();
		if (end >= 0 && start >= 0) {
			name = path.substring(start, end);
		}
		return name;
	}

	
	
	
	public static boolean writeText(String text, String pathname) {
		File file = new File(pathname);
		return writeTextFile(text, file);
	}
  
	/**
	 * FileWriter replaces any existing content and uses the platform default charset. An error
	 * while closing is ignored, so true means the text was written and flushed.
	 */
	private static boolean writeTextFile(String textContent, File targetFile) {
		BufferedWriter writer = null;
		try {
			FileWriter fw = new FileWriter(targetFile);
			writer = new BufferedWriter(fw);
			writer.write(textContent);
			writer.flush();
		}
		catch (IOException iox) {
			DebugLog.log(
					"unable to write text to " + targetFile.getPath(), 
					1, 
					FileUtils.class);
			return false;
		}
		finally {

			try {
				if (writer != null) {
					writer.close();
				}
			}
			catch (IOException iox) {}
		}
		return true;
	}
  
	/**
	 * updates modification-time of a file, creates the file if it does not exist
	 * @param filename file to touch
	 * @param onlyIfFileExists whether the modification-time of an existing file is set
	 */
	public static boolean touchFile(String filename, boolean onlyIfFileExists) {
		File file = new File(filename);
		if (file.exists()) {
			if (onlyIfFileExists) {
				// Only this branch actually sets the modification time. An existing file with
				// onlyIfFileExists false is just logged and reported as touched.
				if (file.setLastModified(System.currentTimeMillis())) {
					DebugLog.log("touched: " + filename, 10, FileUtils.class);
					return true;
				}
				else {
					DebugLog.log("touch " + filename + " failed", 1, FileUtils.class);
					return false;
				}
			}
			else {
				DebugLog.log("touched: " + filename, 10, FileUtils.class);
				return true;
			}
		}
		else {
			// A missing file is created, together with its parent directories, whatever the flag
			// says.
			return createFile(file);
		}
	}	




	public static boolean moveFile(String source, String target) {
		DebugLog.log("moveFile " + source + " -> " + target, 7, FileUtils.class);
		
		// The source is deleted only after a successful copy. If that delete fails, the result is
		// false but the copy stays at target.
		if (copyFile(source, target) == false) {
			return false;
		}
		else {
			return deleteFile(source);
		}
	}
	public static boolean copyFile(String source, String target) {
		if (source == null) return false;
		if (target == null) return false;
				
		// http sources are downloaded to target instead. Whether to treat them as text is decided
		// by the MIME type of the target name.
		if (source.startsWith("http://")) {
			// URL
			String mimetype = MimeTypes.mimeTypeOf(target);
			
			return Downloader.download(
					source,
					target,
					MimeTypes.isTextType(mimetype),
					null,
					true);
					
		}
		
		File in_file = new File(source);
		
		// A missing source returns false without logging.
		if (!in_file.exists()) return false;
		boolean rc = true;
		
		FileChannel ic = null;
		FileChannel oc = null;
		FileInputStream fi = null;
		FileOutputStream fo = null;
		try {
			fi = new FileInputStream(in_file);
			
			ic = fi.getChannel();
			
			// Opening the target creates it, or truncates an existing file, before ic.size() bytes
			// are transferred from position 0.
			fo = new FileOutputStream(target);
			oc = fo.getChannel();
			oc.transferFrom(ic, 0, ic.size());
			
			DebugLog.log("copyFile " + source + " -> " + target + " ok", 7, FileUtils.class);

		} catch (IOException io_exception) {
			DebugLog.log("copyFile " + source + " -> " + target + " failed " + io_exception.getLocalizedMessage(), 1, FileUtils.class);
			io_exception.printStackTrace();
			rc = false;
		}
		finally {
			// Each close has its own try, so one failure does not stop the other streams from
			// being closed.
			try {
				if (ic != null) {
					ic.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (oc != null) {
					oc.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				if (fi != null) {
					fi.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (fo != null) {
					fo.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return rc;
	}

	
	
	
	
	public static boolean storeProperties(Properties prop, String fileName) {
		boolean rc = true;
		FileOutputStream fos = null;
		try {
			// Overwrites the file; Properties.store writes the comment string as a header line.
			fos = new FileOutputStream(fileName);
			prop.store(fos, "written by de.ixvadex.basic.VCIO");
		}
		catch (Exception io_exception) {
			DebugLog.log(io_exception.getLocalizedMessage() + " " + fileName, 1, FileUtils.class);
			rc = false;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		return rc;

	}
	
	/**
	 * Reads the properties file into prop, as loadProperties does (an absent file is created empty).
	 */
	public static boolean readProperties(Properties prop, String pathname) {
		return loadProperties(prop, pathname);
	}

	public static boolean loadProperties(Properties prop, String pathname) {

		File file = new File(pathname);
		return loadProperties(prop, file);
	}

	/**
	 * Loads properties from a file, creating the file if it does not exist.
	 */
	public static boolean loadProperties(Properties prop, File file) {
		// A missing file is created empty, with its parent directories, so a first run yields an
		// empty property set and true.
		if (!createFile(file)) return false;
		return loadProperties(prop, new FileSource(file));
	}
	
	public static boolean loadProperties(Properties prop, StreamSource streamSource) {

		boolean rc = true;
		InputStream is = null;
		try {
			is = streamSource.openStream();
			// Properties.load from an InputStream reads ISO 8859-1. Keys already in prop are
			// overwritten and the others are kept.
			prop.load(is);
			
		}
		catch (Exception e) {
			e.printStackTrace();
			DebugLog.log(e.getMessage() + " " + streamSource.toString(), 1, FileUtils.class);
			rc = false;
		}
		finally {
			try {
				if (is != null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return rc;
	}	
	
  
	private static boolean createFile(File file) {
		// An existing path counts as success, even if it is a directory.
		if (file.exists()) return true;
		String parent = file.getParent();
		try {
			if (parent != null) {
				if (ensureDirectory(parent) == false)
					return false;
			}
			if (file.createNewFile() == false) {
				return false;
			}
			DebugLog.logClass("created " + file, FileUtils.class);
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static String readTextFile(String file) {

		StringBuffer buffer = new StringBuffer();
		BufferedReader reader = null;
		try {
			// FileReader uses the platform default charset.
			reader = new BufferedReader(new FileReader(file));
			String line;
			// Every line, the last one included, gets a "\n". So CRLF endings become LF, and a
			// file without a final newline gains one.
			while ((line = reader.readLine()) != null) {                            
				buffer.append(line);
				buffer.append("\n");
			}
			reader.close();
		}
		catch (Exception e) {
			// After a read error, the text read so far is still returned, possibly empty; null
			// comes back only when closing fails.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}
		}	
		return buffer.toString();
	}
	

	
	public static boolean deleteDirectory(File dir) {
		if (dir.isDirectory() == false) {
			DebugLog.log("deleteDir is no dir " + dir.getAbsolutePath(), 7, FileUtils.class);
			return false;
		}

		// A directory that cannot be listed is treated as empty. Results of deleting children are
		// ignored, so any leftover entry makes the final dir.delete() return false.
		File[] children = dir.listFiles();
		if (children == null) children = new File[0];
		for (int i=0; i<children.length; i++) {
			if(children[i].isDirectory()) {
				deleteDirectory(children[i]);
			}
			else {
				deleteFile(children[i].getPath());
			}
		}

		DebugLog.log("deleting " + dir.getAbsolutePath(), 10, FileUtils.class);
		return dir.delete();


	}
	
	/**
	 * Deletes a file, or a directory with all it holds. A missing path counts as deleted.
	 */
	public static boolean deleteFileOrDir(String path) {
		File file = new File(path);
		if (file.isDirectory()) {
			return deleteDirectory(file);
		}
		return deleteFile(file);
	}

	public static boolean deleteFile(String filePath) {
		return deleteFile(new File(filePath));
	}
	public static boolean deleteFile(File file) {
		// A missing file counts as deleted.
		if (file.exists() == false) return true;
		
		boolean rc = file.delete();
		DebugLog.logClass("deleting " + file.getPath() + " " + rc, FileUtils.class);
		return rc;
	}

	
	
  
	/**
	 * returns the current directory
	 * @return current directory as String
	 */
	public static String getCurrentDirectory() {
		File file = new File(".");
		// The absolute form of "." ends in a separator and a dot, which the last two characters
		// remove: "/home/u/." gives "/home/u".
		String s = file.getAbsolutePath();
		if (s == null) return null;
		return s.substring(0, s.length() - 2);
	}


	public static File[] listFiles(String path) {
		if (path == null) {
			return null;
		}

		File dir = new File(path);

		File[] files = null;

		// Null comes back for a null path, a non-directory, an unreadable directory, or a failed
		// listing.
		if (dir.isDirectory()) {

			if (dir.canRead()) {
				files = dir.listFiles();
			} 
		}
		return files;
	}



	/**
	 * returns the size of the specified object in bytes
	 * @param pathname file or directory
	 */
	public static long getTotalSize(String pathname) {
		File file = new File(pathname);
		return computeSize(file);
	}

	private static long computeSize(File file) {

		// Anything that is not a directory, including a missing path, contributes File.length(),
		// which is 0 for a missing file.
		if (file.isDirectory() == false) {
			// A file
			return file.length();
		}

		// A Directory
		long size = 0;

		File[] files = file.listFiles();
		// A directory that cannot be listed counts as 0 bytes; otherwise sizes are summed
		// depth-first over all nested entries.
		if (files == null) return size;

		for (File actualFile : files) {
			size += computeSize(actualFile);
		}
		
		return size;
	}
	
	
  


	public static String toDirectoryPath(String path) {
		String dir = normalizePath(path);
		
		if (dir != null) {
			// Null stays null, and "a\b" becomes "a/b/".
			if (dir.endsWith("/") == false) {
				dir = dir + "/";
			}
		}
		return dir;
	}



	public static String normalizePath(String path) {
		String result = null;
		if (path != null) {
			// Backslashes become slashes first, so a doubled backslash is also collapsed to one
			// slash by the next step.
			result = path.replace("\\", "/");
			result = result.replace("//", "/");
		}
		return result;
	}

	public static boolean isValidName(String name) {
		
		if (name == null) return false;
		if (name.length() == 0) return false;
		
		// Checked in lower case, so uppercase letters pass. Only ASCII letters, digits, hyphen,
		// underscore, space and ö, ü, ä, ß are allowed, so "my-file" passes but "a.txt" fails on
		// the dot.
		String test = name.toLowerCase();
				
		int len = test.length();
		String valid = "abcdefghijklmnopqrstuvwxyz0123456789-_ \u00f6\u00fc\u00e4\u00df";
		
		for (int i=0; i < len; i++) {
			char ch = test.charAt(i);
			if (valid.contains(String.valueOf(ch)) == false) 
				return false;
		}
		
		return true;
	}
	
	
	
	
}
