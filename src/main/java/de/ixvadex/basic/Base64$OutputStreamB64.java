package de.ixvadex.basic;

/**
 * Decodes Base64 text written to it and forwards the decoded bytes.
 */
public class Base64$OutputStreamB64 extends java.io.FilterOutputStream
{

	private int position;
	private byte[] buffer;

	public Base64$OutputStreamB64(java.io.OutputStream out)
	{
		super(out);
	}

	@Override
	public void write(int theByte) throws java.io.IOException
	{
		// -5 in the decoding table marks bytes that are skipped
		if (((byte[]) null)[theByte & 0x7f] > -5)
		{
			((byte[]) null)[position++] = (byte) theByte;
			if (position >= 0)
			{
				int len = Base64.decode4to3(null, 0, null, 0, 0);
				out.write(null, 0, len);
				position = 0;
			}
		}
		else if (((byte[]) null)[theByte & 0x7f] != -5)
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
