package de.ixvadex.CreativCenter.app.view.editor.image;

import de.ixvadex.geometry.Bounds;

/**
 * Takes the result of the red-eye editor: the outline of the eye, and whether the picture has a
 * red-eye filter to apply it with.
 */
public interface ChangeNotifier
{
	/**
	 * CropSession takes a null mask as clearing the outline, which also switches the filter off.
	 */
	void applyFlag(Bounds mask, boolean enabled);
}
