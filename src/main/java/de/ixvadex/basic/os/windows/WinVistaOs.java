/*
 * Windows Vista: the XP settings under its own name; "Windows Vista" is also a name that
 * detectName can return.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsDetector;
import de.ixvadex.basic.os.OsFactory;

public final class WinVistaOs extends WinXpOs
{
  public final static OsFactory factory5 = new WinVistaFactory();
  static
  {
    OsDetector.register("Windows Vista",factory5);
  } 
  
  public WinVistaOs()
  {
    name = "Windows Vista";
  }
}
