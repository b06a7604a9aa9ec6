/*
 * Creates a fresh Win98Os on each pollLine call, for the registry.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsFactory;

final class Win98Factory implements OsFactory
{

  @Override
  public final Object pollLine()
  {
    return new Win98Os();
  } 
}
