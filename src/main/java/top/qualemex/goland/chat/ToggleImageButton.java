/*
 * Tab button that rebuilds its content whenever b3 runs. After Q1 it adds a fresh image from the
 * tab's active or passive source and sets M2 to 1 or 3 scaled pixels. Its style's drawables use
 * mode 0, so they draw only while Counter.count is 0.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.GameAssets;

public class ToggleImageButton extends Button {

    ChatTab tab;

    @Override
    public void b3(boolean isChecked) {
        super.b3(isChecked);
        Q1();
        // createImage runs on every b3 call, so each toggle gets a new image object.
        o2((isChecked ? tab.imageActive : tab.imagePassive).createImage());
        // The constructor sets M2 to 2, and that value holds until b3 first runs.
        M2(ScaleUtils.toPixelsInt(isChecked ? 1f : 3f));
    }

    public ToggleImageButton(ChatTab tab, Button.ButtonStyle buttonStyle) {
        super(buttonStyle);
        this.tab = tab;
        N2(ScaleUtils.toPixelsInt(8f)).O2(ScaleUtils.toPixelsInt(2f)).M2(ScaleUtils.toPixelsInt(2f)).P2(ScaleUtils.toPixelsInt(5f));
    }

    public static class ToggleButtonStyle extends Button.ButtonStyle {
        public ToggleButtonStyle() {
            this.a = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonMiddleOut"), 0);
            this.e = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonMiddleActive"), 0);
            this.b = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonMiddleIn"), 0);
            // k is set to minus one scaled pixel; ScaleUtils rounds it to whole pixels first.
            k = -ScaleUtils.toPixelsInt(1f);
        }
    }
}
