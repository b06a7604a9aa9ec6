/*
 * Windows XP: NT shell settings, with the name set in the constructor and the factory registered
 * on class initialisation.
 */
package de.ixvadex.basic.os.windows;

import de.ixvadex.basic.os.OsDetector;
import de.ixvadex.basic.os.OsFactory;

public class WinXpOs extends Win2000Os
{
  public final static OsFactory factory4 = new WinXpFactory();
  static
  {
    OsDetector.register("Windows XP",factory4);
  } 
  
  public WinXpOs()
  {
    name = "Windows XP";
  }
}
