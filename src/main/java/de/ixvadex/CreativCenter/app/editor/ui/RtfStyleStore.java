package de.ixvadex.CreativCenter.app.editor.ui;

import java.util.HashMap;

/**
 * The user's text styles ("Stil speichern") of this program run: every text editor starts with
 * them, and a saved text hands its editor's styles back, so the next editor offers them again.
 */
public final class RtfStyleStore
{
	private static final RtfStyleStore instance = new RtfStyleStore();

	/**
	 * Style name → AttributeSet.
	 */
	private final HashMap styles = new HashMap();

	public static RtfStyleStore getInstance()
	{
		return instance;
	}

	/**
	 * @return a copy of the stored styles, for one editor
	 */
	public synchronized HashMap createModel()
	{
		// This is a shallow copy. An editor can add or drop names without touching the store, but
		// the style values are shared objects.
		return new HashMap(styles);
	}

	/**
	 * Takes over an editor's user styles (null is ignored).
	 */
	public synchronized void store(final HashMap editorStyles)
	{
		// Styles with the same name replace the stored ones; names missing from the editor's map
		// stay in the store.
		if (editorStyles != null)
			styles.putAll(editorStyles);
	}
}
