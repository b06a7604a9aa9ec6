/*
 * Exposes a ByteBuffer as an InputStream; each read takes bytes from the buffer's position, and -1
 * marks an exhausted buffer.
 */
package de.ixvadex.basic;

import java.io.InputStream;
import java.nio.ByteBuffer;

class ByteBufferInputStream extends InputStream

		{

			/**
			 * The buffer read from; reads advance its position.
			 */
			private final ByteBuffer buffer;

			ByteBufferInputStream(ByteBuffer buffer) {
				this.buffer = buffer;
			}

			@Override
			public synchronized int read() {
				if (!buffer.hasRemaining()) {
					return -1;
				}
				// Masking maps signed bytes to 0–255, so byte -1 reads as 255, not end of stream.
				return buffer.get() & 0xFF;
			}

			@Override
			public synchronized int read(byte[] bytes, int off, int len) {
				if (len > 0 && !buffer.hasRemaining()) {
					return -1;
				}
				len = Math.min(len, buffer.remaining());
				buffer.get(bytes, off, len);
				return len;
			}

		}
