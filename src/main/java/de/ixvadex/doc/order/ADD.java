package de.ixvadex.doc.order;

import de.schlichtherle.crypto.io.raes.RaesParameters;
import de.schlichtherle.io.archive.zip.raes.SafeZip32RaesDriver;

public class ADD extends SafeZip32RaesDriver {

	public ADD() {
		super();
	}

	/**
	 * Liefert die RAES-Parameter mit festem Passwort.
	 */
	@Override
	public final RaesParameters getRaesParameters(final de.schlichtherle.io.archive.Archive archiveController) {
		return new ADD$SimpleRaesParameters();
	}

}
