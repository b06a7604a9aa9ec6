/*
 * Wraps an inner filter and limits its pixel transformer to a mask region. Value, range and
 * enabled state are delegated to the inner filter. The filter counts as active only while the
 * inner one is active and a mask is set. setInner must run before any delegating method. Each
 * pixel transformer handed out gets its own mask copy, since a Mask can be prepared only once.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.cache.pixel.MaskedPixelTransformer;
import de.ixvadex.cache.pixel.PixelTransformer;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.shapes.fill.paint.PathShape;

public abstract class MaskedFilter extends Filter implements MaskableFilter {
    private Filter inner;
    private Mask mask;
    private PictureContent context;

    // every masked filter uses type id 99, whatever is passed in
    public MaskedFilter(int typeId, PictureContent context) {
        super(99);
        this.context = context;
    }

    public final void setInner(Filter inner) {
        this.inner = inner;
    }

    public final int getMaxValue() {
        return this.inner.getMaxValue();
    }

    public final int getMinValue() {
        return this.inner.getMinValue();
    }

    public final int getDefaultValue() {
        return this.inner.getDefaultValue();
    }

    public final int getStepSize() {
        return this.inner.getStepSize();
    }

    public final int getCurrentValue() {
        return this.inner.getCurrentValue();
    }

    public final boolean setCurrentValue(int value) {
        return this.inner.setCurrentValue(value);
    }

    public boolean hasRange() {
        return this.inner.hasRange();
    }

    public final void setMaskSource(Bounds source) {
        if(source == null) {
            this.mask = null;
        } else {
            this.mask = new Mask(source, this.context, this.context.getImageSource());
        }

    }

    public final boolean isEnabled() {
        // Being enabled here also requires being active, so an enabled inner filter without a mask
        // reads as disabled.
        return this.inner.isEnabled() && this.isActive();
    }

    public final void setEnabled(boolean enabled) {
        this.inner.setEnabled(enabled);
    }

    public boolean isActive() {
        return this.inner.isActive() && this.mask != null;
    }

    public final Mask getMask() {
        return this.mask;
    }

    public final void copySettingsTo(Filter target) {
        // The base copy writes value and enabled state through the target's delegating methods, so
        // the target needs an inner filter already. That inner filter is then replaced by a copy
        // of this one.
        super.copySettingsTo(target);
        MaskedFilter maskedTarget = (MaskedFilter)target;
        maskedTarget.inner = this.inner.copy(this.context);
        // Without a mask here, the target keeps whatever mask it already had.
        if(this.mask != null) {
            maskedTarget.setMaskSource(this.mask.getSource().copy());
        }

    }

    public final PixelTransformer getPixelTransformer() {
        PixelTransformer innerTransformer = this.inner.getPixelTransformer();
        return innerTransformer == null?null:(this.mask == null?null:new MaskedPixelTransformer(innerTransformer, this.mask.copy()));
    }

    public final PathShape getMaskFilter() {
        // The mask source must be a PathShape, or the cast fails.
        return this.mask == null?null:(PathShape)this.mask.getSource();
    }
}
