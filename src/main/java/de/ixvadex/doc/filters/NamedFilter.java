/*
 * Display name, stored key and whether a filter has a value range.
 */
package de.ixvadex.doc.filters;

public interface NamedFilter extends Toggleable {
   String getDisplayName();

   String getKey();

   boolean hasRange();
}
