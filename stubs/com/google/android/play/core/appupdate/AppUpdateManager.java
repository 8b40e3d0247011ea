// Stand-in for Play Core's AppUpdateManager (not on Maven Central). It reports that no update is
// available, so no update flow is ever started.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public final class AppUpdateManager {
    AppUpdateManager() {
    }

    /** A finished task whose result says no update is available. */
    public Task getAppUpdateInfo() {
        return new Task(new AppUpdateInfo());
    }

    /** There is no update to start, so nothing starts. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }
}
