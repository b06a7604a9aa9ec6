package de.ixvadex.runtime;

/**
 * Shared holder of the update request and of the listener that ends or restarts the program. It
 * keeps a log of what it was given, which goes into error reports.
 */
public final class UpdateProcessor {

	private static final UpdateProcessor instance = new UpdateProcessor();

	private Environment environment;

	private String request;

	private ExitListener exitListener;

	private final StringBuffer log = new StringBuffer();

	private UpdateProcessor() {
	}

	public static UpdateProcessor getInstance() {
		return instance;
	}

	public final synchronized void setEnvironment(Environment environment) {
		this.environment = environment;
		// The environment must not be null, as its directory is logged here.
		log("install dir " + environment.getInstallDir());
	}

	public final Environment getEnvironment() {
		return environment;
	}

	/**
	 * Sets the request lines ("rk:...\r\nurl:...\r\n"); the environment's version is logged with it.
	 */
	public final synchronized void setRequest(String request) {
		this.request = request;
		// The version is read now, so setCurrentVersion must come before setRequest for it to
		// appear in the log.
		log("version " + (environment == null ? null : environment.getCurrentVersion()));
	}

	public final String getRequest() {
		return request;
	}

	public final void setExitListener(ExitListener listener) {
		exitListener = listener;
	}

	public final ExitListener getExitListener() {
		return exitListener;
	}

	/**
	 * Adds a line to the log (also what the automatic update check found).
	 */
	final synchronized void log(String line) {
		// Lines end with CR LF.
		log.append(line).append("\r\n");
	}

	/**
	 * The log text, one entry per line.
	 */
	public final synchronized String getLog() {
		return log.toString();
	}
}
