/*
 * Allowed play window for minors. DEFAULT is hour 20 on Friday, Saturday and Sunday, and the
 * private constructor makes it the only instance.
 */
package com.dranodex.clsdk.realname;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class RealNameOptions {
    public static final RealNameOptions DEFAULT =
            new RealNameOptions(20, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY);

    final int hour;
    final List<Integer> weekdays;

    private RealNameOptions(int hour, Integer... weekdays) {
        this.hour = hour;
        this.weekdays = Arrays.asList(weekdays);
    }
}
