// Stand-in for Play Core's AppUpdateManager (not on Maven Central). It reports that no update is
// available, so no update flow is ever started.
package j0;

import android.app.Activity;
import android.content.IntentSender;

public final class b_2 {
    b_2() {
    }

    /** getAppUpdateInfo: a finished task whose result says no update is available. */
    public i0.Task a() {
        return new i0.Task(new a_2());
    }

    /** startUpdateFlowForResult: there is no update to start, so nothing starts. */
    public boolean b(a_2 appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return false;
    }
}
