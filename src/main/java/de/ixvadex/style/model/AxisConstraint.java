/*
 * Value object holding one axis's expanding flag, preferred size and alignment, with equality and
 * hashing over those three fields. equals treats null as equal only to null, and hashCode mixes
 * the same fields, so equal objects hash alike. Because the hash depends on fields the setters can
 * change, changing one after the object is stored as a hash key breaks lookup of that key.
 */
package de.ixvadex.style.model;

/**
 * Layout constraint for one axis.
 * 
 */
public final class AxisConstraint {

    /**
     * Starts as Boolean false, not null, so a fresh constraint is not equal to one whose flag was
     * set to null.
     */
    private Boolean expanding = false;
    private Integer preferred;
    private Integer alignment;

    /**
     * @return whether it can grow if necessary
     */
    public final Boolean getExpanding() {
        return expanding;
    }

    /**
     * @param value
     */
    public final void setExpanding(Boolean value) {
        this.expanding = value;
    }

    /**
     * @param value
     */
    public final void setPreferred(Integer value) {
        this.preferred = value;
    }

    /**
     * @return the alignment
     */
    public final Integer getAlignment() {
        return alignment;
    }

    /**
     * @param value
     */
    public final void setAlignment(Integer value) {
        this.alignment = value;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null) return false;
        // An exact class match is required, so only another AxisConstraint can compare equal.
        if (obj.getClass() != getClass()) return false;
        AxisConstraint other = (AxisConstraint) obj;
        if (this.expanding == null) {
            if (other.expanding != null) {
                return false;
            }
        } else if (!this.expanding.equals(other.expanding)) {
            return false;
        }
        if (this.preferred == null) {
            if (other.preferred != null) {
                return false;
            }
        } else if (!this.preferred.equals(other.preferred)) {
            return false;
        }
        if (this.alignment == null) {
            if (other.alignment != null) {
                return false;
            }
        } else if (!this.alignment.equals(other.alignment)) {
            return false;
        }
        return true;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // Each field and each zero term multiplies the running value by 31. With all three fields
        // null, the result is 31^7 = 27512614111, which wraps in int to 1742810335.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((expanding == null) ? 0 : expanding.hashCode());
        result = PRIME * result + 0;
        result = PRIME * result + 0;
        result = PRIME * result + ((preferred == null) ? 0 : preferred.hashCode());
        result = PRIME * result + 0;
        result = PRIME * result + 0;
        result = PRIME * result + ((alignment == null) ? 0 : alignment.hashCode());
        return result;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        // min, max, margin and share always print as null, whatever the state.
        return "ALayoutConstraintAxis(expanding=" + this.expanding + ", min=" + null + ", max=" + null
                + ", preferred=" + this.preferred + ", margin=" + null + ", share=" + null
                + ", alignment=" + this.alignment + ")";
    }

}
