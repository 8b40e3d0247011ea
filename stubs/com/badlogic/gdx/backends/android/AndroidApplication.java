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
    private int logLevel = 2; // LOG_INFO
    private int width, height;
    private long lastFrame;
    private boolean firstResume = true, running;

    private final Runnable frame = new Runnable() {
        public void run() {
            if (!running) return;
            renderFrame();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** initialize(listener, config): sets the Gdx facades, creates and sizes the listener. */
    public void I(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        graphics = new AndroidGraphics(this);
        Gdx.app = this;
        Gdx.b = graphics;
        Gdx.d = new AndroidInput();
        Gdx.files = new AndroidFiles(this);
        Gdx.f = new AndroidNet(this);
        Gdx.g = new GL20() {};
        listener.create();
        resizeIfChanged();
    }

    private void resizeIfChanged() {
        if (graphics.a() == width && graphics.b() == height) return;
        width = graphics.a();
        height = graphics.b();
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

    public void a() { finish(); } // exit()

    public void c(String tag, String message) { // error(String, String)
        if (logLevel >= 1) System.out.println("[" + tag + "] " + message);
    }

    public ApplicationType f() { return ApplicationType.Android; } // getType()

    public void i(String tag, String message) { // log(String, String)
        if (logLevel >= 2) System.out.println("[" + tag + "] " + message);
    }

    public void k(int logLevel) { this.logLevel = logLevel; } // setLogLevel(int)

    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
        graphics.i();
    }

    public int r() { return Build.VERSION.SDK_INT; } // getVersion()

    public int u() { return logLevel; } // getLogLevel()
}
