/*
 * Draws a one-pixel outline around the shape of another Bounds object, in the colour scheme's
 * hovered-border colour. getShape passes the source's shape on to the ZoomableBase base, and paint
 * strokes the zoomed shape that the base returns.
 */
package de.ixvadex.CreativCenter.app.render;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.settings.ColorScheme;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.ZoomableBase;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public final class OutlineLayer extends ZoomableBase {
   private static ColorScheme colors;
   private Bounds source;
   private Color outlineColor;
   private BasicStroke stroke;

   static {
      // Runs once when the class is loaded, so every instance shares one scheme; each constructor
      // then reads the border colour from it.
      colors = AppComponents.getInstance().getEntryComponent();
   }

   public OutlineLayer(Bounds source) {
      this.outlineColor = colors.getHoveredBorder();
      this.stroke = new BasicStroke(1.0F);
      this.source = source;
   }

   public final void paint(Graphics2D g, int flags) {
      g.setStroke(this.stroke);
      g.setColor(this.outlineColor);
      g.draw(this.getZoomedShape());
   }

   public final void refresh(int flags) {
   }

   public final void clearHandles() {
   }

   @Override
   public final Shape getShape() {
      // Asks the source again on each call instead of keeping a copy, so later changes to the
      // source's shape show up.
      return this.source.getShape();
   }
}
