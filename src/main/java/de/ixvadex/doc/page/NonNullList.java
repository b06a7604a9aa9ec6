/*
 * A list that refuses null in add(Object), logging the attempt and returning false instead of
 * storing it.
 */
package de.ixvadex.doc.page;

import de.ixvadex.basic.DebugLog;

import java.util.ArrayList;

final class NonNullList extends ArrayList {
	@Override
	public final boolean add(Object object) {
		if (object == null) {
			DebugLog.log("adding null not allowed", 1, this);
			return false;
		}
		return super.add(object);
	}
}
