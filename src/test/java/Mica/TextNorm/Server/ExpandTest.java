/*
 * Checks how Expand.parseStringToNumber spells digit strings as Vietnamese words: the forms of the
 * ones digit, zero digits inside a number, long strings read digit by digit, and the error text
 * for input with non-digits.
 */
package Mica.TextNorm.Server;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The number reading rules that the jobs rest on.
 */
public class ExpandTest {

    /**
     * Trims the reading and collapses whitespace runs, so expected readings need not match the
     * expander's own spacing.
     */
    static String number(String text) {
        return Expand.parseStringToNumber(text).trim().replaceAll("\\s+", " ");
    }

    @Test
    public void onesDigitReadings() {
        assertEquals("hai mươi mốt", number("21"));
        assertEquals("mười một", number("11"));
        assertEquals("mười lăm", number("15"));
        assertEquals("năm", number("5"));
    }

    @Test
    public void zeroDigits() {
        assertEquals("một trăm linh năm", number("105"));
        assertEquals("hai nghìn không trăm linh năm", number("2005"));
        assertEquals("một triệu không trăm linh năm", number("1000005"));
    }

    @Test
    public void thirteenDigitsOrMoreAreReadOneByOne() {
        assertEquals("1 2 3 4 5 6 7 8 9 0 1 2 3", number("1234567890123"));
    }

    @Test
    public void notANumber() {
        // Calls the expander directly instead of through number(), so the error text is compared
        // untrimmed.
        assertEquals("Error: Not a strNumber", Expand.parseStringToNumber("12a"));
    }
}
