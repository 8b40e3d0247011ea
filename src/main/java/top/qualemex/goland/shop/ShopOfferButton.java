/*
 * Builds a fixed-size shop tile for one ProductEntry. It shows an icon, a content actor chosen by
 * product type, the count, a fixed caption and, while a bonus is active, an extra bonus label. The
 * bonus test matches TradeOfferPanel: leftTime is non-null, the deadline is still in the future,
 * and sum is positive. ICON_ID is also used by TradeOfferPanel as its fallback icon.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.ScaleUtils;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.LeftTimeSum;
import top.qualemex.goland.logic.packets.ProductEntry;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ShopOfferButton extends Button {
    private Actor createOfferIcon(ProductEntry offer) {
        return GameAssets.createShopImage(ICON_ID, 4);
    }

    private Actor createOfferContent(ProductEntry offer) {
        // PRIMIUM gets a text label, and PLATINA gets a caption row with the currency icon. Any
        // other type gets an empty Actor so the cell still exists and the layout does not shift.
        switch (offer.getProductType()) {
            case PRIMIUM:
                return UiIcon.main("Премиум аккаунт");
            case PLATINA:
            {
                HorizontalGroup hg = new HorizontalGroup();
                hg.g2(false);
                hg.x2(ScaleUtils.toPixelsInt(2f));
                hg.K1(UiIcon.main("Платина"));
                hg.K1(UiIcon.PLATA.createImage(1));
                // Shows the session's gold rather than offer.getCount(); the count is shown
                // separately in the constructor.
                hg.K1(UiIcon.main(String.valueOf(AppState.connection.getSession().getLogic().getGold())));
                return hg;
            }
            default:
                return new Actor();
        }
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(81f);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(280f);
    }

    /**
     * Public so TradeOfferPanel can reuse it for product types without a dedicated image.
     */
    public static final Integer ICON_ID = 191;

    public ShopOfferButton(ProductEntry offer, LeftTimeSum leftTime) {
        super(new ShopOfferButtonStyle());
        K2(0f);
        o2(createOfferIcon(offer)).x(ScaleUtils.toPixelsInt(8f)).O(ScaleUtils.toPixelsInt(65f));
        Table vg = new Table();
        vg.o2(createOfferContent(offer)).t().B(ScaleUtils.toPixelsInt(4f)).i();
        // Prefixes the count with x, so a count of 3 reads x3.
        vg.o2(UiIcon.main("x"+ offer.getCount())).b(1).B(ScaleUtils.toPixelsInt(4f)).F(ScaleUtils.toPixelsInt(12f)).K();
        vg.o2(UiIcon.small("чек для получения\nили передачи")).t().f(2).K();
        // Checks null first because leftTime may be absent. A deadline of 500 at now 600 gives
        // -100 and no label; a sum of 0 also hides the label even before the deadline.
        if (leftTime!=null && leftTime.leftTime - DateUtils.now()>0 && leftTime.sum>0) {
            vg.o2(UiIcon.small("+бонус")).i().J().f(2).F(ScaleUtils.toPixelsInt(12f)).K();
        }
        o2(vg).o();
    }

    public static class ShopOfferButtonStyle extends ButtonStyle {
        public ShopOfferButtonStyle(){
            a = UiIcon.ITEM_BACK.createNinePatchDrawable(1);
            b = UiIcon.ITEM_BACK_PRESSED.createNinePatchDrawable(1);
            k = -ScaleUtils.toPixelsInt(1f);
        }
    };
}
