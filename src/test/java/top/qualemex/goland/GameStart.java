/*
 * Starts the game under Robolectric and keeps running its frames, printing what happens.
 * beforeLaunch registers this object on the default EventBus before the launcher starts, so log
 * events and the start-game event sent during loading reach the two subscribers. run raises the
 * engine's log level and reads the duration in seconds. It then uses until with a condition that
 * is never met, to run frames for the whole time and print the screen and page each time either
 * changes. Finally it unregisters from the EventBus.
 */
package top.qualemex.goland;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import app.events.LogEvent;
import events.StartGameEvent;
import top.qualemex.goland.resources.GameAssets;

/**
 * The start (README "Start"), not a test: the stand-in game server and the real AndroidLauncher under
 * Robolectric, the client's server and port pointed at the server, the game's frames run until
 * stopped or game.seconds (default 30) have passed. The console shows the server's packet lines
 * ([server] ...), the game's EventLog lines ([EventLog] ...) and its Gdx.app log lines ([TAG] ...).
 * Run: mvn -B -ntp test -Dtest=GameStart -Dgame.seconds=30
 */
public class GameStart extends GameTest {
    @Override
    protected void beforeLaunch() {
        // Registration must happen before launch, or events posted while loading would be lost.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onMessageEvent(LogEvent event) {
        System.out.println("[EventLog] " + event.getMessage());
    }

    /**
     * Posted when the loading screen leaves: the start screen is shown at that moment.
     */
    @Subscribe
    public void onMessageEvent(StartGameEvent event) {
        System.out.println("[start] loading done, screen: " + name(GameAssets.screens.getCurrent()));
    }

    String screens() {
        // The screen and page names are joined into one string, so a change in either one counts
        // as a change.
        return name(GameAssets.screens.getCurrent()) + ", page: " + name(GameAssets.pages.getCurrent());
    }

    static String name(Object screen) {
        // Shows "none" for a missing screen or page, so the string is never built from a null.
        return screen == null ? "none" : screen.getClass().getName();
    }

    @Test
    public void run() {
        // AndroidLauncher turns the engine's log off (level 0); the start shows it (info).
        Gdx.app.setLogLevel(Application.LOG_INFO);
        // The property is read as a double, so fractional seconds are accepted; it defaults to 30
        // when unset.
        double seconds = Double.parseDouble(System.getProperty("game.seconds", "30"));
        String[] shown = {screens()};
        System.out.println("[start] screen: " + shown[0]);
        until(() -> {
            // Prints only when the string changes, and stores the new value in the one-element
            // array the lambda is allowed to assign to.
            if (!screens().equals(shown[0])) System.out.println("[start] screen: " + (shown[0] = screens()));
            // Always false, so until runs until the time is up instead of stopping early.
            return false;
        }, seconds);
        // Unregistering keeps later tests in the same JVM from sending output through this object.
        EventBus.getDefault().unregister(this);
    }
}
