/*
 * Pins DataUtil's rules for blank and "null" strings, mainland mobile numbers, two-decimal prices,
 * and relative time text.
 */
package com.miririo.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataUtilTest {

    @Test
    public void emptyChecksTellBlankAndTheServersNullApart() {
        // isEmpty treats null and whitespace-only strings as empty, but not the literal text
        // "null".
        assertTrue(DataUtil.isEmpty(null));
        assertTrue(DataUtil.isEmpty("  "));
        assertFalse(DataUtil.isEmpty("null"));
        // isSpecialEmpty also treats the text "null" as empty, but "0" is a real value; getString
        // returns the default for "null".
        assertTrue(DataUtil.isSpecialEmpty("null"));
        assertTrue(DataUtil.isSpecialEmpty(""));
        assertFalse(DataUtil.isSpecialEmpty("0"));
        assertEquals("", DataUtil.getString("null", ""));
        assertEquals("18", DataUtil.getString("18", ""));
    }

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOneAndThreeToNine() {
        // Eleven digits, with 1 first and 3 to 9 second. The second number fails on its second
        // digit, the third on having ten digits, the fourth on a letter; null is false, not an
        // error.
        assertTrue(DataUtil.isMobileNO("13800138000"));
        assertFalse(DataUtil.isMobileNO("12800138000"));
        assertFalse(DataUtil.isMobileNO("1380013800"));
        assertFalse(DataUtil.isMobileNO("1380013800a"));
        assertFalse(DataUtil.isMobileNO(null));
    }

    @Test
    public void pricesKeepTwoDecimalsRoundedHalfUp() {
        // Rounds half up: 12.345 becomes 12.35, and a whole 3 is padded to 3.00.
        assertEquals("12.35", DataUtil.doubleDigits(12.345));
        assertEquals("3.00", DataUtil.doubleDigits(3));
    }

    @Test
    public void timeSinceIsToldInMinutesHoursOrDays() {
        String format = "yy-MM-dd hh:mm:ss";
        // Differences are cut down to whole units: 30 seconds is 刚刚, 5 min 10 s gives 5分钟前, 3 h 30
        // min gives 3小时前, and 2 days 1 hour gives 2天前.
        assertEquals("刚刚", DataUtil.dateDiff("2019-05-01 10:00:00", "2019-05-01 10:00:30", format));
        assertEquals("5分钟前", DataUtil.dateDiff("2019-05-01 10:00:00", "2019-05-01 10:05:10", format));
        assertEquals("3小时前", DataUtil.dateDiff("2019-05-01 10:00:00", "2019-05-01 13:30:00", format));
        assertEquals("2天前", DataUtil.dateDiff("2019-05-01 10:00:00", "2019-05-03 11:00:00", format));
        // An unparseable start time comes back unchanged, whatever timeStampChangeStandardTime
        // returns.
        assertEquals("not a time", DataUtil.dateDiff("not a time", DataUtil.timeStampChangeStandardTime(), format));
    }
}
