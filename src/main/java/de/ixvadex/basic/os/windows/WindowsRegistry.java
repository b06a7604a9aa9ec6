/*
 * Reads one registry value by running reg query and parsing its console output; returns null when
 * the process or the parsing fails.
 */
package de.ixvadex.basic.os.windows;

import java.util.Scanner;

public final class WindowsRegistry
{
  public static String queryRegistry(String keyLong,String version,String keyShort)
  {
    keyLong = "\"" + keyLong + "\"";
    final ProcessBuilder processBuilder = new ProcessBuilder("reg","query",keyLong,version,keyShort);
    String value = null;
    {
      try
      {
        final Process p = processBuilder.start();
        final Scanner s = new java.util.Scanner(p.getInputStream());
        // Splits on the indented name and type columns, so the second token is the value data;
        // trim then drops the trailing line break.
        s.useDelimiter("    \\w+\\s+\\w+\\s+");
        s.next();
        value = s.next();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    if(value == null)
      return value;
    
    return value.trim();
  }
}
