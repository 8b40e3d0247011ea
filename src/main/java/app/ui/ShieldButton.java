package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import ui.Colors;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

/**
 * Round shield button with a count label.
 *
 * Shows one of the shieldOn, shieldOff or shieldGray icons.
 */
public class ShieldButton extends Button {
    /** Count label drawn over the icon. */
    Label labelShieldCount;

    /** Count taken by {@link #updateCount()} (sentinel {@code -1} means "not fetched yet"). */
    int shownCount = -1;

    public ShieldButton() {
        super(new ShieldButtonStyle());
        K2(ScaleUtils.toPixelsInt(2.0F));

        Image icon = GameAssets.createAtlasImage("shieldOn.2x");
        o2(icon);

        // The label shows "0" until updateCount() or a show* method sets it.
        this.labelShieldCount = new Label("0", FontStyle.SMALL_BOLD.style(Color.e));
        this.labelShieldCount.t1(ScaleUtils.toPixelsInt(18.0F), ScaleUtils.toPixelsInt(16.0F), Align.center);
        K1(this.labelShieldCount);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(70.0F);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(70.0F);
    }

    /**
     * Show the player's shield count once it is available; only the first
     * value is taken (cached in {@link #shownCount}).
     */

    public void updateCount() {
        // When shields are still null, the sentinel stays at -1 and the next call tries again.
        // Once a value is taken, later changes to the player's shields are ignored.
        if (this.shownCount == -1 && AppState.connection.getSession().getLogic().getFightState() != null) {
            this.shownCount = AppState.connection.getSession().getLogic().getFightState().shieldCount;
            this.labelShieldCount.W1(this.shownCount);
        }
    }

    /** Gray icon with the count "0". */
    public void showGrayState() {
        // None of the show* methods touch shownCount, so updateCount() still does nothing once it
        // has taken a value.
        Q1();
        o2(GameAssets.createAtlasImage("shieldGray.2x"));
        this.labelShieldCount.V1("0");
        this.labelShieldCount.F(Colors.INACTIVE);
        K1(this.labelShieldCount);
        b3(true);
    }

    /**
     * Off icon with the given count.
     *
     * @param count shield count
     */
    public void showOffState(int count) {
        Q1();
        this.labelShieldCount.W1(count);
        this.labelShieldCount.F(Colors.INACTIVE);
        o2(GameAssets.createAtlasImage("shieldOff.2x"));
        K1(this.labelShieldCount);
        b3(false);
    }

    /**
     * On icon with the given count.
     *
     * @param count shield count
     */
    public void showOnState(int count) {
        Q1();
        this.labelShieldCount.W1(count);
        this.labelShieldCount.F(Colors.ACTIVE);
        o2(GameAssets.createAtlasImage("shieldOn.2x"));
        K1(this.labelShieldCount);
        b3(false);
    }

    /** Button style with a {@code circleBack} background. */
    public static class ShieldButtonStyle extends Button.ButtonStyle {
        public ShieldButtonStyle() {
            this.b = new TextureRegionDrawable(GameAssets.atlas.n("circleBack"));
            this.k = -ScaleUtils.toPixelsInt(1.0F);
        }
    }
}
