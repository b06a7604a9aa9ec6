/*
 * Checks for a cdrecord.exe under the configured third-party directory and, when asked to act,
 * opens a BurnDialog for the output file named in the attributes. Both paths are built once, when
 * the class loads.
 */
package de.ixvadex.CreativCenter.app.feature;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.ui.BurnDialog;
import de.ixvadex.settings.PathSettings;

import java.io.File;
import java.util.Hashtable;

public final class CdrecordFeature implements Feature
{
  private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
  public static final String cdrecordDir = settings.get3rdPartyDir() + "cdrecord/";
  private static String cdrecordExe = cdrecordDir + "cdrecord.exe";

  static
  {
    String mkisofsExe = cdrecordDir + "mkisofs.exe";
  }

  public final boolean isAvailable()
  {
    File file = new File(cdrecordExe);
    return file.exists();
  }

  public final ActionCodes perform(Hashtable attrs)
  {
    String outfile = null;

    try
    {
      // The file name comes from the "of" key. A missing key gives null, which is passed on to
      // BurnDialog. A value that is not a String, or null attrs, lands in the catch block, which
      // returns ACTION_NULL without opening a dialog.
      outfile = (String)attrs.get("of");
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      return ActionCodes.ACTION_NULL;
    }

    new BurnDialog(outfile);

    return ActionCodes.ACTION_PERFORMED;
  }


}
