package de.ixvadex.CreativCenter.app.view;

/**
 * An editor window the main controller keeps open; onClose is called when it closes the editor.
 */
public interface ToolWindow
{
	/**
	 * CropEditorWindow guards its own onClose, so a second call there does nothing.
	 */
	void onClose();
}
