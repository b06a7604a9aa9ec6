/*
 * Windows 95 description using command.com; registers its factory when the class is first
 * initialised.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsDetector;
import de.ixvadex.basic.os.OsFactory;

public class Win95Os extends WindowsBaseOs
{
  public final static OsFactory factory = new Win95Factory();
  static
  {
    OsDetector.register("Windows 95",factory);
  } 
  
  {
    shell = "command.com";
    name = "Windows 95";
  } 
}
