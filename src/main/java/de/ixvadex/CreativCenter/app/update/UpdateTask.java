package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.component.Component2;

public interface UpdateTask
	extends Component2
{

}
