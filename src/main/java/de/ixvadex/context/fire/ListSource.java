package de.ixvadex.context.fire;

import java.util.List;

/**
 * A command that supplies a list of choices, for combos and menus; its value (isCurrentPage) is
 * the selected one.
 */
public interface ListSource extends TypedContext {

	/**
	 * The raw list does not fix its element type.
	 */
	List getItems();

	/**
	 * @return whether the list is fetched again each time it is shown
	 */
	boolean hasItems();

}
