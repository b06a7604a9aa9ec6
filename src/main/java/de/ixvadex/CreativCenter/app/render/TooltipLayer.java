/*
 * Draws a tooltip box with one or more lines of text near the item's position. The box is pushed
 * left or up when it would pass the anchor point. The text is split into lines once, in the
 * constructor, and paint measures them with the normal font on each call. The box is drawn no more
 * than 21 times, and getZoomedShape returns the box last drawn.
 */
package de.ixvadex.CreativCenter.app.render;

import de.ixvadex.CreativCenter.AppSetup;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.settings.ColorScheme;
import de.ixvadex.basic.StringUtil;
import de.ixvadex.canvas.items.ZoomableBase;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public final class TooltipLayer extends ZoomableBase {
   private static ColorScheme settings = AppComponents.getInstance().getEntryComponent();
   private final Color background;
   private Shape bounds2;
   private int anchorX;
   private int anchorY;
   private String text;
   private String[] lines;
   private int drawCount;

   public TooltipLayer(String text) {
      this.background = settings.getToolTipBackground();
      this.drawCount = 0;
      this.text = text;
      if (text == null) {
         return;
      }

      // A null text leaves lines null, so paint never draws anything.
      this.lines = StringUtil.split(text, "\r\n");
   }

   public final String getText() {
      return this.text;
   }

   @Override
   public final void setZoom(double zoom) {
   }

   public final void setAnchor(int x, int y) {
      this.anchorX = x;
      this.anchorY = y;
   }

   public final void paint(Graphics2D g, int flags) {
      // the tooltip is painted at most 21 times
      if (this.drawCount++ > 20) {
         return;
      } else if (this.lines == null) {
         return;
      } else {
         FontMetrics metrics = g.getFontMetrics(AppSetup.normalFont);
         int boxWidth = 0;
         String[] allLines;
         int count = (allLines = this.lines).length;

         for(int i = 0; i < count; ++i) {
            String line = allLines[i];
            boxWidth = Math.max(boxWidth, metrics.stringWidth(line));
         }

         // Adds 10 pixels of padding to the width of the widest line.
         boxWidth += 10;
         int boxHeight = metrics.getHeight() * this.lines.length;
         double x = this.getX() + 30.0D;
         double y = this.getY() + 30.0D;
         // keep the box inside the anchor limits
         if (this.anchorX < x + boxWidth) {
            // For example, with anchorX 500, an item x of 450 and a box width of 60: x becomes
            // 480, 500 is less than 540, so x moves to 435 and the box ends 5 pixels left of the
            // anchor.
            x = this.anchorX - boxWidth - 5;
         }

         if (this.anchorY < y + boxHeight) {
            y = this.anchorY - boxHeight - 5;
         }

         this.bounds2 = new Rectangle2D.Double(x, y, boxWidth, boxHeight);
         g.setColor(this.background);
         g.fill(this.bounds2);
         g.setColor(Color.BLACK);
         g.draw(this.bounds2);
         g.translate(x, y);
         // Anti-aliasing is switched off for the text and afterwards set to on, not back to
         // whatever it was before.
         g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
         g.setFont(AppSetup.normalFont);

         for(int i = 0; i < this.lines.length; ++i) {
            // Line i uses baseline (i+1) × line height − 3 and sits 3 pixels in from the left edge
            // of the box.
            g.drawString(this.lines[i], 3, metrics.getHeight() * (i + 1) - 3);
         }

         g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
         g.translate(-x, -y);
      }
   }

   public final void refresh(int flags) {
   }

   public final void clearHandles() {
   }

   @Override
   public final Shape getZoomedShape() {
      // Null until the first time the box is drawn.
      return this.bounds2;
   }
}
