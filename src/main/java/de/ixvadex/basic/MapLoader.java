/*
 * Contract for applying a field map and resolving a ColorListener from properties.
 */
package de.ixvadex.basic;

import java.util.HashMap;

public interface MapLoader {

	public void apply(final HashMap fields);

	public ColorListener resolve(HashMap properties);

}
