/*
 * Merges a process's stderr and stdout into one line feed: the constructor starts one
 * StreamReaderThread per stream, and readNext polls both in 25 ms steps. Lines come back tagged
 * "STDERR " or "STDOUT ". It returns null once both readers have stopped, or on the first call
 * after cancel, which also halts both readers.
 */
package de.ixvadex.basic;

import java.io.InputStream;

public final class ProcessOutputReader {

	private boolean stopped = false;
	private StreamReaderThread errorReader;
	private StreamReaderThread outputReader;

	public ProcessOutputReader(final Process process) {
		this(process.getErrorStream(), process.getInputStream());
	}

	private ProcessOutputReader(final InputStream error,
			final InputStream output) {
		// The non-short-circuit | evaluates both checks; a null stream is rejected before any
		// thread starts.
		if (error == null | output == null) {
			throw new IllegalArgumentException(
					"one of the passed streams is null");
		}
		this.errorReader = new StreamReaderThread(error);
		this.outputReader = new StreamReaderThread(output);
		this.errorReader.start();
		this.outputReader.start();
	}

	public final String readNext() {
		if (this.stopped) {
			errorReader.halt();
			outputReader.halt();
			return null;
		}
		while (!errorReader.hasLine() && !outputReader.hasLine()) {
			if (errorReader.isStopped() && outputReader.isStopped()) {
				System.err.println("Status: Both threads gone");
				return null;
			}
			try {
				Thread.sleep(25);
			} catch (final InterruptedException ie) {
				System.err.println(ie);
			}
		}
		// Stderr is checked first, so when both have a line pending the output line waits for the
		// next call.
		if (errorReader.hasLine()) {
			return "STDERR " + errorReader.pollLine();
		}
		if (outputReader.hasLine()) {
			return "STDOUT " + outputReader.pollLine();
		}
		if (this.stopped) {
			errorReader.halt();
			outputReader.halt();
			return null;
		}
		return "-";
	}

	public final void cancel() {
		this.stopped = true;
	}

}
