/*
 * Clock helpers: the current hour 0–23 in the default time zone, and whole years of age from an ID
 * card's birth date.
 */
package com.dranodex.clsdk.utils;

import java.util.Calendar;

public final class TimeUtil {

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getAgeFromIdCard(String idCard) {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DATE);
        try {
            // Both dates are yyyymmdd integers, so a difference of 179999 gives 17 and 180000
            // gives 18. Short, non-numeric or null input returns 0.
            return (today - Integer.parseInt(idCard.substring(6, 14))) / 10000;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
