/*
 * Plain KeyedRegistry subclass; OsDetector keeps its OS-name-to-factory mappings in one.
 */
package de.ixvadex.basic.os;

import de.ixvadex.basic.registry.KeyedRegistry;

final class DefaultRegistry extends KeyedRegistry
{
  
}
