/*
 * Windows 2000: inherits the NT shell settings and only overrides the name.
 */
package de.ixvadex.basic.os.windows;

public class Win2000Os extends WinNtOs
{
  {
    name = "Windows 2000";
  } 
}
