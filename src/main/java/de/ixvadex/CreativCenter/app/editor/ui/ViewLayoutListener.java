package de.ixvadex.CreativCenter.app.editor.ui;

/**
 * When the second tool bar changes its height (its items wrap), the content area is laid out again so the
 * parts below move with it.
 */
final class ViewLayoutListener extends ComponentLayoutListener
{
	ViewLayoutListener(final EditorWindow window)
	{
		// Adds nothing; the handling is the shared relayout of ComponentLayoutListener.
		super(window);
	}
}
