/*
 * Callback for the outcome of rendering, fed 1 or -1 by the renderer.
 */
package de.ixvadex.textrender;

public interface StatusListener {
    void setStatus(int status);
}
