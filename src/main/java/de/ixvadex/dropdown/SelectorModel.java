/*
 * Model component for a SelectorPanel's combo binding; the owner argument is not stored.
 */
package de.ixvadex.dropdown;

import de.ixvadex.framework.mvc.model.DefaultComponent;

final class SelectorModel extends DefaultComponent
{

	SelectorModel(final SelectorPanel owner)
	{
	}

}
