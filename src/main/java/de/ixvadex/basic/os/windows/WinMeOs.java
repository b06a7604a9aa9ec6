/*
 * Windows Me: Win98 settings under its own name, set in the constructor after the inherited
 * initialisers have run.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsDetector;
import de.ixvadex.basic.os.OsFactory;

public final class WinMeOs extends Win98Os
{
  public final static OsFactory factory3 = new WinMeFactory();
  static
  {
    OsDetector.register("Windows Me",factory3);
  }  
  
  public WinMeOs()
  {
    name = "Windows Me";
  }
}
