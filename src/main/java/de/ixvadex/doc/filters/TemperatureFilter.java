/*
 * Colour temperature adjustment on a 0 to 255 slider with default 128 and type id 5. When active,
 * it normalises the value to roughly -0.5..0.5 and hands the result to a
 * ColorBalancePixelTransformer.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.cache.pixel.PixelTransformer;

public final class TemperatureFilter extends Filter {
   private double normalized;


   public TemperatureFilter() {
      super(5);
      this.defaultValue = 128;
      this.maxValue = 255;
      this.currentValue = this.defaultValue;
   }


   @Override
   protected final Filter createInstance(PictureContent page) {
      return new TemperatureFilter();
   }

   public final String getDisplayName() {
      return "Farbtemperatur";
   }

   public final String getKey() {
      return "temperature";
   }

   public final boolean hasRange() {
      return true;
   }

   @Override
   public final PixelTransformer getPixelTransformer() {
      if(!this.isActive()) {
         return null;
      } else {
         double max = (double)this.maxValue;
         // Computes (value - 127.5) / 255, so 0 gives -0.5 and 255 gives about 0.498. The result
         // is also kept in the normalized field.
         this.normalized = (this.currentValue - max * 0.5D) / max;
         return new ColorBalancePixelTransformer(this, this.normalized);
      }
   }
}
