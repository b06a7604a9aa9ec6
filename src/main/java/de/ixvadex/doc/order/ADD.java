/*
 * Supplies the RAES-encrypted ZIP driver that OrderArchive uses to read its archives. The create
 * and open passwords are both OrderArchive.getText(37), so opening an archive never prompts
 * anyone.
 */
package de.ixvadex.doc.order;

import de.schlichtherle.crypto.io.raes.RaesParameters;
import de.schlichtherle.io.archive.zip.raes.SafeZip32RaesDriver;
import de.schlichtherle.crypto.io.raes.Type0RaesParameters;

public class ADD extends SafeZip32RaesDriver {

	public ADD() {
		super();
	}

	/**
	 * Liefert die RAES-Parameter mit festem Passwort.
	 */
	@Override
	public final RaesParameters getRaesParameters(final de.schlichtherle.io.archive.Archive archiveController) {
		// A fresh parameter object is built on each call; it holds no fields, so each one answers
		// the same.
		return new SimpleRaesParameters();
	}

	public static class SimpleRaesParameters implements Type0RaesParameters {

		public SimpleRaesParameters() {
			super();
		}

		public final char[] getCreatePasswd() {
			// Text 37 is StringTable entry 23 alone.
			return OrderArchive.getText(37).toCharArray();
		}

		public final char[] getOpenPasswd() {
			return OrderArchive.getText(37).toCharArray();
		}

		public final void invalidOpenPasswd() {
			// A rejected password cannot be retried, so the open ends with this exception.
			throw new UnsupportedOperationException("pwi");
		}

		public final int getKeyStrength() {
			return 2;
		}

		/**
		 * The argument is ignored, so getKeyStrength keeps its fixed value.
		 */
		public final void setKeyStrength(final int arg0) {}

	}
}
