/*
 * Maps file extensions to MIME types through a fixed table filled once in the static initializer;
 * mimeTypeOf looks up the extension FileUtils extracts, and isTextType checks the type's prefix.
 */
package de.ixvadex.basic;

import java.util.HashMap;

public final class MimeTypes {

	private static HashMap mimeTypes;

	static {
		mimeTypes = new HashMap();
		mimeTypes.put("zip", "application/zip");

		mimeTypes.put("gif", "image/gif");
		mimeTypes.put("jpeg", "image/jpeg");
		mimeTypes.put("jpg", "image/jpeg");
		mimeTypes.put("jpe", "image/jpeg");
		mimeTypes.put("png", "image/png");

		mimeTypes.put("txt", "text/plain");
		mimeTypes.put("rtf", "text/rtf");
		mimeTypes.put("xml", "text/xml");

	}

	public static String mimeTypeOf(final String fileNameArg) {
		final String fileExtension = FileUtils.getFileExtension(fileNameArg);
		if (fileExtension == null) {
			return null;
		}
		// An extension missing from the table yields null.
		return (String) mimeTypes.get(fileExtension);
	}

	public static boolean isTextType(final String mimeTypeArg) {
		if (mimeTypeArg == null) {
			return false;
		}
		// Any type starting with "text", such as text/xml, counts.
		return mimeTypeArg.startsWith("text");
	}
}
