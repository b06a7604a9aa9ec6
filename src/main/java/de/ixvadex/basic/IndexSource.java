package de.ixvadex.basic;

/**
 * An abstract index source.
 */
public interface IndexSource {
	/**
	 * @return current position, -1 if undefined
	 */
	public int getCurrent();
	/**
	 * Values of -1 mean undefined, as for getCurrent.
	 */
	public int getStart();
	public int getEnd();
	
}
