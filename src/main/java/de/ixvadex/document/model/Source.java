/*
 * Marker type joining the page source interfaces to BookControl, with no methods of its own.
 */
package de.ixvadex.document.model;

import de.ixvadex.book.BookControl;

public interface Source extends BookControl {

}
