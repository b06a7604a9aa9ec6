/*
 * Holds the raw texts that OrderArchive.getText reads by position and combines into its returned
 * strings. Each entry's index is fixed by the order of the add calls, so inserting, removing or
 * reordering a line changes every text built from later entries.
 */
package de.ixvadex.doc.order;

import java.util.ArrayList;

/** Texttabelle fuer {@link OrderArchive#getText(int)} */
@SuppressWarnings("unchecked")
public final class StringTable {

	/**
	 * Raw list of String; it is filled once in the static block and is read-only afterwards.
	 */
	static final ArrayList strings = new ArrayList();

	static {
		StringTable.strings.add("rrrjcfzt");

		StringTable.strings.add("w378ht4hfwiviwuhfw");

		StringTable.strings.add("o3hu3hufw3zh");

		StringTable.strings.add("89t");

		StringTable.strings.add("e456");

		// Index 5 is reversed and joined with index 18 for text 13; in text 36 it adds only a
		// space.
		StringTable.strings.add("72Pl");

		StringTable.strings.add("gb");

		StringTable.strings.add("64z");

		StringTable.strings.add("z");

		// Index 9 is reversed inside text 36.
		StringTable.strings.add("g\u00F6ml\u00F6kfdsz");

		StringTable.strings.add("et4ioj");

		StringTable.strings.add(" etojzp4j5i");

		StringTable.strings.add("nerjbe84eknbpe48j");

		StringTable.strings.add("gmner8pb9e4jnrb8p");

		StringTable.strings.add("9e4j");

		// Index 15 is reversed inside text 36.
		StringTable.strings.add("j8ebterm");

		StringTable.strings.add("merb84j");

		StringTable.strings.add("wmq24rqdAXART");

		StringTable.strings.add("z3Bd");

		StringTable.strings.add("JUK;;zw893hg9utwjepoweru\u00DFh3uze\u00FCjrhekj7t5435e44zzesgsh\u00D6wefow39hwe");

		StringTable.strings.add("v");

		StringTable.strings.add("8wgnw489vnu95ug");

		StringTable.strings.add("ydtze647");

		// Index 23 is returned unchanged as text 37.
		StringTable.strings.add("djh245gdfnhst6");

		StringTable.strings.add("w5tw35z6");
	}
}
