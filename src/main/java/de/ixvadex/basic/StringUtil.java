/*
 * Static string helpers: left padding, capitalising, comma-decimal currency formatting, joining,
 * splitting, cutting long lines, separator tests, hex output of bytes and URL encoding that keeps
 * literal plus signs. formatCurrency builds on padLeft, and isSeparator reads the fixed table set
 * up once in the static block.
 */
package de.ixvadex.basic;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StringUtil {

	private static char[] separators;

	static {
		// Table scanned by isSeparator; besides punctuation and brackets it holds carriage return,
		// line feed and the NUL character.
		separators = new char[] { ' ', ' ', ' ', ' ', '.', ',', ':', '-', '(',
				')', '[', ']', '{', '}', '<', '>', '/', '|', '\'', '"',
				(char) 13, (char) 10, (char) 0
				, '\u00ab'
				, '\u00ab'
		};
	}

	public static String padLeft(final String text, final int len,
			final char character) {
		String ret = text;
		// Prepends one character per pass until the length reaches len: padLeft("7", 3, '0') gives
		// "007", and longer text is returned unchanged.
		while (ret.length() < len) {
			ret = String.valueOf(character) + ret;
		}
		return ret;
	}

	public static String padNumber(final int number, final int digits) {
		final String str = String.valueOf(number);
		return padLeft(str, 3, '0');
	}

	public static String capitalize(final String orig) {
		if (orig == null) {
			return orig;
		}
		if (orig.length() == 0) {
			return orig;
		}
		String cap = "";
		cap += orig.charAt(0);
		cap = cap.toUpperCase();
		cap += orig.substring(1);
		return cap;
	}

	private static String urlEncode(final String url) {
		try {
			return URLEncoder.encode(url, "UTF-8");
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String formatCurrency(final double price) {
		if (price == 0) {
			return "0,00";
		}
		// Works in whole cents: 0.05 becomes 5, padded to "005", giving "0,05"; -1.5 becomes -150
		// and gives "-1,50".
		String allDigits = String.valueOf((int) Math.round(price * 100));
		// amounts below 1,00 need leading zeros before the comma is placed
		if (!allDigits.startsWith("-")) {
			allDigits = padLeft(allDigits, 3, '0');
		} else {
			allDigits = "-" + padLeft(allDigits.substring(1), 3, '0');
		}
		// The comma goes before the last two digits; no thousands separator is added, so 1234.5
		// gives "1234,50".
		final int commaFrom = allDigits.length() - 2;
		String res = "";
		res += allDigits.substring(0, commaFrom);
		res += ',';
		res += allDigits.substring(commaFrom, commaFrom + 2);
		return res;
	}

	public static String join(final String[] strings, final String separator) {
		final StringBuffer result = new StringBuffer();
		for (int i = 0, size = strings.length; i < size; i++) {
			if (i > 0) {
				result.append(separator);
			}
			result.append(strings[i]);
		}
		return new String(result);
	}

	public static String[] split(final String text, final String splitChars) {
		if (text == null) {
			return null;
		}
		if (splitChars == null) {
			return null;
		}
		// splitChars is a regular expression, not a set of characters.
		return text.split(splitChars);
	}

	public static String truncateLines(final String text, final int length) {
		final String rn = "\r\n";
		final String[] lines = split(text, rn);
		if (lines == null) {
			return null;
		}
		final int lnLength = 100;
		final StringBuffer result = new StringBuffer();
		for (int i = 0, size = lines.length; i < size; i++) {
			if (i > 0) {
				result.append(rn);
			}
			// Lines over 100 characters are cut to 97 plus "...", exactly 100 in all.
			if (lines[i].length() > lnLength) {
				result.append(lines[i].substring(0, lnLength - 3));
				result.append("...");
			} else {
				result.append(lines[i]);
			}
		}
		return result.toString();
	}

	public static boolean isSeparator(final char testedChar) {
		for (int i = 0; i < separators.length; i++) {
			if (testedChar == separators[i]) {
				return true;
			}
		}
		return false;
	}

	public static void appendHex(final byte[] data, final StringBuffer buffer) {
		for (int i = 0; i < data.length; i++) {
			// Masking maps negative bytes to 128–255, and single digits get a leading zero: byte
			// -1 gives "ff", byte 10 gives "0a".
			String hstr = Integer.toHexString(data[i] & 0x00FF);
			if (hstr.length() == 1) {
				hstr = '0' + hstr;
			}
			buffer.append(hstr);
		}
	}

	public static String encodeUrl(final String url) {
		if (url == null) {
			return null;
		}
		// Literal plus signs hide behind a placeholder while URLEncoder turns spaces into '+',
		// which then become "%20"; "a b+c" ends up as "a%20b+c".
		final String replacedVal = url.replace("+", "_PLUS_");
		final String encodedUrl = urlEncode(replacedVal);
		final String plus20Url = encodedUrl.replace("+", "%20");
		return plus20Url.replace("_PLUS_", "+");
	}

}
