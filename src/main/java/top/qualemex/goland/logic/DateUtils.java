/*
 * Keeps a server-clock offset and a time-zone offset so times shown on the device match the
 * server. init must run first: before it both offsets are 0, so now() is the device clock and days
 * and clock times are counted in UTC.
 */
package top.qualemex.goland.logic;

import java.text.SimpleDateFormat;
import java.util.SimpleTimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Time on the server's clock, in milliseconds. INIT_CONF gives the server time and its time zone
 * (hours from UTC); days and clock times are counted in that zone.
 */
public abstract class DateUtils {
    static long offset;
    static long zoneOffset;
    static final long DAY = TimeUnit.DAYS.toMillis(1);

    public static void init(long serverTime, int timeZone) {
        // Captured once; any later change to the device clock shows up directly in now().
        offset = serverTime - System.currentTimeMillis();
        zoneOffset = TimeUnit.HOURS.toMillis(timeZone);
    }

    public static long now() {
        return System.currentTimeMillis() + offset;
    }

    /**
     * The clock time, for example "18:30".
     */
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(new SimpleTimeZone((int) zoneOffset, "server"));
        return format.format(time);
    }

    /**
     * Days from today to the day of time: 0 today, 1 tomorrow, negative in the past.
     */
    public static int relativeDay(long time) {
        // Both instants are shifted into the server zone and floored to whole days, so the day
        // boundary is server midnight; floorDiv keeps times before the epoch on the right day.
        // With zone 3, an instant at 22:00 UTC counts as 01:00 of the next day.
        return (int) (Math.floorDiv(time + zoneOffset, DAY) - Math.floorDiv(now() + zoneOffset, DAY));
    }

    public static String relativeDayLabel(int day) {
        if (day == 0) {
            return "сегодня";
        }
        if (day == 1) {
            return "завтра";
        }
        // Any other value, 2 or more or negative, uses this counted form.
        return "через " + day + " дн.";
    }

    public static boolean isToday(long time) {
        return relativeDay(time) == 0;
    }
}
