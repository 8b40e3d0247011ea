/*
 * Stack of chat screens whose back action pops the top entry and switches to the screen that is
 * then on top. It uses the entry's show and hide actions only while offsets are on. flush keeps
 * pressing back until the stack is empty, with offsets off, and then restores the previous
 * setting.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screens2.ScreenEntry;
import app.screens2.StackedScreenManager;

public class ChatActionQueue extends StackedScreenManager {

    boolean useOffsets = true;
    public void flush() {
        // Saved so that flush puts back the caller's choice instead of leaving offsets switched
        // off.
        boolean saveOffset = useOffsets;
        setUseOffsets(false);
        while (getStackSize() > 0) {
            onBackPressed();
        }
        setUseOffsets(saveOffset);
    }

    public void setUseOffsets(boolean useOffsets) {
        this.useOffsets = useOffsets;
    }

    @Override
    public void onBackPressed() {
        // Nothing happens unless a current screen exists and its canLeave allows leaving.
        if (currentScreen() != null && currentScreen().canLeave()) {
            if (getCurrent() != null) {
                if (getStackSize() > 0) {
                    ScreenEntry e = popEntry();
                    if (useOffsets) {
                        transitionTo(currentScreen(), e.showAction, e.hideAction);
                    } else {
                        transitionTo(currentScreen(), null, null);
                    }
                } else {
                    // With no entries left to pop, c1 is called on current and then current is
                    // cleared.
                    current.c1();
                    current = null;
                }
            }
        }
    }

    public ChatActionQueue() {
        getRoot().setTouchable(Touchable.childrenOnly);
    }


}
