/*
 * Marker interface with no methods of its own, implemented by MaskedFilter.
 */
package de.ixvadex.doc.filters;

public interface MaskableFilter extends Toggleable {

}
