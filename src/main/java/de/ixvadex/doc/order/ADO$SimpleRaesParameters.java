package de.ixvadex.doc.order;

import de.schlichtherle.crypto.io.raes.Type0RaesParameters;

public class ADO$SimpleRaesParameters implements Type0RaesParameters {

	public ADO$SimpleRaesParameters() {
		super();
	}

	public final char[] getCreatePasswd() {
		return OrderArchive.getText(36).toCharArray();
	}

	public final char[] getOpenPasswd() {
		return OrderArchive.getText(36).toCharArray();
	}

	public final void invalidOpenPasswd() {
		throw new UnsupportedOperationException("pwi");
	}

	public final int getKeyStrength() {
		return 2;
	}

	public final void setKeyStrength(final int arg0) {}

}
