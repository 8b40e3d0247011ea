/*
 * Extends BasePanel with a SocialTabs overlay built from the tabs it was opened from, keeping both
 * references so onDispose can dispose the overlay and reset the original tabs. The two static
 * sizes are public and shared by every subclass and caller.
 */
package app.chat.ui;

import app.screens2.ScaleUtils;
import ui.BasePanel;
import app.ui3.SocialTab;
import app.ui3.SocialTabs;
import app.game.SoundEffect;
import top.qualemex.goland.resources.UiIcon;

public abstract class SocialOverlayPanel extends BasePanel {
    /**
     * Computed once when the class loads, so later changes to the scale do not update these sizes.
     */
    public static int CELL_HEIGHT =ScaleUtils.toPixelsInt(54);

    /**
     * Like CELL_HEIGHT, fixed when the class loads.
     */
    public static int CELL_PAD =ScaleUtils.toPixelsInt(8);
    SocialTabs fromScreen;
    SocialTabs overlayScreen;

    /**
     * Opens a SocialTabs overlay on a dimmed background. dispose closes it and returns fromScreen
     * to SocialTab.NONE.
     */
    public SocialOverlayPanel(SocialTabs fromScreen) {
        super(5);
        this.fromScreen = fromScreen;

        content.r2(UiIcon.BLACK05.createNinePatchDrawable());
        // overlayScreen is assigned inside the call so the same instance is both shown and later
        // disposed.
        content.addActor(overlayScreen = new SocialTabs(fromScreen));

        SoundEffect.CHANGE.play(0.2f);

    }

    /**
     * The change sound plays at 0.2 on close as well as on open.
     */
    @Override
    public void onDispose() {
        overlayScreen.dispose();
        fromScreen.setTab(SocialTab.NONE);
        SoundEffect.CHANGE.play(0.2f);
    }
}
