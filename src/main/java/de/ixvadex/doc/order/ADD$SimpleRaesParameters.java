package de.ixvadex.doc.order;

import de.schlichtherle.crypto.io.raes.Type0RaesParameters;

public class ADD$SimpleRaesParameters implements Type0RaesParameters {

	public ADD$SimpleRaesParameters() {
		super();
	}

	public final char[] getCreatePasswd() {
		return OrderArchive.getText(37).toCharArray();
	}

	public final char[] getOpenPasswd() {
		return OrderArchive.getText(37).toCharArray();
	}

	public final void invalidOpenPasswd() {
		throw new UnsupportedOperationException("pwi");
	}

	public final int getKeyStrength() {
		return 2;
	}

	public final void setKeyStrength(final int arg0) {}

}
