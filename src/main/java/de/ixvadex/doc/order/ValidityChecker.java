package de.ixvadex.doc.order;

import de.ixvadex.basic.Base64;
import de.ixvadex.basic.HashUtils;
import de.ixvadex.basic.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Prueft einen Freischaltcode (Base64 mit MD5-Pruefsumme) und dessen Gueltigkeitsdauer.
 * 
 */
public final class ValidityChecker {

	private final String code;
	private Calendar validUntil;
	private boolean valid;

	private int month = -1;
	private int year = -1;


	/**
	 * 
	 * @param code zu pruefen
	 */
	public ValidityChecker(final String code) {
		this.valid = false;
		this.code = code;
		// valid is set only when decoding, checksum, fields and expiry all succeed. Nothing
		// changes it afterwards.
		if (this.decodeCode()) {
			System.out.println(("-successfully decoded"));
			this.valid = true;
		}
	}

	/**
	 * Dekodiert den Code und prueft dessen Pruefsumme.
	 * 
	 * @return ob der Code gueltig dekodiert wurde
	 */
	private boolean decodeCode() {
		if (this.code == null) {
			return false;
		}

		// Codes shorter than 18 or longer than 50 characters are rejected before decoding.
		if (this.code.length() < 18 || this.code.length() > 50) {
			return false;
		}

		// im code ohne '-' padding anpassen, dass die Laenge durch 4 teilbar bleibt
		String base64WithoutBase = this.code.replace("-", "");
		// For example, 22 characters left after removing '-' get two '=' to reach 24.
		while (base64WithoutBase.length() % 4 != 0) {
			base64WithoutBase = base64WithoutBase + '=';
		}
		System.out.println(("-base64: " + base64WithoutBase));

		String rawCodeHash = null;
		try {
			final byte[] decodedCode = Base64.decode(base64WithoutBase);
			rawCodeHash = new String(decodedCode);
			System.out.println(("-rawCodeHash: " + rawCodeHash));
		} catch (final Exception e){
			e.printStackTrace();
			return false;
		}

		// The first two decoded characters are a checksum. They must equal the first two hex
		// characters of the MD5 of the rest.
		final String size = rawCodeHash.substring(0, 2);
		final String rawCode = rawCodeHash.substring(2);
		String rawCode2 = rawCode;
		final String serialDigest = HashUtils.hash(rawCode, "MD5");

		final String hashPre = serialDigest.substring(0, 2);
		System.out.println(("-rawCode+Hash: " + rawCode2 + "+" + size + "=" + hashPre));
		if (!hashPre.equals(size)) {

			return false;
		}
		// nun Zeiten erfassen
		int GMTExpired = -1;
		try {
			// 'g' is no hex digit, so it can separate hex fields. Fewer than four fields, or a
			// non-hex field, makes the code invalid.
			final char toSep = 'g';
			final String[] splitted = StringUtil.split(rawCode2, String.valueOf(toSep));

			// Parsed as hex, then read as decimal MMJJ by parseExpiry. For example, "4c9" is 1225,
			// month 12 of year 2000 + 25.
			GMTExpired = Integer.parseInt(splitted[0], 16);
			this.month = Integer.parseInt(splitted[1], 16);
			this.year = Integer.parseInt(splitted[2], 16);
			System.out.println(("-" + GMTExpired + "=" + month + "=" + year + "=" + splitted[3]));
		} catch (final Exception e) {
			return false;
		}

		this.validUntil = ValidityChecker.parseExpiry(GMTExpired);
		if (this.validUntil == null) {
			return false;
		}

		return true;
	}


	/**
	 * @return ob das Ablaufdatum noch nicht erreicht ist
	 */
	public final boolean isStillValid() {
		final ValidityChecker that = this;
		if (!that.valid) {
			System.out.println("#1");
			return false;
		}
		if (that.validUntil == null) {
			System.out.println("#2");
			return false;
		}
		final Calendar today = new GregorianCalendar();

		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

		format.setTimeZone(TimeZone.getDefault());

		System.out.println(format.format(that.validUntil.getTime()));
		System.out.println(format.format(today.getTime()));

		// Compared in the default time zone. Valid until just before the expiry instant.
		if (today.before(that.validUntil)) {
			System.out.println("#still valid!");
			return true;
		} else {
			System.out.println("#no more valid!");
			return false;
		}
	}

	/**
	 * Wie isStillValid: der Code ist gueltig und noch nicht abgelaufen.
	 */
	public final boolean isValid() {
		return this.isStillValid();
	}

	/**
	 * wandelt eine Zahl der Form MMJJ in das Ablaufdatum um
	 * 
	 * @param GMTExpired Monat und Jahr als MMJJ
	 * @return letzter Tag des Monats um 23:59:59, oder null
	 */
	private static Calendar parseExpiry(final int GMTExpired) {
		// -1 means the field was never parsed.
		if (GMTExpired == -1) {
			return null;
		}
		String dateString = String.valueOf(GMTExpired);
		if (dateString.length() != 4) {
			// A one-digit month gives three digits. For example, 325 becomes "0325".
			dateString = "0" + dateString;
		}
		try {
			int month = 0;
			int year = 0;

			final String yearString = dateString.substring(2, 4);
			final String monthString = dateString.substring(0, 2);
			System.out.println(("-" + "20" + yearString + "/" + monthString));


			year += Integer.parseInt(yearString);
			year += 2000;
			month = Integer.parseInt(monthString);


			final GregorianCalendar gc = new GregorianCalendar(year, month - 1, 1, 23, 59, 59);
			// Rolls day 1 back to the month's last day without changing month or year, for example
			// 1 March to 31 March.
			gc.roll(Calendar.DAY_OF_MONTH, false);
			return gc;
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * 
	 * @return der Faktor aus dem Code, 0 wenn ungueltig oder abgelaufen
	 */
	public final float getAmount() {
		final ValidityChecker that = this;
		final boolean ownerHappy = !that.valid ? false : !that.isStillValid() ? false : true;

		if (!ownerHappy) {
			return 0.0f;
		}
		// This is the third hex field of the code.
		return that.year;
	}

}
