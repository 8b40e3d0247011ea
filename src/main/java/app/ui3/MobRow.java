/*
 * A row for one hunter-bot mob: a button holding the mob's styled name, an optional mob image
 * beside it, and a compass marker when the compass lists the mob's monsterId. The mirrored flag,
 * fixed at construction, decides in H1 which side the button goes to and on which side the image
 * sits, with 20 scaled pixels of the row's width left outside the button for it.
 */
package app.ui3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import app.ui3.StyledLabel;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.logic.packets.HunterBotItemPacket;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class MobRow extends WidgetGroup {

    Button button;
    Image icon;
    boolean mirrored;

    public MobRow(HunterBotItemPacket mob, boolean mirrored) {
        this.mirrored = mirrored;
        button = new Button(new MobButtonStyle(1));
        button.K2(0);
        addActor(button);
        // Only imageId 0 to 13 has an image; any other id prints the packet and leaves icon null,
        // which H1 checks before placing it.
        if (mob.imageId >= 0 && mob.imageId <= 13)
            addActor(icon = GameAssets.createScaledImage("mob" + mob.imageId, 1));
        else
            System.out.println("ERROR " + mob.toString());
        StyledLabel label = new StyledLabel(FontStyle.setTagsDark(mob.name, "[#3D2100]"),
                FontStyle.BOLD, Color.e, 3);
        label.R1(Align.center);
        label.setPrefHeight(ScaleUtils.toPixelsInt(22));
        button.o2(label).T(ScaleUtils.toPixelsInt(80)).x(0);

        // Keyed on monsterId, and addCompass picks COMPASS_16 for MOB entries, so the small marker
        // appears only for a monster the compass lists.
        CompassIcon.addCompass(button, CompassItem.CompassItemType.MOB, mob.monsterId);
    }

    @Override
    protected void H1() {
        super.H1();
        button.x1(getWidth() - ScaleUtils.toPixelsInt(20), getHeight());
        // Only mirrored rows are moved to the right edge; otherwise the button keeps its current
        // position.
        if (mirrored)
            button.t1(getWidth(), 0, Align.bottomRight);
        if (icon != null) {
            float x, y;
            int align;
            // x is -10 scaled pixels when mirrored and width + 10 otherwise, y is half the height;
            // if toPixelsInt(10) is 10, a 120 × 32 row gives (-10, 16) or (130, 16).
            if (mirrored) {
                x = -ScaleUtils.toPixelsInt(10);
                y = getHeight() / 2;
                align = Align.center | Align.left;
            } else {
                x = getWidth() + ScaleUtils.toPixelsInt(10);
                y = getHeight() / 2;
                align = Align.center | Align.right;
            }
            icon.t1(x, y, align);
        }
    }

    @Override
    public float J() {
        // Both overrides return constants in scaled pixels, 32 here and 120 below, whatever the
        // content.
        return ScaleUtils.toPixelsInt(32);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(120);
    }

    public static class MobButtonStyle extends Button.ButtonStyle {
        public MobButtonStyle(int mode) {
            a = UiIcon.BACK_16.createNinePatchDrawable(mode);
            b = UiIcon.BACK_16_PRESSED.createNinePatchDrawable(mode);
            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
