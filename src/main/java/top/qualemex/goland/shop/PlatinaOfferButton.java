/*
 * Builds a fixed-size shop tile advertising platinum: an image, a caption row with the currency
 * icon and the session's current gold value, and a fixed description beneath. The gold value comes
 * from AppState.connection's session logic once, during construction, so the tile must be
 * recreated to show a changed amount. No listener is attached in this class.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class PlatinaOfferButton extends Button {
    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(81f);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(280f);
    }

    public PlatinaOfferButton () {
        super(new PlatinaButtonStyle());
        K2(0f);
        // Same image name and 8 and 65 scaled values as the platinum icon elsewhere, keeping the
        // tiles aligned.
        o2(GameAssets.createScaledImage("shop-platina", 1)).x(ScaleUtils.toPixelsInt(8f)).O(ScaleUtils.toPixelsInt(65f));

        HorizontalGroup vg = new HorizontalGroup();
        vg.g2(false);
        vg.x2(ScaleUtils.toPixelsInt(2f));
        vg.K1(UiIcon.main("Платина"));
        vg.K1(UiIcon.PLATA.createImage(1));
        // Read once here; later changes to the session's gold do not update this label.
        vg.K1(UiIcon.main(String.valueOf(AppState.connection.getSession().getLogic().getGold())));
        VerticalGroup vg2 = new VerticalGroup();
        vg2.n2(Align.left);
        vg2.K1(vg);
        // Line breaks in the literal are kept, so the description always spans three lines.
        vg2.K1(UiIcon.small("отличное приобретение для\nпродвинутых ценителей\nхороших доспехов и оружия"));
        o2(vg2).t().h();
    }

    public static class PlatinaButtonStyle extends ButtonStyle {
        public PlatinaButtonStyle(){
            a = UiIcon.ITEM_BACK.createNinePatchDrawable(1);
            b = UiIcon.ITEM_BACK_PRESSED.createNinePatchDrawable(1);
            k = -ScaleUtils.toPixelsInt(1f);
        }
    };
}
