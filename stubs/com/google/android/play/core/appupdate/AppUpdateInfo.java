// Stand-in for Play Core's AppUpdateInfo (not on Maven Central): no update is available.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    AppUpdateInfo() {
    }

    /** No update type is allowed without an update. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }
}
