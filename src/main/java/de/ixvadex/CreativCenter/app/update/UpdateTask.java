package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.framework.mvc.component.DocumentModel;

public interface UpdateTask
	extends DocumentModel
{

}
