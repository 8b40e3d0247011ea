/*
 * Callback that KeyboardHeightObserver runs on the libGDX thread with height.
 */
package app.screens2;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int keyboardHeight);
}
