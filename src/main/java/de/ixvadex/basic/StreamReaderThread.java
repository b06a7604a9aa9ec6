/*
 * Reads a stream line by line on its own thread and hands lines over through a one-line slot. run
 * waits until pollLine has emptied the slot before offering the next line, so at most one line is
 * pending. Reading ends at end of stream, on an IOException or after halt.
 */
package de.ixvadex.basic;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamReaderThread extends Thread {
	private String line;
	private BufferedReader reader;
	private boolean stopped = false;

	StreamReaderThread(final InputStream stream) {
		reader = new BufferedReader(new InputStreamReader(stream));
	}

	@Override
	public final void run() {
		String s = "";
		try {
			// halt is seen only after readLine returns, and the line read then is dropped.
			while ((s = reader.readLine()) != null && !stopped) {

				try {
					// Polls every 5 ms until the consumer has taken the previous line.
					while (line != null && !stopped) {
						Thread.sleep(5);
					}
				} catch (final InterruptedException e) {
					System.err.println(e);
				}
				offerLine(s);
			}
		} catch (final IOException e) {
			System.err.println(e);
		}
		// The slot is cleared only when reading was halted, so a line not yet taken stays available at stream end.
		if (stopped) {
			try {
				reader.close();
			} catch (final IOException e2) {
				System.err.println(e2);
			}
			offerLine(null);
		}
		halt();
	}


	private synchronized String takeLine() {
		return line;
	}

	private synchronized void offerLine(final String line) {
		this.line = line;
	}

	public final String pollLine() {
		final String line = takeLine();
		// Taking and clearing are two separate synchronized calls.
		offerLine(null);
		return line;
	}


	public final boolean hasLine() {
		return line != null ? true : false;
	}

	public final void halt() {
		stopped = true;
		DebugLog.log("PIR: Status: One thread gone....", 10,
				this);
	}

	public final boolean isStopped() {
		return this.stopped;
	}

}
