// Stand-in for Play Core's UpdateAvailability values (not on Maven Central).
package com.google.android.play.core.install.model;

/**
 * Play Core also has UNKNOWN (0) and DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS (3), which this stub
 * does not define.
 */
public @interface UpdateAvailability {
    int UPDATE_NOT_AVAILABLE = 1;
    int UPDATE_AVAILABLE = 2;
}
