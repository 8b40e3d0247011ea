/*
 * Text button for one location link, captioned with the name of the location found by id through
 * getOrCreateLocation. Its nested style picks a text colour and drawables from the disabled and
 * select flags. The constructor adds a centred SmallBoldLabel with the same name and registers the
 * button with JumpMarker.
 */
package app.ui3;

import app.screens2.ScaleUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class JumpButton extends TextButton {

    public static class JumpButtonStyle extends TextButtonStyle {
        public JumpButtonStyle (boolean disabled, boolean select) {
            // Only an enabled, unselected button gets this drawable in b; a selected one gets it
            // in a instead.
            if (!select && !disabled) {
                b = GameAssets.getModeDrawable("jumpCurrent.2x", 1);
            }
            font = FontStyle.SMALL_BOLD.font();
            // Disabled is tested first, so a disabled button keeps the disabled colour even when
            // select is true.
            q = Color.valueOf(disabled ? "989800" : (select ? "FAFFBD" : "FFFF00"));
            if (select) {
                a = GameAssets.getModeDrawable("jumpCurrent.2x", 1);
            } else {
                a = GameAssets.getModeDrawable("jumpBack.2x", 1);
            }
        }
    }

    public JumpButton(int locationId, boolean disabled, boolean select) {
        super(
                AppState.connection.getSession().getLogic().getWorld().getOrCreateLocation(locationId).getName(),
                new JumpButtonStyle(disabled, select));
        N2(ScaleUtils.toPixelsInt(8));
        O2(ScaleUtils.toPixelsInt(8));
        M2(ScaleUtils.toPixelsInt(4));
        SmallBoldLabel label =
                new SmallBoldLabel(
                        AppState.connection.getSession().getLogic().getWorld()
                                .getOrCreateLocation(Integer.valueOf(locationId)).getName(),
                        disabled ? Color.E : Color.i, 2);
        JumpMarker.addLocationJump(this, locationId);
        label.R1(Align.center);
        label.X1(true);
        label.c0();
        i3(label);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(38);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(110);
    }
}
