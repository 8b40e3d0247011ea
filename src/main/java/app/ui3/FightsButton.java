/*
 * A LabeledButton with fixed atlas names that can carry two decorations: a countdown timer group
 * and a pulsing badge icon. They share state, since timerActive decides the value passed to the
 * badge's A1 call, so showTimer, hideTimer and setBadge each re-apply it when they change things.
 * showTimer clears any previous timer through hideTimer before building a new one, and the
 * countdown removes its own group when it expires.
 */
package app.ui3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import app.item.ui.ShortCountdownLabel;
import app.screens2.ScaleUtils;
import ui.Colors;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class FightsButton extends LabeledButton {
    Image badgeImage = null;
    boolean badgeShown;
    boolean timerActive;
    Group timerGroup;

    public FightsButton() {
        super("fightsButton.2x", "fightsButtonPressed");
    }

    public void showTimer(long time) {
        // hideTimer passes true to the badge's A1, which the check just below then reverses for
        // the new timer.
        hideTimer();
        timerActive = true;
        timerGroup = new Group();
        timerGroup.x1(getWidth(), getHeight());
        addActor(timerGroup);
        if (badgeImage != null)
            badgeImage.A1(false);
        ShortCountdownLabel label = new ShortCountdownLabel(time, Colors.n, 0) {
            @Override
            protected void onExpired() {
                // Expiry only detaches the group; timerActive stays true until hideTimer or
                // another showTimer runs.
                timerGroup.remove();
            }
        };
        label.F(Color.x);
        label.setMode(0);
        label.R1(Align.center);

        Container back = new Container(label);
        back.o2(GameAssets.getDrawable("timerBack.2x"));
        back.x1(ScaleUtils.toPixelsInt(42), ScaleUtils.toPixelsInt(22));
        back.p2();
        timerGroup.addActor(back);

        Actor imageActor = UiIcon.TIME.createImage();
        timerGroup.addActor(imageActor);

        back.t1(timerGroup.getWidth() / 2, ScaleUtils.toPixelsInt(4), Align.center | Align.bottom);
        // The icon's x is read from back.getX(Align.right), so back must be placed before this
        // line; the icon then sits 2 scaled pixels inside the plate's right edge.
        imageActor.t1(back.getX(Align.right) - ScaleUtils.toPixelsInt(2), back.K0(Align.center), Align.center | Align.left);

    }

    public void setBadge(UiIcon icon) {
        // A non-null icon replaces any current badge; null fades the badge out, or drops it at
        // once while a timer is active; null with no badge does nothing.
        if (icon != null) {
            if (badgeImage != null)
                badgeImage.remove();
            badgeImage = icon.createImage();
            badgeImage.q1(Align.center | Align.top);
            addActor(badgeImage);

            badgeImage.t1(getWidth() - ScaleUtils.toPixelsInt(4), ScaleUtils.toPixelsInt(4), Align.bottomRight);
            // Fades in over 0.2s, then runs the four 0.2s scale steps twice: 0.2 + 2 × 0.8 = 1.8s
            // before the badge rests at scale 1.
            badgeImage.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f), Actions.repeat(2, Actions.sequence(
                    Actions.scaleTo(1.05f, 0.95f, 0.2f),
                    Actions.scaleTo(1.0f, 1.0f, 0.2f),
                    Actions.scaleTo(0.95f, 1.05f, 0.2f),
                    Actions.scaleTo(1.0f, 1.0f, 0.2f)))));
            badgeShown = true;

            // Passes false while a timer is shown, the same value showTimer uses, so the order of
            // setBadge and showTimer calls does not matter.
            badgeImage.A1(!timerActive);
        } else if (badgeImage != null) {
            if (timerActive)
                badgeImage.remove();
            else
                badgeImage.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.removeActor()));
            badgeImage = null;
            badgeShown = false;
        }
    }

    /**
     * With no timer group this only resets timerActive and passes true to the badge's A1.
     */
    public void hideTimer() {
        if (timerGroup != null) {
            timerGroup.remove();
        }
        timerActive = false;
        if (badgeImage != null) {
            badgeImage.A1(true);
        }
    }
}
