/*
 * Creates a fresh WinVistaOs on each pollLine call, for the registry.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsFactory;

final class WinVistaFactory implements OsFactory
{

  @Override
  public final Object pollLine()
  {
    return new WinVistaOs();
  } 
}
