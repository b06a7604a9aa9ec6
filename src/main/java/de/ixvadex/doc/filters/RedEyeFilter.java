/*
 * Red-eye filter built as a masked filter around a SaturationFilter set to 128. Like every masked
 * filter it carries type id 99, which FilterChain's parser maps back to this class.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.pagecontent.image.PictureContent;

public class RedEyeFilter extends MaskedFilter {
   public RedEyeFilter(PictureContent requester) {
      super(99, requester);
      SaturationFilter f = new SaturationFilter();
      f.setCurrentValue(128);
      // The inner filter must be in place before anything calls the delegating methods inherited
      // from MaskedFilter.
      this.setInner(f);
   }


   @Override
   protected final Filter createInstance(PictureContent page) {
      return new RedEyeFilter(page);
   }

   public final String getKey() {
      return "red_eyes";
   }

   public final boolean hasRange() {
      return false;
   }

   public final String getDisplayName() {
      return "Rote Augen";
   }

   public final boolean isActive() {
      if(!super.isActive()) {
         return false;
      } else {
         Mask mask = this.getMask();
         if(mask == null) {
            // A missing mask is logged together with the filter before reporting the filter as
            // inactive.
            DebugLog.logObject("nomask ", this);
            return false;
         } else {
            return true;
         }
      }
   }
}
