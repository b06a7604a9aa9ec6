package de.ixvadex.CreativCenter.app.editor.ui;

/**
 * When the first tool bar changes its height (its items wrap), the content area is laid out again so the
 * parts below move with it.
 */
final class FrameLayoutListener extends ComponentLayoutListener
{
	FrameLayoutListener(final EditorWindow window)
	{
		// Adds nothing; the handling is the shared relayout of ComponentLayoutListener.
		super(window);
	}
}
