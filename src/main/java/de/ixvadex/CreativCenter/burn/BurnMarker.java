/*
 * Declares an empty public final class with no declared members.
 */
package de.ixvadex.CreativCenter.burn;

public final class BurnMarker {
}
