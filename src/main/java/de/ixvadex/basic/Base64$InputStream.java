package de.ixvadex.basic;

/**
 * Decodes Base64 from the wrapped stream one byte at a time.
 */
public class Base64$InputStream extends java.io.FilterInputStream
{

	private int position = -1;
	private byte[] buffer = new byte[3];
	private int numSigBytes;
	private int readCount;

	public Base64$InputStream(java.io.InputStream in)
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
				int b = 0;
				// skip bytes the decoding table marks with -5 or below
				do
				{
					b = in.read();
				} while (b >= 0 && Base64.DECODABET[b & 0x7f] <= Base64.WHITE_SPACE_ENC);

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
