// Stand-in for Play Core's AppUpdateManagerFactory (not on Maven Central).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        // The context is not used here, whereas Play Core builds its manager from it.
        return new AppUpdateManager();
    }
}
