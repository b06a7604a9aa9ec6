/*
 * Maps operating system names to OsFactory providers and works out the current name: OS classes
 * register themselves by name, detectName reads os.name, and getOs returns the OsInfo that
 * OsHolder resolved.
 */
package de.ixvadex.basic.os;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.registry.KeyedRegistry;

import java.io.File;

public class OsDetector
{
   
  /**
   * Package-visible so that OsHolder can resolve against it.
   */
  static KeyedRegistry registry = new DefaultRegistry();
   
  public static void register(String name,OsFactory factory)
  {
    registry.register(name,factory);
  } 
  
  public static String detectName()
  {
    String osName = DebugLog.getSystemProperty("os.name");
    if(osName.contains("windows"))
    {
      try
      { 
        if(new File("%WINDIR%\\System32\\ndfetw.dll").exists())
          return "Windows Vista";
      }
      catch (Exception e)
      {

      } 
    }
    DebugLog.log("we are on " + osName,10,OsDetector.class);
    return osName;
  } 
  
  /**
   * Resolution happens once, when OsHolder first initialises; only factories registered before
   * then are considered.
   */
  public static OsInfo getOs()
  {
    return OsHolder.instance;
  } 
  
  public static String getArch()
  {
    return DebugLog.getSystemProperty("os.arch");
  }
}
