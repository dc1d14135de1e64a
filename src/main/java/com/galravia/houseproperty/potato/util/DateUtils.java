/*
 * Counts whole calendar days between two dates in the default time zone by truncating both to
 * midnight.
 */
package com.galravia.houseproperty.potato.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具。
 */
public final class DateUtils {

    /**
     * 返回两个日期之间相差的自然天数（按本地时区的日历日计算），from 在 to 之后时为负数。
     */
    public static int getDaysBetween(Date from, Date to) {
        long dayMillis = 24L * 60 * 60 * 1000;
        // Rounding absorbs days of 23 or 25 hours; for example 23 hours gives 0.958, which rounds
        // to 1. From 23:00 on one day to 01:00 on the next, the result is also 1.
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) dayMillis);
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
