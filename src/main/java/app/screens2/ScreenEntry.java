package app.screens2;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Record of what we've stored on the history stack: the screen and the
 * transition actions registered with it.
 */

public class ScreenEntry
{
    BaseScreen screen;

    TemporalAction enterAction;
    TemporalAction leaveAction;

    /**
     * Used by StackedScreenManager.onBackPressed when this entry is popped.
     */
    public TemporalAction showAction;
    public TemporalAction hideAction;

    /**
     * Leaves all four transition actions null.
     */
    public ScreenEntry(BaseScreen screen) {
        this.screen = screen;
    }

    /** Use this constructor to register transition actions. */
    public ScreenEntry(BaseScreen screen, TemporalAction enterAction, TemporalAction leaveAction, TemporalAction showAction, TemporalAction hideAction) {
        this.screen = screen;
        this.enterAction = enterAction;
        this.leaveAction = leaveAction;
        this.showAction = showAction;
        this.hideAction = hideAction;
    }
}
