package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.basic.DebugLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.text.StyledDocument;

/**
 * Reads an RTF file into a document through the editor kit.
 */
public final class RtfFileLoader
{
	private RtfFileLoader()
	{
	}

	/**
	 * Returns false, after logging the cause, when the file cannot be read, and for an empty file
	 * (the new text of a placeholder), which holds no RTF.
	 */
	public static boolean load(final File file, final StyledDocument document, final RTFEditorKit kit)
	{
		// A missing file passes this check and fails in FileInputStream, which is logged like any
		// other read error.
		if (file.exists() && file.length() == 0)
			return false;
		InputStream in = null;
		try
		{
			in = new BufferedInputStream(new FileInputStream(file));
			// Inserts after any text the document already holds.
			kit.read(in, document, document.getLength());
			return true;
		} catch (final Exception e)
		{
			DebugLog.reportError("RTF LOAD: " + file, e, 3);
			return false;
		} finally
		{
			try
			{
				if (in != null)
					in.close();
			} catch (final Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
