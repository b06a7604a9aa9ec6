/*
 * Adds one fixed offset to channels 1 to 3 of each pixel and clamps each result into 0..255,
 * leaving channel 0 as it was. Equality and hashing depend only on the offset. Copies share the
 * owning filter and carry the same offset.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.pixel.PixelAccess;
import de.ixvadex.cache.pixel.PixelTransformer;

final class BrightnessTransformer implements PixelTransformer {
   private final float rescaleFactor;
   private BrightnessFilter owner;


   public BrightnessTransformer(BrightnessFilter owner, float rescaleFactor) {
      this.owner = owner;
      this.rescaleFactor = rescaleFactor;
   }

   private BrightnessTransformer copyTransformer() {
      return new BrightnessTransformer(this.owner, this.rescaleFactor);
   }

   /**
    * Nothing needs setting up, since the offset is fixed at construction.
    */
   public final void prepare(CachedImage image) {
   }

   public final void filterPixel(PixelAccess pixel) {
      int[] pixels = pixel.getChannels();
      int red = pixels[1];
      int green = pixels[2];
      int blue = pixels[3];
      // The float sum is truncated toward zero and then clamped: 250 + 72.5 gives 322 and then
      // 255, while 10 - 72.5 gives -62 and then 0.
      pixels[1] = Math.max(0, Math.min(255, (int)((float)red + this.rescaleFactor)));
      pixels[2] = Math.max(0, Math.min(255, (int)((float)green + this.rescaleFactor)));
      pixels[3] = Math.max(0, Math.min(255, (int)((float)blue + this.rescaleFactor)));
      // The adjusted values are written back through setChannels rather than left to reach the
      // pixel through the array alone.
      pixel.setChannels(pixels);
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other == null) {
         return false;
      } else if(other.getClass() != this.getClass()) {
         return false;
      } else {
         BrightnessTransformer that = (BrightnessTransformer)other;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
         // equals consistent with the floatToIntBits hash below.
         return Float.compare(this.rescaleFactor, that.rescaleFactor) == 0;
      }
   }

   public final int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + Float.floatToIntBits(this.rescaleFactor);
      return result;
   }

   public final String toString() {
      return "FilterBrightness.PixelTransformerBrightness(rescaleFactor=" + this.rescaleFactor + ")";
   }

   public final PixelTransformer copy() {
      return this.copyTransformer();
   }

   public final Object clone() {
      return this.copyTransformer();
   }
}
