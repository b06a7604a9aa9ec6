/*
 * Creates a fresh WinXpOs on each pollLine call, for the registry.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsFactory;

final class WinXpFactory implements OsFactory
{

  @Override
  public final Object pollLine()
  {
    return new WinXpOs();
  } 
}
