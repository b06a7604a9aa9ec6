/*
 * Creates a fresh Win95Os on each pollLine call, for the registry.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsFactory;

final class Win95Factory implements OsFactory
{

  @Override
  public final Object pollLine()
  {
    return new Win95Os();
  } 
}
