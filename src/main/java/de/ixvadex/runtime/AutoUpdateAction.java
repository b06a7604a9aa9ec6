package de.ixvadex.runtime;

/**
 * The automatic update of an environment: how many days may pass between two update checks.
 */
public final class AutoUpdateAction {

	private final Environment environment;

	private final int intervalDays;

	public AutoUpdateAction(Environment environment, int intervalDays) {
		this.environment = environment;
		this.intervalDays = intervalDays;
	}

	public final Environment getEnvironment() {
		return environment;
	}

	public final int getIntervalDays() {
		return intervalDays;
	}
}
