/*
 * A countdown to a fixed end time that is drawn through a WrappingLabel built from a font style, a
 * colour and a draw mode. d0 refreshes the text at most about once a second. It shows days, or a
 * clock without leading hours, and calls onExpired when time runs out. Subclasses choose the style
 * and may override onExpired.
 */
package app.item.ui;

import com.badlogic.gdx.graphics.Color;

import app.screens2.WrappingLabel;

import top.qualemex.goland.resources.FontStyle;

/**
 * Same countdown as CountdownLabel, but on a WrappingLabel with font style and draw mode. The
 * hours field is dropped when it is zero.
 */
public abstract class ExpiringLabel extends WrappingLabel {
    long lastUpdate;
    com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder();
    long endTime;
    static long MS_PER_DAY = 86400 * 1000;

    /**
     * The style is built from fontStyle tinted by color, and the font's height is passed as well.
     * The end time is captured here, so the countdown starts at construction, not when first
     * drawn.
     */
    public ExpiringLabel(long diff, FontStyle fontStyle, Color color, int mode) {
        super(null, fontStyle.style(color), fontStyle.getHeight());
        endTime = System.currentTimeMillis() + diff;
        setMode(mode);
    }

    /**
     * Default does nothing. It is called on every refresh after expiry, not just once.
     */
    protected void onExpired() {
    }

    @Override
    public void d0(float dt) {
        long now = System.currentTimeMillis();
        if (now > (lastUpdate + 1000)) {
            lastUpdate = now;
            now = endTime - now;
            builder.length = 0;
            // 90,000,000 ms left shows "1 дн."; exactly one day shows "24:00:00".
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

                // Examples: 125 s left shows "2:05", and 3725 s shows "1:02:05". Minutes are
                // zero-padded only when an hours field precedes them.
                if (hours > 0) {
                    builder.g(hours).n(":");
                    if (minutes < 10) {
                        builder.n("0");
                    }
                }
                builder.g(minutes).n(":");
                if (seconds < 10) {
                    builder.n("0");
                }
                builder.g(seconds);
            } else {
                // The text becomes empty because the builder was cleared above.
                onExpired();
            }
            setText(builder);
        }
    }

}
