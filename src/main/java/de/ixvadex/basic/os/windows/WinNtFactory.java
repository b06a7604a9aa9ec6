/*
 * Creates a fresh WinNtOs on each pollLine call, for the registry.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsFactory;

final class WinNtFactory implements OsFactory
{

  @Override
  public final Object pollLine()
  {
    return new WinNtOs();
  } 
}
