// Stand-in for Play Core's AppUpdateInfo (not on Maven Central): no update is available.
package j0;

public final class a_2 {
    a_2() {
    }

    /** isUpdateTypeAllowed: no update type is allowed without an update. */
    public boolean a(int appUpdateType) {
        return false;
    }

    /** updateAvailability: 1, UPDATE_NOT_AVAILABLE (2 would be UPDATE_AVAILABLE). */
    public int c() {
        return 1;
    }
}
