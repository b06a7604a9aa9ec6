package de.ixvadex.CreativCenter.app.editor.ui;

/**
 * When the tool bars of the first row changes its height (its items wrap), the content area is laid out again so the
 * parts below move with it.
 */
final class ToolbarLayoutListener extends ComponentLayoutListener
{
	ToolbarLayoutListener(final EditorWindow window)
	{
		// Adds nothing; the handling is the shared relayout of ComponentLayoutListener.
		super(window);
	}
}
