// Plain stand-in for libGDX's Android backend activity for this project: renders frames on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity implements Application {
    private static final int FRAME_MILLIS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> runnables = new ArrayList<>();
    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private int logLevel = LOG_INFO;
    private int width, height;
    private long lastFrame;
    private boolean firstResume = true, running;

    private final Runnable frame = new Runnable() {
        public void run() {
            if (!running) return;
            renderFrame();
            // Frames follow every 16 ms through a handler on the main thread, where libGDX draws
            // on its GL surface's render thread.
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** Sets the Gdx facades, creates and sizes the listener. */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        graphics = new AndroidGraphics(this);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = new AndroidInput();
        Gdx.files = new AndroidFiles(this);
        Gdx.net = new AndroidNet(this);
        Gdx.gl = new GL20() {};
        listener.create();
        resizeIfChanged();
    }

    private void resizeIfChanged() {
        if (graphics.getWidth() == width && graphics.getHeight() == height) return;
        width = graphics.getWidth();
        height = graphics.getHeight();
        listener.resize(width, height);
    }

    /** One frame: posted runnables first, then the listener's render. */
    private void renderFrame() {
        if (!graphics.continuous && !graphics.requested) return;
        graphics.requested = false;
        long now = SystemClock.uptimeMillis();
        graphics.delta = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        resizeIfChanged();
        List<Runnable> queued;
        synchronized (runnables) {
            queued = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : queued) runnable.run();
        listener.render();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // As in libGDX, the first resume follows create and does not call resume().
        if (!firstResume) listener.resume();
        firstResume = false;
        lastFrame = 0;
        running = true;
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        running = false;
        handler.removeCallbacks(frame);
        listener.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        listener.dispose();
        super.onDestroy();
    }

    public void exit() { finish(); }

    public void error(String tag, String message) {
        // Messages go to standard output, where libGDX writes them to the Android log.
        if (logLevel >= LOG_ERROR) System.out.println("[" + tag + "] " + message);
    }

    public ApplicationType getType() { return ApplicationType.Android; }

    public void log(String tag, String message) {
        if (logLevel >= LOG_INFO) System.out.println("[" + tag + "] " + message);
    }

    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }

    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
        graphics.requestRendering();
    }

    public int getVersion() { return Build.VERSION.SDK_INT; }

    public int getLogLevel() { return logLevel; }
}
