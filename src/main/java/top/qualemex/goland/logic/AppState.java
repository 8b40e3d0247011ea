/*
 * Static holders the client reads from anywhere: the network connection, the session controller,
 * the platform, the hero data, the START_INIT race and a pending notice. It also holds a
 * keyboard-height listener that remembers the last height and posts a ChatLayoutEvent whenever
 * that height changes. Nothing here assigns the other fields; they stay null or 0 until other code
 * sets them.
 */
package top.qualemex.goland.logic;

import org.greenrobot.eventbus.EventBus;

import app.network.GameConnection;
import app.platform.Platform;
import app.screens2.KeyboardHeightListener;
import events.ChatLayoutEvent;
import top.qualemex.goland.data.HeroData;

/**
 * Objects the whole client shares.
 */
public abstract class AppState {
    /**
     * Set by the GameScreen constructor.
     */
    public static GameConnection connection;
    public static SessionController session;
    /**
     * Set by AndroidLauncher.
     */
    public static Platform platform;
    /**
     * The on-screen keyboard's height in pixels, 0 while it is hidden.
     */
    public static final KeyboardHeight intValue = new KeyboardHeight();
    /**
     * A message to show instead of connecting, or null.
     */
    public static String notice;
    public static HeroData hero;
    /**
     * The race of the START_INIT packet.
     */
    public static int startRace;

    public static class KeyboardHeight implements KeyboardHeightListener {
        /**
         * Starts at 0, the hidden-keyboard value, so a first report of a hidden keyboard posts
         * nothing.
         */
        int height;

        /**
         * The observer reports every layout; a changed height has the keyboard's users lay out
         * again.
         */
        @Override
        public void onKeyboardHeightChanged(int keyboardHeight) {
            if (this.height != keyboardHeight) {
                this.height = keyboardHeight;
                EventBus.getDefault().post(new ChatLayoutEvent());
            }
        }

        public int get() {
            return this.height;
        }
    }
}
