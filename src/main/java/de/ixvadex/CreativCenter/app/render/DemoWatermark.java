/*
 * Canvas item that writes a large half-transparent "DEMOVERSION" label, and only while the current
 * license is a demo license. It has no shape, no handles and no refresh behaviour, so it only ever
 * paints.
 */
package de.ixvadex.CreativCenter.app.render;

import de.ixvadex.canvas.items.ZoomableBase;
import de.ixvadex.doc.FontConfig;
import de.ixvadex.licensing.LicenseManager;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public final class DemoWatermark extends ZoomableBase {
   private Color shade;

   public DemoWatermark() {
      // Alpha 128 of 255 makes the black text about half transparent.
      this.shade = new Color(0, 0, 0, 128);
   }

   public final void clearHandles() {
   }

   public final void refresh(int flags) {
   }

   @Override
   public final Shape getZoomedShape() {
      return null;
   }

   public final void paint(Graphics2D g, int flags) {
      if (!LicenseManager.getInstance().getLicense().isDemo()) {
         return;
      }

      g.setFont(FontConfig.labelFont.deriveFont(50.0F));
      g.setColor(this.shade);
      // The text starts 160 units left of the item's x, with its baseline at the item's y.
      g.drawString("DEMOVERSION", (float)((double)this.getX() - 160.0D), (float)this.getY());
   }
}
