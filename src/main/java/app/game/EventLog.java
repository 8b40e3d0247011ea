/*
 * Stamps each line with the call-time clock (HH:mm:ss) and posts it as a sticky LogEvent on the
 * default EventBus from the render thread via postRunnable.
 */
package app.game;

import com.badlogic.gdx.Gdx;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.events.LogEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class EventLog {
    static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public static synchronized void logMessage(String msg){
        String t = timeFormat.format(new Date());
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new LogEvent(t + " " + msg));
            }
        });
    }

}
