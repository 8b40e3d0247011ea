// Stand-in for Play Core's OnSuccessListener (not on Maven Central).
package com.google.android.play.core.tasks;

public interface OnSuccessListener {
    /**
     * Play Core's listener is generic in the result type, but here the result arrives as Object
     * and needs a cast.
     */
    void onSuccess(Object result);
}
