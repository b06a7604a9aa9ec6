package de.ixvadex.basic.listener;

/**
 * callback interface
 * 
 *
 */
public interface Callback extends ValueListener {
}
