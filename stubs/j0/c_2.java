// Stand-in for Play Core's AppUpdateManagerFactory (not on Maven Central).
package j0;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    /** create */
    public static b_2 a(Context context) {
        return new b_2();
    }
}
