/*
 * Paints the page frame of a book: a drop shadow, an optional margin band, a dotted spine outline
 * and a solid outer border. updateFrom copies the format's total width, outer height and spine
 * width. paint builds the zoomed shapes on demand and caches them. updateFrom, when a dimension
 * changes, and setZoom, when the zoom changes, drop the cache so the next paint rebuilds it.
 */
package de.ixvadex.CreativCenter.app.render;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.settings.ColorScheme;
import de.ixvadex.canvas.items.ZoomableBase;
import de.ixvadex.canvas.items.ZoomableItem;
import de.ixvadex.doc.StrokeConfig;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Format;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

public final class SelectionLayer extends ZoomableBase implements ZoomableItem {
   private double width;
   private double height;
   /**
    * Shadow offset in pixels; zero or less means no shadow is drawn.
    */
   private double thickness;
   private double depth;
   private static ColorScheme settings;
   private static final Color highlightColor;
   private static final Color shadowColor;
   private static final Color hintColor;
   private Format source;
   private final BasicStroke defaultStroke;
   /**
    * Translation in pixels applied around all drawing in paint.
    */
   private int inset;
   private Shape fillArea;
   private Shape outlineArea;
   private Shape innerArea;
   private Shape outline;

   static {
      // The book-shadow colour fills the drop shadow, and the page-bounds border colour fills the
      // margin band.
      highlightColor = (settings = AppComponents.getInstance().getEntryComponent()).getBookShadow();
      shadowColor = Color.black;
      hintColor = settings.getPageBoundsBorder();
   }

   public SelectionLayer() {
      this.defaultStroke = StrokeConfig.solidStroke;
   }

   public final void setThickness(int thickness) {
      this.thickness = (double)thickness;
   }

   public final void refresh(int flags) {
   }

   public final void updateFrom(Page page) {
      if (page == null) {
         this.source = null;
         this.width = 0.0D;
         this.height = 0.0D;
      } else {
         this.source = page.getPageSize();
         Format format;
         // The source is always replaced, but the cached shapes are dropped only when one of the
         // three dimensions differs.
         if ((format = page.getPageSize()).getTotalWidth() != this.width || format.getOuterHeight() != this.height || format.getSpineWidth() != this.depth) {
            this.width = format.getTotalWidth();
            this.height = format.getOuterHeight();
            this.depth = format.getSpineWidth();
            this.clearCache();
         }
      }
   }

   public final void paint(Graphics2D g, int flags) {
      AffineTransform scale = AffineTransform.getScaleInstance(this.zoom, this.zoom);
      boolean ready;
      // the cached shapes are rebuilt lazily for the current zoom
      if (this.zoom != 0.0D && this.width != 0.0D && this.height != 0.0D) {
         if (this.outlineArea == null) {
            // The outer rectangle is kept in zoomed pixels, so it has to be rebuilt after each
            // zoom change.
            this.outlineArea = new Rectangle2D.Double(0.0D, 0.0D, this.width * this.zoom, this.height * this.zoom);
         }

         Area area = new Area(this.outlineArea);
         Rectangle2D.Double rect;
         Area shadow;
         if (this.thickness > 0.0D) {
            // The shadow is rebuilt on every paint. With thickness 4, width 100 and zoom 1.5, a
            // 152-pixel-wide rectangle at (5,5) has the page rectangle subtracted, leaving only
            // the strips that stick out on the right and at the bottom.
            rect = new Rectangle2D.Double(this.thickness + 1.0D, this.thickness + 1.0D, (long)Math.round(this.width * this.zoom) + 2L, (long)Math.round(this.height * this.zoom) + 2L);
            (shadow = new Area(rect)).subtract(area);
            this.fillArea = shadow;
         }

         if (this.outline == null) {
            // The spine shape stays in page units and is scaled at draw time.
            this.outline = this.source.createSpineGeometry().getShape();
         }

         double margin = this.source.getMargin();
         if (this.innerArea == null && margin > 0.0D) {
            int marginSize;
            // The band is at least 2 pixels wide. For example, a margin of 0.5 at zoom 1 rounds to
            // 1 and is raised to 2.
            if ((marginSize = (int)Math.round(margin * this.zoom)) < 2) {
               marginSize = 2;
            }

            rect = new Rectangle2D.Double((double)marginSize, (double)marginSize, this.width * this.zoom - (double)(marginSize * 2), this.height * this.zoom - (double)(marginSize * 2));
            // XOR of the outer rectangle with the inset rectangle leaves a frame marginSize wide
            // along the page edge. That Area object then becomes innerArea.
            area.exclusiveOr(new Area(rect));
            this.innerArea = area;
         }

         ready = true;
      } else {
         ready = false;
      }

      if (!ready) {
         return;
      } else {
         g.translate(this.inset, this.inset);
         if (this.thickness > 0.0D) {
            g.setPaint(highlightColor);
            g.fill(this.fillArea);
         }

         // bit 0x800 of the flags turns on the margin area
         if ((flags & 2048) != 0) {
            g.setPaint(hintColor);
            if (this.innerArea != null) {
               g.fill(this.innerArea);
            }
         }

         g.setPaint(shadowColor);
         g.setStroke(StrokeConfig.dottedStroke);
         g.draw(scale.createTransformedShape(this.outline));
         // Also strokes both edges of the margin band, in the dotted style.
         if ((flags & 2048) != 0 && this.innerArea != null) {
            g.draw(this.innerArea);
         }

         if (this.outlineArea != null) {
            g.setStroke(this.defaultStroke);
            g.draw(this.outlineArea);
            // outlineArea is always set once the shapes are ready, so this restores the inset
            // translation on every painted frame.
            g.translate(-this.inset, -this.inset);
         }

      }
   }

   private void clearCache() {
      this.fillArea = null;
      this.outlineArea = null;
      this.innerArea = null;
      this.outline = null;
   }

   @Override
   public final void setZoom(double zoom) {
      if (this.zoom == zoom) {
         return;
      } else {
         this.zoom = zoom;
         this.clearCache();
      }
   }

   public final void setInset(int inset) {
      this.inset = inset;
   }

   public final void clearHandles() {
      int index = -1;
   }
}
