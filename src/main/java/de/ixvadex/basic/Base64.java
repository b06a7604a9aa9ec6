package de.ixvadex.basic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base64 decoding (standard alphabet, '=' padding). Written from its callers: the stream classes
 * Base64$InputStream and Base64$OutputStreamB64 decode one group of four bytes with decode4to3,
 * doc/order/ValidityChecker decodes a whole text with decode.
 */
public final class Base64 {

	/** Marks white space in the decoding table; such bytes are skipped. */
	static final byte WHITE_SPACE_ENC = -5;

	/** Marks the padding character '='. */
	static final byte EQUALS_SIGN_ENC = -1;

	/** Marks bytes that are not Base64. */
	static final byte BAD_ENC = -9;

	private static final byte EQUALS_SIGN = (byte) '=';

	/** Value of each ASCII byte in the alphabet, or one of the markers above. */
	static final byte[] DECODABET = new byte[128];

	static {
		java.util.Arrays.fill(DECODABET, BAD_ENC);
		final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		for (int i = 0; i < alphabet.length(); i++) {
			DECODABET[alphabet.charAt(i)] = (byte) i;
		}
		DECODABET[' '] = WHITE_SPACE_ENC;
		DECODABET['\t'] = WHITE_SPACE_ENC;
		DECODABET['\n'] = WHITE_SPACE_ENC;
		DECODABET['\r'] = WHITE_SPACE_ENC;
		DECODABET['\f'] = WHITE_SPACE_ENC;
		DECODABET[EQUALS_SIGN] = EQUALS_SIGN_ENC;
	}

	private Base64() {
	}

	/**
	 * Decodes four Base64 bytes of source from srcOffset into destination at destOffset.
	 * 
	 * @param options unused, kept for the callers
	 * @return number of decoded bytes (1 to 3; fewer when the group ends with '=')
	 */
	static int decode4to3(final byte[] source, final int srcOffset, final byte[] destination,
			final int destOffset, final int options) {
		final int b0 = value(source[srcOffset]);
		final int b1 = value(source[srcOffset + 1]);
		if (source[srcOffset + 2] == EQUALS_SIGN) {
			destination[destOffset] = (byte) ((b0 << 2) | (b1 >>> 4));
			return 1;
		}
		final int b2 = value(source[srcOffset + 2]);
		if (source[srcOffset + 3] == EQUALS_SIGN) {
			final int bits = (b0 << 18) | (b1 << 12) | (b2 << 6);
			destination[destOffset] = (byte) (bits >>> 16);
			destination[destOffset + 1] = (byte) (bits >>> 8);
			return 2;
		}
		final int b3 = value(source[srcOffset + 3]);
		final int bits = (b0 << 18) | (b1 << 12) | (b2 << 6) | b3;
		destination[destOffset] = (byte) (bits >>> 16);
		destination[destOffset + 1] = (byte) (bits >>> 8);
		destination[destOffset + 2] = (byte) bits;
		return 3;
	}

	private static int value(final byte b) {
		final int v = b < 0 ? BAD_ENC : DECODABET[b];
		if (v < 0) {
			throw new IllegalArgumentException("Invalid Base64 character: " + (char) (b & 0xFF));
		}
		return v;
	}

	/**
	 * Decodes Base64 text; white space is skipped.
	 * 
	 * @throws IOException if the text holds other characters or is not padded to groups of four
	 */
	public static byte[] decode(final String text) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() * 3 / 4);
		final byte[] group = new byte[4];
		final byte[] decoded = new byte[3];
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			final byte enc = c < 128 ? DECODABET[c] : BAD_ENC;
			if (enc == WHITE_SPACE_ENC) {
				continue;
			}
			if (enc == BAD_ENC) {
				throw new IOException("Invalid Base64 character at " + i);
			}
			group[n++] = (byte) c;
			if (n == 4) {
				try {
					out.write(decoded, 0, decode4to3(group, 0, decoded, 0, 0));
				} catch (final IllegalArgumentException e) {
					throw new IOException(e.getMessage());
				}
				n = 0;
				if (group[3] == EQUALS_SIGN) {
					break;
				}
			}
		}
		if (n != 0) {
			throw new IOException("Base64 input not properly padded.");
		}
		return out.toByteArray();
	}
}
