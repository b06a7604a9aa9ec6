/*
 * Declares only setEnabled, which the other filter interfaces here extend.
 */
package de.ixvadex.doc.filters;

public interface Toggleable {
    void setEnabled(boolean enabled);
}
