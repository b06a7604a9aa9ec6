/*
 * Windows 98: reuses the Win95 settings, renames itself and registers its own factory on class
 * initialisation.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsDetector;
import de.ixvadex.basic.os.OsFactory;

public class Win98Os extends Win95Os
{
  public final static OsFactory factory2 = new Win98Factory();
  static
  {
    OsDetector.register("Windows 98",factory2);
  }
  
  {
    name = "Windows 98";
  }
}
