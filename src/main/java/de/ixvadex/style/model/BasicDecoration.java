/*
 * Empty value class: any two instances are equal and share one fixed hash, and toString prints its
 * three listed fields as null.
 */
package de.ixvadex.style.model;

public final class BasicDecoration {
 
	@Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null) return false;
        if (obj.getClass() != getClass()) return false;
        return true;
    }

	@Override
    public final int hashCode() {
        // The three zero terms leave 1*31*31*31 = 29791 for every instance.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + 0;
        result = PRIME * result + 0;
        result = PRIME * result + 0;
        return result;
    }

	@Override
    public final String toString() {
        return "BasicDecoration(foreground=" + null + ", background=" + null
                + ", fontDef=" + null + ")";
    }
}
