package de.ixvadex.basic.listener;

import de.ixvadex.basic.ColorListener;

/**
 * callback interface for count changes
 * 
 *
 */
public interface IntListener extends ColorListener {
       /**
        * Receives the new count as a plain int.
        */
       void onCountChanged(int value);
}
