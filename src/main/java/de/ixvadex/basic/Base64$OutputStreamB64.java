package de.ixvadex.basic;

/**
 * Decodes Base64 text written to it and forwards the decoded bytes.
 */
public class Base64$OutputStreamB64 extends java.io.FilterOutputStream
{

	private int position;
	private byte[] buffer;
	private final byte[] decoded = new byte[3];

	public Base64$OutputStreamB64(java.io.OutputStream out)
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
				int len = Base64.decode4to3(buffer, 0, decoded, 0, 0);
				out.write(decoded, 0, len);
				position = 0;
			}
		}
		else if (Base64.DECODABET[theByte & 0x7f] != Base64.WHITE_SPACE_ENC)
		{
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
		final Base64$OutputStreamB64 s = this;

		if (s.position > 0)
			throw new java.io.IOException("Base64 input not properly padded.");
		else
			super.close();

		s.buffer = null;
		s.out = null;
	}

}
