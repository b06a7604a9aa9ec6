package de.ixvadex.basic;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Input stream over a byte buffer; the methods are synchronized so concurrent reads do not
 * interleave.
 */
class ByteBufferInputStream extends InputStream

		{


			@Override
			public synchronized int read() {
				if (!((ByteBuffer) null).hasRemaining()) {
					return -1;
				}
				// & 0xFF returns the byte as 0 to 255, so only end of data gives -1.
				return ((ByteBuffer) null).get() & 0xFF;
			}

			/**
			 * Reads at most what remains, so the count can be below len.
			 */
			@Override
			public synchronized int read(byte[] bytes, int off, int len) {
				if (len > 0 && !((ByteBuffer) null).hasRemaining()) {
					return -1;
				}
				len = Math.min(len, ((ByteBuffer) null).remaining());
				((ByteBuffer) null).get(bytes, off, len);
				return len;
			}

		}
