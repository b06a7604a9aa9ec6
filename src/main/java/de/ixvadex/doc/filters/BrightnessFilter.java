/*
 * Brightness adjustment on a 0 to 255 slider with type id 0. When the filter is active, it turns
 * the slider value into a signed offset that a BrightnessTransformer adds to the colour channels.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.cache.pixel.PixelTransformer;

public final class BrightnessFilter extends Filter {
   public BrightnessFilter() {
      super(0);
      // At the default of 128 the filter counts as inactive, so the 0.5 offset that the formula
      // below would give at that value is never applied.
      this.defaultValue = 128;
      this.maxValue = 255;
      this.currentValue = this.defaultValue;
   }


   public final Filter createInstance(PictureContent page) {
      return new BrightnessFilter();
   }

   public final String getDisplayName() {
      return "Helligkeit";
   }

   public final String getKey() {
      return "brightness";
   }

   public final boolean hasRange() {
      return true;
   }

   public final PixelTransformer getPixelTransformer() {
      if(!this.isActive()) {
         return null;
      } else {
         float current = (float)this.currentValue;
         float max = (float)this.maxValue;
         // The offset is the value minus half the maximum, e.g. 200 - 127.5 = 72.5 and 55 - 127.5
         // = -72.5.
         float offset = current - max * 0.5F;
         return new BrightnessTransformer(this, offset);
      }
   }
}
