package de.ixvadex.action.core;

import de.ixvadex.basic.ColorListener;
import de.ixvadex.basic.MapLoader;

import java.util.HashMap;

public abstract class ActionContext implements MapLoader {
	/**
	 * @param params
	 * @return the listener stored under "cbo"
	 */
	public final ColorListener resolve(HashMap params) {
		return (ColorListener) params.get("cbo");
	}
}
