/*
 * Button whose contents are all set in its constructor: a label reading ---, a magic image with
 * 0.4 written to its O().d, and a label reading 0 inside a nine-patch container, with Q2 called
 * between the parts. t() reports 47 scaled units and J() reports 92.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

import app.ui3.Rubik12Label;
import app.screens2.ScaleUtils;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;

public class ShopButton extends Button {

    public ShopButton() {
        super(new ShopButtonStyle());
        o2(new Rubik12Label("---", Colors.TEXT)).d();
        Q2();
        Actor i = GameAssets.createScaledImage("shop-magic.2x", 1);
        i.O().d = 0.4f;
        o2(i).O(ScaleUtils.toPixelsInt(26.0f)).x(ScaleUtils.toPixelsInt(4.0f));
        Q2();

        Rubik12Label arrows = new Rubik12Label("0", Colors.TEXT);
        // Neither label is kept in a field, so nothing in this class can change their text after
        // construction.
        Container arrowBackground = new Container(arrows);
        arrowBackground.o2(new ModeNinePatchDrawable(GameAssets.getNinePatch("shadowInItemBack"), 1));
        arrowBackground.x2(0.0f);

        o2(arrowBackground).O(ScaleUtils.toPixelsInt(18.0f)).x(ScaleUtils.toPixelsInt(2.0f));
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(47.0f);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(92.0f);
    }

    public static class ShopButtonStyle extends ButtonStyle {

        public ShopButtonStyle(){
            a = b = UiIcon.POTBACK_PRESSED.createNinePatchDrawable(1);
        }
    }
}
