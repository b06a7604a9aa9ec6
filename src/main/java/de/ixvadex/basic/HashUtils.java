/*
 * Hashes text with a named MessageDigest algorithm and returns the digest as hex. An unknown
 * algorithm prints a stack trace and yields null.
 */
package de.ixvadex.basic;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Possible Values:MD2(128) MD5(128) SHA1(160) SHA-256(256)
 */

public final class HashUtils {

	public static String hash(String text, String algoritm) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance(algoritm);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		} 

		// getBytes uses the platform default charset.
		byte[] b = md.digest(text.getBytes());
		
		StringBuffer buffer = new StringBuffer(128);
		StringUtil.appendHex(b, buffer);
		
		return buffer.toString();
	}

	
}
