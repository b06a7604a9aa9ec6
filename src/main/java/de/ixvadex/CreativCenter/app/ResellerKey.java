/*
 * Checks installation keys by a length digit and a checksum digit, and asks the user for a key
 * through a dialog that accepts only valid keys. isValidKey is static and uses the fixed character
 * value table built in the static initializer. askForKey shows ResellerKeyDialog and returns
 * whatever that dialog returns.
 */
package de.ixvadex.CreativCenter.app;

import java.util.HashMap;

import org.eclipse.swt.widgets.Shell;

/**
 * Reseller keys are verified by checksums: the second to last character holds
 * the key length minus two, the last character is the last digit of the sum of
 * the values of the preceding characters.
 */
public final class ResellerKey {

    /**
     * Returns false for null instead of throwing.
     */
    public static boolean isValidKey(String key) {
        if (key == null) {
            return false;
        }
        int keyLength = key.length();
        // The length digit is a single character, so at most 9 + 2 = 11 characters are allowed;
        // the shortest allowed key, five characters, leaves three characters to sum.
        if (keyLength > 11 || keyLength < 5) {
            return false;
        }
        // A non-digit in the length position rejects the key before it is parsed.
        if (!Character.isDigit(key.charAt(keyLength - 2))) {
            return false;
        }
        String checksumTxt = String.valueOf(key.charAt(keyLength - 2));
        int checksum = Integer.parseInt(checksumTxt);
        if (checksum + 2 != keyLength) {
            return false;
        }
        int sum = 0;
        // Sums the table values of every character except the last two; lowercase letters count
        // like uppercase, and any character outside A to Z and 0 to 9 rejects the key.
        for (int i = 0; i < keyLength - 2; ++i) {
            Character c = key.charAt(i);
            Integer value = (Integer) charValues.get(Character.toUpperCase(c));
            if (value == null) {
                return false;
            }
            sum += value.intValue();
        }
        String sum2 = String.valueOf(sum);
        // The last decimal digit of the sum must equal the key's last character. Example: ABC39
        // has length 5 and length digit 3; A, B and C give 17 + 21 + 11 = 49, whose last digit 9
        // matches, so ABC39 is valid.
        Character crc1 = sum2.charAt(sum2.length() - 1);
        if (!(key.charAt(keyLength - 1) == crc1 .charValue())) {
            return false;
        }
        return true;
    }

    /**
     * Asks the user for a reseller key.
     * 
     * @return the entered key.
     */
    public final String askForKey(String oldKey) {
        // German prompt asking for the installation code found on the page the program was
        // downloaded from.
        String question = "Um das CreativCenter 2.0 verwenden zu k\u00f6nnen, "
                + "m\u00fcssen Sie einen Installationscode eingeben. "
                + "Sie finden ihn auf der Homepage, von der Sie das Programm " + "heruntergeladen haben. "
                + "Bitte tragen Sie ihn hier ein:";
        String title = "Installationsschl\u00fcssel";
        ResellerKeyDialog dialog = new ResellerKeyDialog(this, new Shell(67682), question, title, oldKey);
        // The dialog's result is returned without a check here; Bootstrap checks it again with
        // isValidKey.
        String sid = dialog.showDialog();
        System.out.println("[" + sid + "]");
        return sid;
    }

    /** Values of the key characters for the checksum. */
    private static java.util.HashMap charValues;
    static {
        // The table holds only uppercase letters and digits, which is why isValidKey upper-cases
        // each character before the lookup.
        charValues = new HashMap();
        charValues.put(new Character('A'), new Integer(17));
        charValues.put(new Character('B'), new Integer(21));
        charValues.put(new Character('C'), new Integer(11));
        charValues.put(new Character('D'), new Integer(20));
        charValues.put(new Character('E'), new Integer(19));
        charValues.put(new Character('F'), new Integer(12));
        charValues.put(new Character('G'), new Integer(25));
        charValues.put(new Character('H'), new Integer(16));
        charValues.put(new Character('I'), new Integer(1));
        charValues.put(new Character('J'), new Integer(5));
        charValues.put(new Character('K'), new Integer(9));
        charValues.put(new Character('L'), new Integer(2));
        charValues.put(new Character('M'), new Integer(27));
        charValues.put(new Character('N'), new Integer(24));
        charValues.put(new Character('O'), new Integer(7));
        charValues.put(new Character('P'), new Integer(33));
        charValues.put(new Character('Q'), new Integer(6));
        charValues.put(new Character('R'), new Integer(34));
        charValues.put(new Character('S'), new Integer(14));
        charValues.put(new Character('T'), new Integer(28));
        charValues.put(new Character('U'), new Integer(35));
        charValues.put(new Character('V'), new Integer(36));
        charValues.put(new Character('W'), new Integer(26));
        charValues.put(new Character('X'), new Integer(13));
        charValues.put(new Character('Y'), new Integer(22));
        charValues.put(new Character('Z'), new Integer(18));
        charValues.put(new Character('1'), new Integer(8));
        charValues.put(new Character('2'), new Integer(4));
        charValues.put(new Character('3'), new Integer(32));
        charValues.put(new Character('4'), new Integer(31));
        charValues.put(new Character('5'), new Integer(23));
        charValues.put(new Character('6'), new Integer(15));
        charValues.put(new Character('7'), new Integer(3));
        charValues.put(new Character('8'), new Integer(10));
        charValues.put(new Character('9'), new Integer(30));
        charValues.put(new Character('0'), new Integer(29));
    }
}
