/*
 * Pairs an AxisConstraint for each axis, created once in the constructor and handed out by getters
 * for change in place. equals and hashCode delegate to both axes. Edits made through getAxisX or
 * getAxisY therefore change the equality and hash of the whole object.
 */
package de.ixvadex.style.model;

/**
 * Layout constraints for both axes.
 * 
 */
public final class LayoutConstraints {

    private AxisConstraint axisX;

    private AxisConstraint axisY;

    /**
     * Creates a new LayoutConstraints object.
     */
    public LayoutConstraints() {
        // Each new instance gets two default axes, so two freshly built LayoutConstraints compare
        // equal.
        axisX = new AxisConstraint();
        axisY = new AxisConstraint();
    }

    /**
     * @return the horizontal
     */
    public final AxisConstraint getAxisX() {
        return axisX;
    }

    /**
     * @return the vertical
     */
    public final AxisConstraint getAxisY() {
        return axisY;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null) return false;
        if (obj.getClass() != getClass()) return false;
        LayoutConstraints other = (LayoutConstraints) obj;
        if (this.axisX == null) {
            if (other.axisX != null) {
                return false;
            }
        } else if (!this.axisX.equals(other.axisX)) {
            return false;
        }
        if (this.axisY == null) {
            if (other.axisY != null) {
                return false;
            }
        } else if (!this.axisY.equals(other.axisY)) {
            return false;
        }
        if (0 != 0) {
            return false;
        }
        return true;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // The axis hashes are mixed in order, X before Y, so swapping the two axes' values
        // generally gives a different hash.
        result = PRIME * result + ((axisX == null) ? 0 : axisX.hashCode());
        result = PRIME * result + ((axisY == null) ? 0 : axisY.hashCode());
        result = PRIME * result + 0;
        result = PRIME * result + 0;
        return result;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        // orientation always prints 0 and headerPosition null, whatever the state.
        return "ALayoutConstraints(axisX=" + this.axisX + ", axisY=" + this.axisY + ", orientation=" + 0
                + ", headerPosition=" + null + ")";
    }

}
