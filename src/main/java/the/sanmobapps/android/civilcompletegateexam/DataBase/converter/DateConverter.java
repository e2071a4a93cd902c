/*
 * Converts between Date and an epoch-millisecond Long in both directions, passing null through so
 * that an absent value stays absent.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase.converter;

import java.util.Date;

/**
 * converter class.
 */
public class DateConverter {
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
