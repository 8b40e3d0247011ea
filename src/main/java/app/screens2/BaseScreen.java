package app.screens2;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * An enhanced group that serves as a screen of information.
 */
public abstract class BaseScreen extends Group {


    public BaseScreen(){
        // Base screen with default hooks.
        g2(false);
    }

    /**
     * Called to indicate that the screen should perform its cleanup code.
     */
    public void onDispose() {
    }



    /**
     * Whether the screen can be dismissed.
     *
     * @return True if allowed to be removed otherwise false
     */
    public boolean canLeave() {
        // With this default, a back press on the screen exits the application.
        return true;
    }

    /**
     * Indicates that this screen has been hidden
     */
    public void onHide() {
    }

    /**
     * Indicates that this screen has been shown/displayed
     */
    public void onShow() {
    }


    /**
     * Called each time the screen becomes current, before onShow when the screen is shown
     * directly.
     */
    public void onActivate(){
    }


}
