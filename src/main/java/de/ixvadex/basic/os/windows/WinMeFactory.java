/*
 * Creates a fresh WinMeOs on each pollLine call, for the registry.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsFactory;

final class WinMeFactory implements OsFactory
{

  @Override
  public final Object pollLine()
  {
    return new WinMeOs();
  }
}
