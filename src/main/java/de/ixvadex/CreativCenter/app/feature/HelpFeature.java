/*
 * Opens the JavaHelp viewer in its own frame and keeps that frame for reuse. isAvailable tests
 * only that the helpset file exists. perform builds the frame and loads the help set on first use,
 * or when the cached frame is null, and otherwise shows the same frame again. HelpWindowCloser
 * clears the cache when the window closes, so the next call rebuilds it.
 */
package de.ixvadex.CreativCenter.app.feature;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.basic.ImageUtil;
import de.ixvadex.settings.PathSettings;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.JFrame;

public final class HelpFeature implements Feature
{
  private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
  /**
   * The frame cached between perform calls. HelpWindowCloser sets it back to null through setFrame
   * when the window is closing.
   */
  private JFrame helpFrame;

  public final void setFrame(JFrame f)
  {
    helpFrame = f;
  }

  public final boolean isAvailable()
  {
    File fentry = new File(settings.getHelpsetFile());
    return fentry.exists();
  }

  public final ActionCodes perform(Hashtable attrs)
  {
    JFrame f;
    if (helpFrame == null)
    {
      f = new JFrame();
      // The frame is stored before the help set loads. If loading fails, it is cleared again so
      // a later call tries to load the help set anew.
      helpFrame = f;

      try
      {
        ClassLoader cl = ClassLoader.getSystemClassLoader();
        // The help set is read from the settings' URL with the system class loader. An error in
        // the URL or the help set falls into the catch block.
        URL url = new URL(settings.getHelpsetUrl());
        HelpSet hs = new HelpSet(cl, url);
        JHelp help = new JHelp(hs);
        Container container = f.getContentPane();
        container.setLayout(new BorderLayout());
        container.add(help);
      }
      catch(Exception e)
      {
        e.printStackTrace();
        helpFrame = null;
        System.out.println("HelpSet " + settings.getHelpsetFile() + " not found");
        return ActionCodes.ACTION_ERROR;
      }

      // Listeners and window settings are applied only after a successful load, so a failed
      // attempt leaves no half-set-up frame behind.
      f.addWindowListener(new HelpWindowCloser(this));
      f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      f.setIconImage(ImageUtil.readImage(settings.getIconsDir() + "iconnew7.png"));
      f.setTitle("CreativCenter 2.0 Hilfe");
      f.setSize(800, 600);
      f.pack();
    }
    else
      f =  helpFrame;

    // This runs for both a newly built frame and a reused one, so a second call brings the cached
    // window back into view.
    f.setVisible(true);

    return ActionCodes.ACTION_PERFORMED;
  }

}
