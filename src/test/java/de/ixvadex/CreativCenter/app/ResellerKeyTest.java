/*
 * Gives isValidKey only keys it must refuse, with one malformed trait per test: null, wrong
 * lengths, a mismatched length digit, a character outside the table and a non-digit checksum.
 */
package de.ixvadex.CreativCenter.app;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The installation key check rejects malformed keys (no valid key is made here). */
public class ResellerKeyTest {

    @Test
    public void rejectsKeysOfTheWrongLength() {
        assertFalse(ResellerKey.isValidKey(null));
        // One key is shorter than the accepted length and one is longer.
        assertFalse(ResellerKey.isValidKey("AB2C"));
        assertFalse(ResellerKey.isValidKey("ABCDEFGHIJ9Q"));
    }

    @Test
    public void rejectsALengthDigitThatDoesNotMatch() {
        assertFalse(ResellerKey.isValidKey("ABCDEX1"));
        assertFalse(ResellerKey.isValidKey("ABCDEXX"));
    }

    @Test
    public void rejectsCharactersOutsideTheTable() {
        assertFalse(ResellerKey.isValidKey("AB-DE51"));
    }

    @Test
    public void rejectsAChecksumThatIsNoDigit() {
        assertFalse(ResellerKey.isValidKey("ABCDE5Q"));
    }
}
