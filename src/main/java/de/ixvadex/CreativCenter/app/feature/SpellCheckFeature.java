/*
 * Checks for an ispell.exe under the configured third-party directory and, when asked to act,
 * starts a SpellChecker on the RtfEditor passed in the attributes. The paths are fixed when the
 * class loads.
 */
package de.ixvadex.CreativCenter.app.feature;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.burn.SpellChecker;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.rtf.swing.text.rtf.RtfEditor;

import java.io.File;
import java.util.Hashtable;

public final class SpellCheckFeature implements Feature
{
  private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
  private static String ispellDir = settings.get3rdPartyDir() + "ispell/";
  private static String ispellExe = ispellDir + "ispell.exe";

  static
  {
    String shExe = settings.get3rdPartyDir() + "sh.exe";
  }

  /**
   * Availability depends only on the ispell executable existing; no other program is checked here.
   */
  public final boolean isAvailable()
  {
    File file = new File(ispellExe);
    return file.exists();
  }

  public final ActionCodes perform(Hashtable attrs)
  {
    RtfEditor doc = null;

    try
    {
      // The editor comes from the "vcw" key. A missing key gives null, which SpellChecker still
      // receives. A wrong type or null attrs is caught and returns ACTION_NULL.
      doc = (RtfEditor)attrs.get("vcw");
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      return ActionCodes.ACTION_NULL;
    }

    new SpellChecker(doc);

    return ActionCodes.ACTION_PERFORMED;
  }

}
