// Stand-in for Play Core's AppUpdateType values (not on Maven Central).
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    /**
     * Play Core also defines FLEXIBLE as 0, but this stub defines only IMMEDIATE.
     */
    int IMMEDIATE = 1;
}
