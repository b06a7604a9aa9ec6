package de.ixvadex.style.model;

import java.util.HashMap;

/**
 * Values are kept in a map keyed by the boxed code; a missing code gives null.
 */
public class StyleStore implements ValueStore {
	private String title;

	private String name;

	private String alias;

	private int index = 0;

	private final HashMap values = new HashMap();

	/**
	 * @return the title
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * @param value
	 */
	public final void setTitle(String value) {
		this.title = value;
	}

	/**
	 * @return the index
	 */
	public final int getIndex() {
		return index;
	}

	/**
	 * @param val
	 */
	public final void setIndex(int val) {
		this.index = val;
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @param value
	 */
	public final void setName(String value) {
		this.name = value;
	}

	@Override
	public String getAlias() {
		return alias;
	}

	/**
	 * @param value
	 */
	public final void setAlias(String value) {
		this.alias = value;
	}

	/**
	 * @param code
	 * @return the value
	 */
	@Override
	public final String getValue(int code) {
		return (String) values.get(code);
	}

	/**
	 * @param code
	 * @param result
	 */
	@Override
	public final int putValue(int code, String result) {
		values.put(code, result);
		return code;
	}

	/**
	 * Stores the value under the code -1.
	 * 
	 * @param fontDefinition
	 */
	@Override
	public final void setDefault(String fontDefinition) {
		values.put(-1, fontDefinition);
	}
}
