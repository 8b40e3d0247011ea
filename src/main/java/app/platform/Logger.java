/*
 * Writes info and error lines to the libGDX log, tagging each with a fixed prefix and the HH:mm:ss
 * time; the methods are synchronized because the shared SimpleDateFormat is not thread-safe.
 */
package app.platform;

import com.badlogic.gdx.Gdx;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class Logger {
    static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public static synchronized void logError(String msg){
        String t = timeFormat.format(new Date());
        Gdx.app.error("GOLAND_LOG " + t, msg);
    }
    public static synchronized void logInfo(String msg){
        String t = timeFormat.format(new Date());
        Gdx.app.log("GOLAND_LOG " + t, msg);
    }
}
