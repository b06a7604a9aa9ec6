package de.ixvadex.dropdown;

import de.ixvadex.b.a.b.a.model.DefaultComponent;

/**
 * Empty model; the panel is passed in but never kept.
 */
final class SelectorModel extends DefaultComponent
{

	SelectorModel(final SelectorPanel owner)
	{
	}

}
