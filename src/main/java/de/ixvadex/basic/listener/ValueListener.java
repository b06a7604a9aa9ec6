package de.ixvadex.basic.listener;

/**
 * base callback interface for messages and value changes
 * 
 *
 */
public interface ValueListener extends IntListener {
		/**
		 * Called with a free-form message string.
		 */
		void onMessage(String msg);
		void onIndexChanged(int value);
}
