/*
 * Menu component with a fixed German title and label whose value is a CropCommandFactory bound to
 * the given session and to this item.
 */
package de.ixvadex.CreativCenter.app.cropeditor;

import de.ixvadex.CreativCenter.app.view.editor.image.CropSession;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class RedEyeMenuItem
extends DefaultComponent
implements ModelComponent
{
	public RedEyeMenuItem(final CropSession target)
	{
		super.setTitle("Rote Augen");
		super.setLabel("Rote Augen entfernen");

		super.setValue(new CropCommandFactory(target,this));
	}
}
