/*
 * Draws a horizontal and a vertical ruler from one cached image. updateFrom takes the page's total
 * width and height, and paint builds tick lines in page units the first time after a reset. Those
 * ticks are scaled only along x into a 1200×20 buffer, which paint then draws once as it is and
 * once rotated for the vertical ruler. setZoom and updateFrom mark the buffer as stale, so the
 * next paint redraws it.
 */
package de.ixvadex.CreativCenter.app.render;

import de.ixvadex.CreativCenter.AppSetup;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.settings.ColorScheme;
import de.ixvadex.basic.StringUtil;
import de.ixvadex.canvas.items.ZoomableBase;
import de.ixvadex.doc.StrokeConfig;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Format;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public final class RulerLayer extends ZoomableBase {
   private static ColorScheme settings;
   /**
    * Both the thickness of each ruler strip and the side of the square corner where they meet.
    */
   private int height;
   private int offset;
   /**
    * Total page height from updateFrom; sets the length of the vertical ruler.
    */
   private double startPos;
   /**
    * Total page width from updateFrom; sets the tick count and the length of the horizontal ruler.
    */
   private double length;
   private AffineTransform scaleTransform;
   private BufferedImage buffer;
   private boolean ticksReady;
   private boolean bufferValid;
   private Line2D[] majorTicks;
   private Line2D[] minorTicks;
   private Color fillColor;
   private Color lineColor;

   static {
      settings = AppComponents.getInstance().getEntryComponent();
   }

   public RulerLayer(int height) {
      this.height = 20;
      this.scaleTransform = new AffineTransform();
      // Type 1 is BufferedImage.TYPE_INT_RGB. The size is fixed and does not follow the height
      // argument.
      this.buffer = new BufferedImage(1200, 20, 1);
      this.ticksReady = false;
      this.bufferValid = false;
      // Replaces the default of 20 set above.
      this.height = height;
      this.fillColor = settings.getWidgetBackground();
      this.lineColor = settings.getWidgetBorder();
   }

   public final void refresh(int flags) {
   }

   // draws the scaled ticks and their labels into the image buffer
   private void renderBuffer() {
      Graphics2D g = this.buffer.createGraphics();
      g.setColor(this.fillColor);
      g.fill(new Rectangle2D.Float(0.0F, 0.0F, (float)this.buffer.getWidth(), (float)this.buffer.getHeight()));
      g.setPaint(this.lineColor);
      g.setFont(AppSetup.smallFont);
      Shape[] shapes = new Shape[this.majorTicks.length];
      // Each major tick is labelled as a multiple of 20.
      int step = Math.round(20.0F);

      int i;
      for(i = 0; i < shapes.length; ++i) {
         shapes[i] = this.scaleTransform.createTransformedShape(this.majorTicks[i]);
         Rectangle tickBounds = shapes[i].getBounds();
         g.draw(shapes[i]);
         // With five ticks the labels are 20, 40, 60, 80 and 100, each passed to padNumber with
         // width 3 and placed 7 pixels left of the scaled tick, baseline 12.
         g.drawString(StringUtil.padNumber(step * (i + 1), 3), tickBounds.x - 7, 12);
      }

      shapes = new Shape[this.minorTicks.length];

      for(i = 0; i < shapes.length; ++i) {
         shapes[i] = this.scaleTransform.createTransformedShape(this.minorTicks[i]);
         g.draw(shapes[i]);
      }

      g.dispose();
      this.bufferValid = true;
   }

   public final void paint(Graphics2D g, int flags) {
      if (!this.ticksReady) {
         // One major tick per 200 units of width, rounded. For example, a width of 1000 gives 5
         // major ticks at 200 to 1000 and minor ticks at 100 to 900. A width under 100 gives no
         // ticks.
         this.majorTicks = new Line2D[(int)Math.round(this.length / 200.0D)];
         this.minorTicks = new Line2D[this.majorTicks.length];
         int pos = 200;

         for(int i = 0; i < this.majorTicks.length; i = i + 1) {
            // Major ticks rise 6 pixels from the bottom edge of the strip, and minor ticks rise 3.
            this.majorTicks[i] = new Line2D.Double((double)pos, (double)this.height, (double)pos, (double)(this.height - 6));
            this.minorTicks[i] = new Line2D.Double((double)(pos - 100), (double)this.height, (double)(pos - 100), (double)(this.height - 3));
            pos += 200;
         }

         this.ticksReady = true;
      }

      if (!this.bufferValid) {
         // renderBuffer reads the tick arrays, so it has to run after the block above.
         this.renderBuffer();
      }

      g.setStroke(StrokeConfig.solidStroke);
      // The square where the two rulers meet.
      Rectangle2D.Double rect = new Rectangle2D.Double(0.0D, 0.0D, (double)this.height, (double)this.height);
      g.setPaint(this.fillColor);
      g.fill(rect);
      g.setColor(this.lineColor);
      g.draw(rect);
      // Horizontal strip to the right of the corner, as long as the zoomed page width. The clip
      // cuts the buffer off at the page's end.
      rect = new Rectangle2D.Double((double)this.height, 0.0D, (double)((int)(this.zoom * this.length)), (double)this.height);
      g.setClip(rect);
      AffineTransform transform;
      (transform = new AffineTransform()).setToTranslation((double)this.height, 0.0D);
      g.drawImage(this.buffer, transform, null);
      g.setClip((Shape)null);
      g.draw(rect);
      // the vertical ruler reuses the same buffer rotated by -90 degrees
      rect = new Rectangle2D.Double(0.0D, (double)this.height, (double)this.height, (double)((int)(this.zoom * this.startPos)));
      g.setClip(rect);
      transform.setToTranslation(0.0D, (double)this.height + this.zoom * this.startPos);
      transform.rotate(Math.toRadians(-90.0D));
      g.drawImage(this.buffer, transform, null);
      g.setClip((Shape)null);
      g.draw(rect);
      g.setPaint(settings.getBodyBackground());
      // Fills an offset-wide gap with the body background past the end of each ruler, the
      // horizontal one on the right and the vertical one below.
      if (this.offset > 0) {
         g.fillRect((int)((double)this.height + this.zoom * this.length) + 1, 0, this.offset, this.height);
         g.fillRect(0, (int)((double)this.height + this.zoom * this.startPos) + 1, this.height, this.offset);
      }

   }

   @Override
   public final void setZoom(double zoom) {
      // An unchanged zoom leaves the buffer alone. A new zoom rescales only x, because the tick
      // geometry stays in page units.
      if (this.zoom == zoom) {
         return;
      } else {
         this.zoom = zoom;
         this.scaleTransform.setToScale(zoom, 1.0D);
         this.invalidateBuffer();
      }
   }

   public final void updateFrom(Page page) {
      if (page == null) {
         return;
      } else {
         Format format;
         double totalHeight = (format = page.getPageSize()).getTotalHeight();
         double totalWidth = format.getTotalWidth();
         // Ticks are rebuilt only when the page gets wider or taller. For a smaller page the old
         // ticks are kept, and the shorter clip hides the extra ones.
         if (this.startPos < totalHeight || this.length < totalWidth) {
            this.majorTicks = null;
            this.minorTicks = null;
            this.ticksReady = false;
            this.invalidateBuffer();
         }

         this.startPos = totalHeight;
         this.length = totalWidth;
      }
   }

   private void invalidateBuffer() {
      // flush releases the image's cached resources. The cleared flag makes the next paint call
      // renderBuffer.
      this.buffer.flush();
      this.bufferValid = false;
   }

   public final void setOffset(int offset) {
      this.offset = offset;
   }

   public final void clearHandles() {
      int index = -1;
   }

   @Override
   public final Shape getZoomedShape() {
      return null;
   }
}
