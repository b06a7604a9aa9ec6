package de.ixvadex.basic;

/**
 * Converter Interface
 */

public interface Converter {

	/**
	 * Converts a value.
	 * 
	 * @param value
	 * @return converted value
	 */
	public abstract Object convert(Object value);

}
