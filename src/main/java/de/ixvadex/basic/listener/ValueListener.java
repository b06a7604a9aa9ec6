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

		/*
		 * Other names under which callers report to a ValueListener (document/model, undo,
		 * spread/file): progress goes to onCountChanged, text to onMessage, result codes to onEvent.
		 */
		default void setProgress(int value) {
			onCountChanged(value);
		}

		default void onProgress(int value) {
			onCountChanged(value);
		}

		default void setMessage(String msg) {
			onMessage(msg);
		}

		default void onStatus(de.ixvadex.ActionCodes code) {
			onEvent(code);
		}

		default void onResultCode(de.ixvadex.ActionCodes code) {
			onEvent(code);
		}
}
