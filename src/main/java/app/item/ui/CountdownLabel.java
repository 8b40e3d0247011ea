/*
 * A label that counts down to an end time fixed at construction as the current clock plus diff
 * milliseconds. d0 rebuilds the text in one reused builder at most about once a second. It shows
 * whole days when more than a day is left, h:mm:ss when less is left, and calls onExpired once the
 * time is up.
 */
package app.item.ui;

import com.badlogic.gdx.graphics.Color;

import app.ui3.RubikLabel;

public class CountdownLabel extends RubikLabel {
    long lastUpdate;
    com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder();
    long endTime;
    /**
     * 86400 * 1000 = 86,400,000, which still fits in int arithmetic before widening.
     */
    static long MS_PER_DAY = 86400 * 1000;

    public CountdownLabel(long diff) {
        super(null, Color.e);
        endTime = System.currentTimeMillis() + diff;
    }

    @Override
    public void d0(float dt) {
        long now = System.currentTimeMillis();
        // lastUpdate starts at 0, so the first call always renders.
        if (now > (lastUpdate + 1000)) {
            lastUpdate = now;
            now = endTime - now;
            builder.length = 0;
            // Integer division: 90,000,000 ms left shows "1 дн.". Exactly one day falls through
            // and shows "24:00:00".
            if (now > MS_PER_DAY) { // больше дня
                builder.g(now / MS_PER_DAY);
                builder.n(" дн.");
            } else if (now > 0) { // меньше суток
                now /= 1000;

                long hours = (now / 3600);
                now -= 3600 * hours;
                long minutes = (now / 60);
                now -= 60 * minutes;
                long seconds = now;

                builder.g(hours).n(":");
                if (minutes < 10) {
                    builder.n("0");
                }
                builder.g(minutes).n(":");
                if (seconds < 10) {
                    builder.n("0");
                }
                builder.g(seconds);
            } else {
                onExpired();
            }
            setText(builder);
        }
    }

    protected void onExpired() {
    }

    public CountdownLabel withColor(Color color) {
        setColor(color);
        return this;
    }

}
