/*
 * Base for the NT family: runs commands as cmd /c and registers its factory under "Windows NT" on
 * class initialisation.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsDetector;
import de.ixvadex.basic.os.OsFactory;

public class WinNtOs extends WindowsBaseOs
{
  public final static OsFactory factory = new WinNtFactory();
  static
  {
    OsDetector.register("Windows NT",factory);
  }
  
  {
    name = "Windows NT";
 
    shell = "cmd";
    shellFlag = "/c";
  } 
}
