package de.ixvadex.rtf.swing.text.rtf;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.basic.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Editor component around a JTextPane with an RTF editor kit. It tracks the file it was opened
 * from or last saved to, and whether the content changed since then.
 */
public class RtfEditor extends BaseComponent
{
	protected JTextPane textPane;
	protected StyledDocument document;
	private File file;
	protected RTFEditorKit editorKit;
	private int lastLength = -1;
	private boolean changed = false;
	protected javax.swing.text.StyleContext styleContext;
	boolean active = true;
	private ArrayList listeners = new ArrayList();

	public RtfEditor(final ActionHistory owner)
	{
		super(owner);
		editorKit = new RTFEditorKit();
		textPane = new RtfTextPane(this);
		styleContext = new StyleContext();
		textPane.setEditorKit(editorKit);
		textPane.setRequestFocusEnabled(true);
		textPane.setFocusable(true);
	}

	protected void setDocument(StyledDocument doc)
	{
		document = doc;
		updateLength();
		// The field keeps null to mean "no document", but the pane gets an empty document so it
		// always has something to show.
		if (doc == null)
			doc = new DefaultStyledDocument();
		textPane.setDocument(doc);
	}

	public final boolean hasDocument()
	{
		return document != null;
	}

	/**
	 * True while a document is loaded and the pane accepts input.
	 */
	public final boolean isEditable()
	{
		return document != null && textPane.isEditable();
	}

	/**
	 * Gives the pane an empty document when none is loaded yet, so it can be shown and typed in.
	 */
	public final void prepare()
	{
		if (document == null)
			setDocument(createDocument());
	}

	/**
	 * The current content counts as saved: isChanged reports false until the next change.
	 */
	public final void markClean()
	{
		updateLength();
	}

	/**
	 * Returns false when no file has been opened or saved yet; call saveToFile with a target
	 * instead.
	 */
	public final boolean save()
	{
		if (file == null)
			return false;
		return saveToFile(file);
	}

	/**
	 * @return true if document was successfully saved
	 */
	public boolean saveToFile(final File saveFile)
	{
		if (document == null)
			return false;
		DebugLog.log("save " + saveFile + " " + document, 10, this);
		final int len = document.getLength();
		boolean success = false;
		OutputStream out = null;
		try
		{
			out = new FileOutputStream(saveFile);
			// Writes the whole document, from offset 0 to its current length.
			editorKit.write(out, document, 0, len);
			success = true;
		} catch (final Exception e)
		{
			e.printStackTrace();
			DebugLog.reportError("RTF SAVE: " + len + " " + saveFile, e, 1);
		} finally
		{
			try
			{
				if (out != null)
					out.close();
			} catch (final IOException e1)
			{
				e1.printStackTrace();
			}
		}
		// Only a successful write adopts the target as the current file and resets change
		// tracking.
		if (success)
		{
			file = saveFile;
			updateLength();
		}
		return success;
	}

	public final boolean isSameFile(final File compare)
	{
		if (file == null)
			return false;
		// Absolute paths are compared, so two relative paths to the same location match. compare
		// must not be null.
		return compare.getAbsolutePath().equals(file.getAbsolutePath());
	}

	public final void close()
	{
		file = null;
		setDocument(null);
	}

	/**
	 * creates document to use when opening file
	 * @return content will be loaded in this document
	 */
	protected StyledDocument createDocument()
	{
		return new RtfStyledDocument(this, styleContext);
	}

	/**
	 * Opens the given file
	 */
	public final boolean loadFile(final File file)
	{
		// Closing first clears the file and shows an empty document; a file that fails to load
		// does not become the current file, so save cannot write over it.
		close();
		final StyledDocument newdoc = createDocument();
		if (!RtfFileLoader.load(file, newdoc, editorKit))
			return false;
		this.file = file;
		// Drops the last character the loader leaves at the end of the text; an empty document is
		// left as is.
		final int trailLen = newdoc.getLength();
		if (trailLen > 0)
		{
			try
			{
				newdoc.remove(trailLen - 1, 1);
			} catch (final Exception e)
			{
				e.printStackTrace();
				DebugLog.reportError("unable to cut off trailing whitespace from " + file.getAbsolutePath(), e, 3);
			}
		}
		setDocument(newdoc);
		DebugLog.logObject("opened " + file + " " + document, this);
		return true;
	}

	public final StyledDocument getDocument()
	{
		return document;
	}

	/**
	 * Inserts text at the current caret position, using the attributes found there.
	 *
	 * @param text - the Text which is inserted
	 */
	public final void insertText(final String text)
	{
		AttributeSet attr = null;
		if (document == null)
		{
			System.out.println("cannot insert - no Doc!!! " + text);
			return;
		}
		// Attributes of the character element at the caret are reused, so inserted text continues
		// the surrounding formatting.
		final Element el = document.getCharacterElement(textPane.getCaretPosition());
		if (el != null)
		{
			attr = el.getAttributes();
		} else
			attr = new SimpleAttributeSet();

		try
		{
			document.insertString(textPane.getCaretPosition(), text, attr);
		} catch (final BadLocationException e)
		{
			DebugLog.log(e.getLocalizedMessage(), 1, this);
		}
		System.out.println("text inserted!!");
		markChanged();
		textPane.grabFocus();
	}

	/**
	 * Selects start..end in the pane.
	 */
	public void select(final int start, final int end, final boolean keep)
	{
		textPane.select(start, end);
	}

	public final int getCaretPosition()
	{
		return textPane.getCaretPosition();
	}

	private void updateLength()
	{
		lastLength = getDocumentLength();
		changed = false;
	}

	protected void markChanged()
	{
		changed = true;
	}

	private int getDocumentLength()
	{
		if (document == null)
			return 0;
		return document.getLength();
	}

	public final JTextPane getTextPane()
	{
		return textPane;
	}

	/**
	 * Checks whether the document was marked changed or its length differs from the last recorded length.
	 * @return true, if it changed, false otherwise
	 */
	public final boolean isChanged()
	{
		if (changed)
		{
			System.out.println("ischanged true");
			return true;
		}
		// A length difference also moves the baseline, so a second call with no further edits
		// returns false unless markChanged was called.
		final int np = getDocumentLength();
		if (lastLength != np)
		{
			System.out.println("textlength changed");
			lastLength = np;
			return true;
		} else
		{
			System.out.println("ischanged false");
		}
		return false;
	}

	public final void addListener(final ChangeListener l)
	{
		listeners.add(l);
	}

	public final void removeListener(final ChangeListener l)
	{
		listeners.remove(l);
	}

	public final void notifyListeners()
	{
		for (final Iterator it = listeners.iterator(); it.hasNext();)
			((ChangeListener) it.next()).onChange();
	}
}
