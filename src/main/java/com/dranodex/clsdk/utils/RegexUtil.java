/*
 * Format checks only, anchored to the whole string.
 */
package com.dranodex.clsdk.utils;

public final class RegexUtil {

    public static boolean isValidRealName(String name) {
        return name.matches("[\\u4e00-\\u9fa5\\u00b7]{2,15}");
    }

    public static boolean isValidIDCard(String idCard) {
        // Needs 18 characters: year prefix 18, 19 or 20, month 01–12 and day 01–31 without
        // checking that the day exists, and a last digit or uppercase X.
        return idCard.matches("\\d{6}(18|19|20)\\d\\d(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dX]");
    }
}
