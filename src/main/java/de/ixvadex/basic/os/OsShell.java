/*
 * Runs commands through the detected OS shell. startProcess passes shell, shellFlag and the
 * command to a ProcessBuilder, and runCommand returns the process's standard output. canStart
 * reports only whether a process was launched, not whether it succeeded.
 */
package de.ixvadex.basic.os;

import de.ixvadex.basic.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

public class OsShell
{
  /**
   * Fixed when OsShell initialises, so OS factories must be registered before then.
   */
  private static final OsInfo osInfo;
  static
  {
    osInfo = OsDetector.getOs();
  } 
  
  public static String runCommand(String command,String dir)
  {
    Process p = startProcess(command,dir);
    if(p == null)
      return null;
    
    final Scanner s = new java.util.Scanner(p.getInputStream());
    // The \\Z delimiter yields all output as one token; next waits until the output ends and
    // throws NoSuchElementException if there is none.
    s.useDelimiter("\\Z");
    
    return s.next();
  } 
  
  public static Process startProcess(String command,String dir)
  {
    Process p = null;
    if(osInfo == null)
    {
      DebugLog.log("no os",0,OsShell.class);  
      return null;
    } 
    final ProcessBuilder pb = new ProcessBuilder(osInfo.getShell(),osInfo.getShellFlag(),command);
    { 
      try
      { 
        if(dir != null)
        { 
          final File dir2 = new File(dir);
          if(!dir2.exists())
          {
            DebugLog.log("dir does'nt exist " + dir,2,OsShell.class);  
            return null;
          }
          pb.directory(dir2);
        }
        p = pb.start();
      }
      catch (IOException e)
      {
        DebugLog.log("io " + e.getLocalizedMessage(),2,OsShell.class);  
        return null;
      } 
    }
    return p;
  } 
  
  public static boolean canStart(String command)
  {
    String command2 = command;
    Process p = null;
    p = startProcess(command2,null);
    if(p != null)
      return true;
    return false;
  } 
}
