/*
 * Clears HelpFeature's cached help frame when its window starts closing, so the next perform call
 * builds and loads a fresh frame.
 */
package de.ixvadex.CreativCenter.app.feature;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

final class HelpWindowCloser extends WindowAdapter
{
  private HelpFeature helpFeature;

  HelpWindowCloser(HelpFeature helpFeature)
  {
    this.helpFeature = helpFeature;
  }

  public final void windowClosing(WindowEvent e)
  {
    helpFeature.setFrame(null);
  }


}
