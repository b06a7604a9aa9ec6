package de.ixvadex.basic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base64 decoding (standard alphabet, '=' padding). Written from its callers: the stream classes
 * InputStream and OutputStreamB64 decode one group of four bytes with decode4to3,
 * doc/order/ValidityChecker decodes a whole text with decode.
 */
public final class Base64 {

	/** Marks white space in the decoding table; such bytes are skipped. */
	static final byte WHITE_SPACE_ENC = -5;

	/** Marks the padding character '='. */
	static final byte EQUALS_SIGN_ENC = -1;

	/** Marks bytes that are not Base64. */
	static final byte BAD_ENC = -9;

	/**
	 * Kept as a byte so it can index DECODABET and be compared with source bytes directly.
	 */
	private static final byte EQUALS_SIGN = (byte) '=';

	/** Value of each ASCII byte in the alphabet, or one of the markers above. */
	static final byte[] DECODABET = new byte[128];

	static {
		// Filled first, so every byte the lines below do not set stays BAD_ENC.
		java.util.Arrays.fill(DECODABET, BAD_ENC);
		final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		for (int i = 0; i < alphabet.length(); i++) {
			// A character's position in the alphabet is its 6-bit value, e.g. 'A' is 0 and '/' is
			// 63.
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
		// With "xx==", only one byte is decoded: the 6 bits of b0 and the top 2 bits of b1. Byte 3
		// is not looked at.
		if (source[srcOffset + 2] == EQUALS_SIGN) {
			destination[destOffset] = (byte) ((b0 << 2) | (b1 >>> 4));
			return 1;
		}
		final int b2 = value(source[srcOffset + 2]);
		if (source[srcOffset + 3] == EQUALS_SIGN) {
			// Three values give 18 bits, of which the top 16 are two bytes, e.g. "TWE=" gives 19,
			// 22, 4 and decodes to "Ma".
			final int bits = (b0 << 18) | (b1 << 12) | (b2 << 6);
			destination[destOffset] = (byte) (bits >>> 16);
			destination[destOffset + 1] = (byte) (bits >>> 8);
			return 2;
		}
		final int b3 = value(source[srcOffset + 3]);
		// Four values give 24 bits. Each (byte) cast keeps the low 8 bits of its shift.
		final int bits = (b0 << 18) | (b1 << 12) | (b2 << 6) | b3;
		destination[destOffset] = (byte) (bits >>> 16);
		destination[destOffset + 1] = (byte) (bits >>> 8);
		destination[destOffset + 2] = (byte) bits;
		return 3;
	}

	private static int value(final byte b) {
		// Bytes above 127 are negative in Java and would index outside the table.
		final int v = b < 0 ? BAD_ENC : DECODABET[b];
		// All markers are negative, so white space and '=' are rejected here as well.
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
		// Four characters give at most three bytes, e.g. 8 characters give 6.
		final ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() * 3 / 4);
		final byte[] group = new byte[4];
		final byte[] decoded = new byte[3];
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			// Characters from 128 up fall outside the table and count as invalid.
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
					// A bad value or a misplaced '=' inside a group is reported as the IOException
					// this method declares.
					throw new IOException(e.getMessage());
				}
				n = 0;
				// A group ending in '=' ends the data; characters after it are not read or
				// checked.
				if (group[3] == EQUALS_SIGN) {
					break;
				}
			}
		}
		// One to three characters left over means the input was not a multiple of four.
		if (n != 0) {
			throw new IOException("Base64 input not properly padded.");
		}
		return out.toByteArray();
	}

	/**
	 * Decodes Base64 from the wrapped stream one byte at a time.
	 */
	public static class InputStream extends java.io.FilterInputStream
	{

		private int position = -1;
		private byte[] buffer = new byte[3];
		private int numSigBytes;
		private int readCount;

		public InputStream(java.io.InputStream in)
		{
			super(in);
		}

		@Override
		public int read() throws java.io.IOException
		{
			// A negative position means no decoded bytes are pending, so the next four significant
			// input bytes are read.
			if (this.position < 0)
			{
				byte[] b4 = new byte[4];
				int i = 0;
				for (i = 0; i < 4; i++)
				{
					// BAD_ENC (-9) is below -5, so non-Base64 bytes are skipped silently here,
					// unlike in decode.
					int b = 0;
					// skip bytes the decoding table marks with -5 or below
					do
					{
						b = in.read();
					} while (b >= 0 && Base64.DECODABET[b & 0x7f] <= Base64.WHITE_SPACE_ENC);

					// When input ends mid-group, i holds the number of bytes that were read.
					if (b < 0)
					{
						break;
					}

					b4[i] = (byte) b;
				}

				// A full group decodes; no bytes at all means end of input; a partial group is an
				// error.
				if (i == 4)
				{
					// numSigBytes is 1 to 3, so position 0 always has a byte to return.
					numSigBytes = Base64.decode4to3(b4, 0, buffer, 0, 0);
					this.position = 0;
				}
				else if (i == 0)
				{
					return -1;
				}
				else
				{
					throw new java.io.IOException("Improperly padded Base64 input.");
				}
			}

			if (this.position >= 0)
			{
				if (this.position >= this.numSigBytes)
				{
					return -1;
				}

				// Once all decoded bytes of a group are returned, position is reset to -1, so the
				// next group is read.
				readCount++;
				// & 0xFF returns bytes as 0 to 255, so none can look like the -1 end marker.
				int b = buffer[this.position++] & 0xFF;

				if (this.position >= this.numSigBytes)
				{
					this.position = -1;
				}

				return b;
			}

			else
			{
				throw new java.io.IOException("Error in Base64 code reading stream.");
			}
		}

		/**
		 * Returns the count read, or -1 only when not even the first byte was available.
		 */
		@Override
		public int read(byte[] dest, int off, int len) throws java.io.IOException
		{
			int i;
			int b;
			for (i = 0; i < len; i++)
			{
				b = read();

				if (b >= 0)
				{
					dest[off + i] = (byte) b;
				}
				else if (i == 0)
				{
					// Later ends are reported as a short count, so bytes already copied are not
					// lost.
					return -1;
				}
				else
				{
					break;
				}
			}
			return i;
		}

	}

	/**
	 * Decodes Base64 text written to it and forwards the decoded bytes.
	 */
	public static class OutputStreamB64 extends java.io.FilterOutputStream
	{

		private int position;
		private byte[] buffer;
		private final byte[] decoded = new byte[3];

		public OutputStreamB64(java.io.OutputStream out)
		{
			super(out);
			buffer = new byte[4];
		}

		@Override
		public void write(int theByte) throws java.io.IOException
		{
			// -5 in the decoding table marks bytes that are skipped
			if (Base64.DECODABET[theByte & 0x7f] > Base64.WHITE_SPACE_ENC)
			{
				buffer[position++] = (byte) theByte;
				if (position >= buffer.length)
				{
					// '=' is buffered like a value, so a padded group decodes to fewer bytes.
					int len = Base64.decode4to3(buffer, 0, decoded, 0, 0);
					out.write(decoded, 0, len);
					position = 0;
				}
			}
			else if (Base64.DECODABET[theByte & 0x7f] != Base64.WHITE_SPACE_ENC)
			{
				// Only BAD_ENC gets here; white space was skipped by the test above.
				throw new java.io.IOException("Invalid character in Base64 data.");
			}
		}

		/**
		 * Passes each byte through the single-byte write, so skipping and validation apply to each
		 * one.
		 */
		@Override
		public void write(byte[] theBytes, int off, int len) throws java.io.IOException
		{
			for (int i = 0; i < len; i++)
			{
				write(theBytes[off + i]);
			}
		}

		/**
		 * Fails when a group of input is left unfinished; the fields are cleared only after a
		 * successful close.
		 */
		@Override
		public void close() throws java.io.IOException
		{
			final OutputStreamB64 s = this;

			// On an unfinished group, the wrapped stream is left open.
			if (s.position > 0)
				throw new java.io.IOException("Base64 input not properly padded.");
			else
				super.close();

			s.buffer = null;
			s.out = null;
		}

	}
}
