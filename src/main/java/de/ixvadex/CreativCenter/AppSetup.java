/*
 * Installs the platform's system look and feel for Swing and then registers image types, returning
 * false if the look and feel fails, otherwise the registry's result.
 */
package de.ixvadex.CreativCenter;

import de.ixvadex.doc.ImageTypeRegistry;

import java.awt.Font;

import javax.swing.UIManager;

public final class AppSetup {
  public static final Font smallFont = new Font("Tahoma", Font.PLAIN, 9);
  public static final Font normalFont = new Font("Tahoma", Font.PLAIN, 11);

  public static boolean initLookAndFeel() {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception ex) {
      ex.printStackTrace();
      return false;
    }
    return ImageTypeRegistry.registerImageTypes();
  }
}
