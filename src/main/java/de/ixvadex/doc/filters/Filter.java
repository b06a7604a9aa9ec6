/*
 * Base for image filters. Each filter holds an enabled flag and an integer value bounded by a
 * minimum, a maximum and a default. A filter may contribute a pixel transformer, a convolution
 * kernel, an affine transform or a post processor, each of which is null unless a subclass
 * overrides it. A subclass supplies a blank instance through createInstance, and copy then moves
 * the settings onto it with copySettingsTo. Whether a filter counts as active depends on hasRange.
 */
package de.ixvadex.doc.filters;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.cache.pixel.PixelTransformer;

import java.awt.geom.AffineTransform;
import java.awt.image.Kernel;

public abstract class Filter implements NamedFilter, Toggleable {
    public static Filters logTarget = new Filters();
    /**
     * Left at -1 unless a subclass sets it, because setCurrentValue refuses every value for a
     * filter without range.
     */
    protected int currentValue = -1;
    protected int defaultValue;
    private boolean enabled = false;

    private final int typeId;
    private int minValue = 0;
    protected int maxValue;


    public Filter(int typeId) {
        this.typeId = typeId;
    }

    public final Filter copy(PictureContent page) {
        Filter copy = this.createInstance(page);
        this.copySettingsTo(copy);
        return copy;
    }

    protected abstract Filter createInstance(PictureContent page);

    public void copySettingsTo(Filter target) {
        // The target must be an instance of this filter's own class. A null target also fails this
        // check and throws.
        if(!this.getClass().isInstance(target)) {
            throw new IllegalArgumentException();
        } else {
            // The bounds are copied before the current value, so the range check in
            // setCurrentValue uses the copied limits.
            target.minValue = this.getMinValue();
            target.maxValue = this.getMaxValue();
            target.defaultValue = this.getDefaultValue();
            target.setCurrentValue(this.getCurrentValue());
            target.setEnabled(this.isEnabled());
        }
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public PixelTransformer getPixelTransformer() {
        return null;
    }

    public Kernel getKernel() {
        return null;
    }

    public AffineTransform getTransform(int width, int height) {
        return null;
    }

    public ImageTransform getPostProcessor() {
        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isActive() {
        // A ranged filter sitting at its default value is inactive even when enabled. For example,
        // brightness enabled at 128 is inactive, while at 129 it is active.
        return this.hasRange()?this.currentValue != this.defaultValue && this.isEnabled():this.isEnabled();
    }

    public int getMinValue() {
        return this.minValue;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public int getCurrentValue() {
        return this.currentValue;
    }

    public int getDefaultValue() {
        return this.defaultValue;
    }

    public int getStepSize() {
        return 1;
    }

    /**
     * Takes a value only when the filter has a range and the value lies inside the inclusive
     * min..max range. The result reports whether the value was taken; a refused value leaves the
     * old one in place.
     */
    public boolean setCurrentValue(int value) {
        if(!this.hasRange()) {
            return false;
        } else if(value <= this.getMaxValue() && value >= this.getMinValue()) {
            this.currentValue = value;
            return true;
        } else {
            return false;
        }
    }
}
