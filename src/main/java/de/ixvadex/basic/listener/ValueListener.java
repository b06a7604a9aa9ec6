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
		 * spread/file, ftp/transfer, update): progress goes to onCountChanged, text to onMessage,
		 * the error code (the index a task hands to its owner with the result) to onIndexChanged,
		 * result codes to onEvent.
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

		default void setErrorCode(int value) {
			onIndexChanged(value);
		}

		default void onStatus(de.ixvadex.ActionCodes code) {
			onEvent(code);
		}

		default void onResultCode(de.ixvadex.ActionCodes code) {
			onEvent(code);
		}

		default void setResult(de.ixvadex.ActionCodes code) {
			onEvent(code);
		}

		default void setStatus(de.ixvadex.ActionCodes code) {
			onEvent(code);
		}
}
