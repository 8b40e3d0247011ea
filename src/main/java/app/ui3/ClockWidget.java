/*
 * Shows the current local time as HH:mm over a background patch image. A forever action on the
 * label runs updateTask and then waits one second. updateTask formats the time into a reused
 * builder and hands that builder to the label.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.UiIcon;

public class ClockWidget extends Group {
    /**
     * The pattern is 24-hour, so 9:05 pm is shown as "21:05".
     */
    SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm");

    com.badlogic.gdx.utils.StringBuilder text = new com.badlogic.gdx.utils.StringBuilder();
    Label timeLabel;
    /**
     * Reuses the single text builder on each tick instead of building a new string every second.
     */
    Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            ClockWidget.this.text.x();
            ClockWidget.this.text.n(ClockWidget.this.clockFormat.format(new Date()));
            ClockWidget.this.timeLabel.V1(ClockWidget.this.text);
        }
    };

    public ClockWidget() {
        g2(false);
        x1(ScaleUtils.toPixelsInt(40.0f), ScaleUtils.toPixelsInt(16.0f));
        Actor im = UiIcon.INPUT_BACK.createPatchImage(1);
        K1(im);
        // "12:00" shows only until the label's action first runs updateTask.
        K1(this.timeLabel = UiIcon.smallB("12:00", 2));
        im.x1(G0(), u0());
        this.timeLabel.t1(G0() / 2.0f, u0() / 2.0f, Align.center);
        // Refresh the shown time once a second, forever.
        this.timeLabel.addAction(Actions.forever(Actions.sequence(Actions.run(this.updateTask), Actions.delay(1.0f))));
    }
}
