/*
 * Runs each submitted command on the main looper's thread by posting it to a handler bound to that
 * looper, so execute returns without running it.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    private final Handler handler = new LooperHandler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
            handler.post(command);
    }
}
