/*
 * Handler subclass that passes the chosen Looper to the platform constructor and adds no behaviour
 * of its own.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the given looper; what is posted to it runs on that looper's thread.
 */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
