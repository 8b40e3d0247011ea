package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import app.ui3.SmallBoldLabel;
import ui.Colors;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * Round shield button with an {@code xN} count label.
 *
 * Switches between the SB, SB_PRESSED, SB_GRAY and SB_GRAY_PRESSED icons.
 */
public class ShieldStockButton extends Button {
    /** Whether the shield is currently toggled "on" (pressed state). */
    boolean pressed;
    /** Count label re-centred in {@link #H1()} when set. */
    SmallBoldLabel countBadge;

    public ShieldStockButton() {
        super(new ShieldStockButtonStyle());
    }

    /**
     * Add an {@code xN} count label in the centre of the button.
     *
     * @param highlighted {@code true} colours a non-zero count with
     *                    {@link Colors#HIGHLIGHT}, {@code false} with
     *                    {@link Colors#ACTIVE}; "x0" always uses HIGHLIGHT
     */
    private void addCountBadge(boolean highlighted) {
        // With a limit of 0 or less, the label is always "x0" in HIGHLIGHT, whatever the count and
        // whatever the highlighted flag.
        if (AppState.connection.getSession().getLogic().getSblows() > 0) {
            int shieldCount = AppState.connection.getSession().getLogic().getFight().getStockCount();
            Color color = highlighted ? Colors.HIGHLIGHT : Colors.ACTIVE;
            // For example, a count of 3 gives "x3".
            SmallBoldLabel actor = countBadge = new SmallBoldLabel("x" + shieldCount, color, 0);
            K1(actor);
            actor.t1(G0() / 2.0F, u0() / 2.0F, Align.center);
        } else {
            SmallBoldLabel actor = countBadge = new SmallBoldLabel("x0", Colors.HIGHLIGHT, 0);
            K1(actor);
            actor.t1(G0() / 2.0F, u0() / 2.0F, Align.center);
        }
    }

    /** Normal icon when the fight state is ready and available, gray icon otherwise. */
    private void updateShieldImage() {
        UiIcon icon;
        // The icon is gray unless the fight state is both ready and available.
        if (AppState.connection.getSession().getLogic().getFight().isActive()
                && AppState.connection.getSession().getLogic().getFight().isAvailable()) {
            icon = UiIcon.SB;
        } else {
            icon = UiIcon.SB_GRAY;
        }
        o2(icon.createImage());
    }

    @Override
    protected void H1() {
        if (this.countBadge != null) {
            this.countBadge.t1(G0() / 2.0F, u0() / 2.0F, Align.center);
        }

        super.H1();
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(68.0F);
    }

    /** Show the pressed icon (or the gray one when not pressed) with a highlighted count. */
    public void showPressed(boolean isPressed) {
        Q1();
        // When not pressed, this shows SB_GRAY, not the plain SB icon.
        UiIcon icon = isPressed ? UiIcon.SB_PRESSED : UiIcon.SB_GRAY;
        o2(icon.createImage());
        b3(true);
        addCountBadge(true);
        // The flag is stored here so that refreshImage() later picks the pressed icons.
        this.pressed = isPressed;
    }

    /** Clear the pressed flag and show the idle icon and count. */
    public void resetState() {
        this.pressed = false;
        Q1();
        updateShieldImage();
        addCountBadge(false);
        b3(!AppState.connection.getSession().getLogic().getFight().isAvailable());
    }

    /** Re-render the icon for the pressed flag and {@code W2()}, then the highlighted count. */
    public void refreshImage() {
        Q1();
        UiIcon icon;
        // Four icons come from pressed × W2(). Pressed picks SB_PRESSED or SB_GRAY_PRESSED, and
        // not pressed picks SB or SB_GRAY.
        if (this.pressed) {
            icon = W2() ? UiIcon.SB_GRAY_PRESSED : UiIcon.SB_PRESSED;
        } else {
            icon = W2() ? UiIcon.SB_GRAY : UiIcon.SB;
        }
        o2(icon.createImage());
        // The count is always drawn highlighted here, unlike resetState(), which draws it
        // unhighlighted.
        addCountBadge(true);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(68.0F);
    }

    public static class ShieldStockButtonStyle extends Button.ButtonStyle {
        public ShieldStockButtonStyle() {
            this.b = new TextureRegionDrawable(GameAssets.atlas.n("circleBack"));
            this.k = -ScaleUtils.toPixelsInt(1.0F);
        }
    }
}
