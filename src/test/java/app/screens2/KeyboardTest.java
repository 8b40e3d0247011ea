/*
 * Reports a keyboard height to AppState.intValue, lets one frame run so the start screen lays out
 * again, and reads the LoginPanel's y for an open and a closed keyboard.
 */
package app.screens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.start.LoginPanel;

/**
 * The keyboard's height, as KeyboardHeightObserver reports it, moves the start screen's
 * login panel above the keyboard, and back when it closes.
 */
public class KeyboardTest extends GameTest {
    @Test
    public void theLoginPanelFollowsTheKeyboard() {
        startAtStartScreen();
        LoginPanel panel = find(LoginPanel.class);
        AppState.intValue.onKeyboardHeightChanged(2000);
        frames(1);
        // With a 2000-pixel keyboard the panel's y must be exactly 2000 minus 24 units converted
        // by ScaleUtils; height 0 must then bring it below that.
        assertEquals(2000 - ScaleUtils.toPixelsInt(24), panel.getY(), 0);
        AppState.intValue.onKeyboardHeightChanged(0);
        frames(1);
        assertTrue(panel.getY() < 2000 - ScaleUtils.toPixelsInt(24));
    }
}
