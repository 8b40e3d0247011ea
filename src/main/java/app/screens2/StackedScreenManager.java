/*
 * Keeps a history stack of ScreenEntry records on top of ScreenManager, so back navigation returns
 * to earlier screens with the transitions registered for them. Every push goes through pushEntry,
 * which also adds the screen to a set. Every removal goes through unstack, which drops the screen
 * from that set only once no entry refers to it. The set feeds isStored, resize and disposeAll, so
 * screens that are stacked but hidden are still counted, resized and disposed.
 */
package app.screens2;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

public class StackedScreenManager extends ScreenManager {
    /**
     * Holds ScreenEntry objects; the top entry's screen is what currentScreen returns.
     */
    private Stack history = new Stack();

    /**
     * Screens with at least one entry in the history.
     */
    private Set stackedScreens = new HashSet();

    /**
     * A screen pushed twice has one set entry, which stays while either of its entries is in the
     * history.
     */
    private void pushEntry(ScreenEntry entry) {
        history.add(entry);
        stackedScreens.add(entry.screen);
    }

    @Override
    public void showScreen(BaseScreen screen, boolean hideCurrent) {
        // The entry is pushed first, so currentScreen already returns the new screen during the
        // superclass call.
        this.pushEntry(new ScreenEntry(screen));
        super.showScreen(screen, hideCurrent);
    }

    /**
     * The previous entry is not popped, so a later back press still returns to the replaced
     * screen.
     */
    public void replaceScreen(BaseScreen screen) {
        placeScreen(screen);
        setCurrent(screen);
        this.pushEntry(new ScreenEntry(screen));
        screen.onShow();
    }

    public void backToScreen(String screenName) {
        if (!currentScreen().canLeave())
            return;
        if (this.hasScreen(screenName)) {
            BaseScreen screen = this.getScreen(screenName);
            ScreenEntry entry = null;
            // With history A, B, C, backToScreen for A pops and hides C, then B, stopping when A
            // is on top.
            while (screen != currentScreen()) {
                entry = popEntry();
                hide(entry.screen);
            }
            if(entry == null)
                return; // already on that screen
            // Reshows the reached screen without hiding anything and without pushing another
            // entry.
            super.showScreen(currentScreen(), false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns current screen or {@code null} if the history is empty
     */
    protected BaseScreen currentScreen() {
        return history.empty() ? null : ((ScreenEntry) history.peek()).screen;
    }

    public int getStackSize() {
        return history.size();
    }

    /**
     * The history must not be empty, since Stack.pop throws on an empty stack.
     */
    public ScreenEntry popEntry() {
        final ScreenEntry entry  = (ScreenEntry) history.pop();
        unstack(entry.screen);
        return entry;
    }

    /** Removes the screen from the set unless another of its entries is still in the history. */
    private void unstack(BaseScreen screen) {
        // Runs after the entry has left the history, so only other entries keep the screen in the
        // set.
        for (Object other : history) {
            if (((ScreenEntry) other).screen == screen) return;
        }
        stackedScreens.remove(screen);
    }

    public void pushScreen(BaseScreen screen, TemporalAction enterAction, TemporalAction leaveAction, TemporalAction showAction, TemporalAction hideAction) {
        pushScreenAnimated(screen, enterAction, leaveAction, showAction, hideAction,true);
    }

    public void pushScreenAnimated(BaseScreen screen, TemporalAction enterAction, TemporalAction leaveAction, TemporalAction showAction, TemporalAction hideAction,boolean animated) {
        // The transition starts before the push, so during it currentScreen still returns the
        // previous screen.
        super.showWithTransition(screen, enterAction, leaveAction,animated);
        this.pushEntry(new ScreenEntry(screen, enterAction, leaveAction, showAction, hideAction));
    }

    @Override
    public void onBackPressed() {
        BaseScreen screen = currentScreen();
        if (screen.canLeave()) {
            // The last entry is never popped here; the superclass handles back from the root
            // screen.
            if (history.size() > 1) {
                ScreenEntry entry = popEntry();
                // The popped entry's own show and hide actions drive the return to the new top
                // screen.
                transitionTo(currentScreen(), entry.showAction, entry.hideAction);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void disposeAll() {
        // The current screen leaves the set first, so the loop below skips it.
        stackedScreens.remove(current);

        super.disposeAll();

        for(BaseScreen screen: (Set<BaseScreen>)stackedScreens) {
            screen.onDispose();
        }
        stackedScreens.clear();
        history.clear();
    }

    @Override
    protected boolean isStored(BaseScreen screen) {
        return stackedScreens.contains(screen) || super.isStored(screen);
    }

    @Override
    public boolean goBackIfClass(Class cls) {
        if(super.goBackIfClass(cls))
            return true;

        // Stack iterates from the bottom, so the oldest matching entry is the one removed.
        Iterator it = history.iterator();
        while(it.hasNext()) {
            ScreenEntry entry  = (ScreenEntry) it.next();
            if(entry.screen.getClass() == cls) {
                it.remove();
                unstack(entry.screen);
                hide(entry.screen);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean goBackIfCurrent(BaseScreen screen) {
        if(super.goBackIfCurrent(screen))
            return true;

        // Matches by identity and removes only the first matching entry, counted from the bottom.
        Iterator it = history.iterator();
        while(it.hasNext()) {
            ScreenEntry entry  = (ScreenEntry) it.next();
            if(entry.screen == screen) {
                it.remove();
                unstack(entry.screen);
                hide(screen);
                return true;
            }
        }
        return false;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Stacked screens get the new size too, not only the one being shown.
        for(BaseScreen screen: (Set<BaseScreen>)stackedScreens) {
            screen.x1(width, height);
        }
    }

    @Override
    public void show(BaseScreen screen) {
        // Pushes before showing and always passes hideCurrent as true.
        pushEntry(new ScreenEntry(screen));
        super.showScreen(screen, true);
    }

}
