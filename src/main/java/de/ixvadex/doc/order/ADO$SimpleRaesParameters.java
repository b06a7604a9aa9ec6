package de.ixvadex.doc.order;

import de.schlichtherle.crypto.io.raes.Type0RaesParameters;

public class ADO$SimpleRaesParameters implements Type0RaesParameters {

	public ADO$SimpleRaesParameters() {
		super();
	}

	public final char[] a() {
		return OrderArchive.getText(36).toCharArray();
	}

	public final char[] b() {
		return OrderArchive.getText(36).toCharArray();
	}

	public final void c() {
		throw new UnsupportedOperationException("pwi");
	}

	public final int d() {
		return 2;
	}

	public final void a(final int arg0) {}

}
