/*
 * Turns a bounds outline into a clip region for masked filters. prepare computes the scaled clip
 * shape once per instance, and coverageAt then reports 1 for pixels inside it and 0 for pixels
 * outside. The outline follows the context's preview transform only when that transform is
 * enabled, is not the identity and the image has alpha. prepare must run before coverageAt, and
 * copy yields an unprepared instance.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.shapes.TransformedShape;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.Photo;
import de.ixvadex.cache.pixel.PixelAccess;
import de.ixvadex.geometry.Bounds;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

public final class Mask {
   private final Bounds source;
   private final PictureContent context;
   private final Photo space;
   private Shape clipShape;

   public Mask(Bounds source, PictureContent context, Photo space) {
      this.source = source;
      this.context = context;
      this.space = space;
   }

   public final Bounds getSource() {
      return this.source;
   }

   public final Mask copy() {
      // The bounds are copied, while context and photo are shared. The clip shape is left unset,
      // so the copy can be prepared on its own.
      Bounds sourceCopy = this.source.copy();
      PictureContent context = this.context;
      Photo space = this.space;
      return new Mask(sourceCopy, context, space);
   }

   private Shape computeShape(CachedImage image) {
      Shape shape = this.source.getOutline();
      TransformedShape preview = this.context.getPreview();
      if(preview == null) {
         return shape;
      } else if(preview.isTransformEnabled() && !preview.isIdentityTransform()) {
         // Without alpha the outline is used as it is, even when a preview transform is set.
         if(!image.isAlpha()) {
            return shape;
         }

         AffineTransform transform = new AffineTransform();
         try {
            transform.concatenate(preview.getTransform());
         } catch (Exception e) {
            // without the preview transform the identity transform is used
         }

         return transform.createTransformedShape(shape);
      } else {
         return shape;
      }
   }

   public final void prepare(CachedImage image) {
      if(this.clipShape != null) {
         throw new IllegalStateException();
      } else {
         double scale = image.getScale();
         Shape shape = this.computeShape(image);
         // Scales the outline into image pixels. At scale 0.5 a 200x100 outline becomes 100x50, so
         // pixel (150, 10) lies outside and gets 0.
         this.clipShape = AffineTransform.getScaleInstance(scale, scale).createTransformedShape(shape);
      }
   }

   public final float coverageAt(PixelAccess pixel) {
      int x = pixel.getX();
      int y = pixel.getY();
      return this.clipShape.contains(x, y)?1.0F:0.0F;
   }
}
