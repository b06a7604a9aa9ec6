/*
 * Provider registered with OsDetector; each implementation's pollLine returns a new OS
 * description.
 */
package de.ixvadex.basic.os;

import de.ixvadex.basic.registry.Provider;

public interface OsFactory extends Provider
{
  
}
