/*
 * Label that shows a timestamp as 24-hour hours and minutes in the given color.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import app.ui3.Rubik12Label;

public class TimeLabel extends Rubik12Label {
    /**
     * Each label owns its formatters. SimpleDateFormat is not thread-safe, so each label must be
     * used from a single thread.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM");

    StringBuilder builder = new StringBuilder();

    static long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    static long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    static long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    static long SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public TimeLabel(Color color) {
        super(null, color);
    }

    /**
     * time is epoch milliseconds and is formatted in the default time zone. Any date part is
     * dropped, so times from different days look the same.
     */
    public void setTime(long time) {
        V1(timeFormat.format(time));
        c0();
    }



}
