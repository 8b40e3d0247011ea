/*
 * Builds the detail panel for one ProductEntry offered to a recipient. It holds a price header, an
 * icon and description chosen by product type, a recipient row, an optional bonus row and a
 * confirm button. Pressing the button sends a BankGetBuyback for a single unit of the offer's type
 * to userId, then flushes GameAssets.popups. The button caption depends on whether userId matches
 * the session's own user id. All shown values, including gold and the bonus countdown start, are
 * read once at construction.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import ui.Colors;
import app.ui3.GreenTextButton;
import app.ui3.Rubik12Label;
import app.item.ui.CountdownLabel;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.BankGetBuyback;
import top.qualemex.goland.logic.packets.LeftTimeSum;
import top.qualemex.goland.logic.packets.ProductEntry;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class TradeOfferPanel extends Table {

    private void sendPurchase(ProductEntry offer, long userId) {
        // Quantity is fixed at 1 whatever the offer's count, so an offer with count 5 still sends
        // a request for 1 of that type.
        ProductEntry clientOffer = new ProductEntry(offer.getProductType(), 1);
        AppState.connection.send(new BankGetBuyback(clientOffer, userId));
    }

    private CharSequence getDescription(ProductEntry offer) {
        // PLATINA and PRIMIUM have fixed texts; any other type gets an empty description while the
        // layout keeps the cell.
        switch (offer.getProductType()) {
            case PLATINA:
                return "отличное приобретение для продвинутых ценителей хороших доспехов и оружия";
            case PRIMIUM:
                return "- больше опыта и славы,\n" +
                        "- больше золота и платины,\n" +
                        "- платина в дуэлях!";
            default:
                return "";
        }
    }

    private Actor createOfferIcon(ProductEntry offer) {
        // Types without a dedicated image fall back to the shared ShopOfferButton.ICON_ID shop
        // image.
        switch (offer.getProductType()) {
            case PLATINA:
                return GameAssets.createScaledImage("shop-platina", 1);
            case PRIMIUM:
                return GameAssets.createScaledImage("shop-premium", 1);
            default:
                return GameAssets.createShopImage(ShopOfferButton.ICON_ID, 1);
        }
    }

    private Actor createOfferPriceActor(ProductEntry offer) {
        // Same branching as ShopOfferButton's content, but with TEXT_LIGHT colouring; PLATINA
        // shows the session's gold, not the offer count.
        switch (offer.getProductType()) {
            case PLATINA: {
                HorizontalGroup hg = new HorizontalGroup();
                hg.g2(false);
                hg.x2(ScaleUtils.toPixelsInt(2f));
                hg.K1(UiIcon.main("Платина", Colors.TEXT_LIGHT));
                hg.K1(UiIcon.PLATA.createImage(1));
                hg.K1(UiIcon.main(String.valueOf(AppState.connection.getSession().getLogic().getGold()), Colors.TEXT_LIGHT));
                return hg;
            }
            case PRIMIUM:
                return UiIcon.main("Премиум аккаунт", Colors.TEXT_LIGHT);
            default:
                return new Actor();
        }
    }

    public TradeOfferPanel(ProductEntry offer, LeftTimeSum leftTime, long userId, String text) {
        r2(UiIcon.MSGBACK.createNinePatchDrawable(1));
        K2(ScaleUtils.toPixelsInt(6f));
        // The price actor is wrapped so the WHITE15 background sits behind it; its cell uses a
        // fixed 32 scaled value.
        Container<Actor> label = new Container<>(createOfferPriceActor(offer));
        label.o2(UiIcon.WHITE15.createNinePatchDrawable(1));
        o2(label).r(ScaleUtils.toPixelsInt(32f)).i().j().d().f(2).K();
        Label description = new Rubik12Label(getDescription(offer), Colors.TEXT_MAIN);
        // Word wrap lets the multi-line PRIMIUM text and the long PLATINA sentence fit beside the
        // 80 scaled icon.
        description.X1(true);
        description.R1(Align.left | Align.center);
        o2(createOfferIcon(offer)).x(ScaleUtils.toPixelsInt(8f)).d().O(ScaleUtils.toPixelsInt(80f));
        o2(description).x(ScaleUtils.toPixelsInt(8f)).D(0f).i().j().K();

        Table receiverTable = new Table();
        receiverTable.r2(UiIcon.WHITE15.createNinePatchDrawable(1));
        // The recipient row shows the constructor's text argument, which TradeOfferDialog fills
        // from its receiver.
        receiverTable.o2(UiIcon.main("Получатель:", Colors.TEXT_MAIN).alignRight()).T(ScaleUtils.toPixelsInt(100f)).F(ScaleUtils.toPixelsInt(8f)).J();
        receiverTable.o2(UiIcon.main(text, Colors.TEXT_MAIN)).t().i();
        o2(receiverTable).f(2).k().v(ScaleUtils.toPixelsInt(28f)).B(ScaleUtils.toPixelsInt(4f)).K();

        // Same bonus test as ShopOfferButton, so the bonus shown on the tile and here agree for
        // the same LeftTimeSum.
        if (leftTime!=null && leftTime.leftTime - DateUtils.now()>0 && leftTime.sum>0) {
            Table hg = new Table();
            hg.o2(UiIcon.main("Бонус:", Colors.TEXT_MAIN).alignRight()).F(ScaleUtils.toPixelsInt(8f)).T(ScaleUtils.toPixelsInt(100f));
            hg.o2(UiIcon.PLATA.createImage(1)).F(ScaleUtils.toPixelsInt(2f));
            hg.o2(UiIcon.main(String.valueOf(leftTime.sum), Colors.TEXT_MAIN));
            hg.n2().i();
            hg.o2(GameAssets.createScaledImage("time.2x", 1)).F(ScaleUtils.toPixelsInt(2f));
            // Recomputes the remaining time instead of reusing the value from the test, so it can
            // be slightly smaller by the time elapsed between the two now() calls.
            hg.o2(new CountdownLabel(leftTime.leftTime - DateUtils.now()).withColor(Colors.TEXT_DIM)).T(ScaleUtils.toPixelsInt(64f)).K();
            o2(hg).f(2).k().v(ScaleUtils.toPixelsInt(28f)).B(ScaleUtils.toPixelsInt(4f)).K();
        }

        // Equal ids select the first caption, otherwise the second; for example, session id 42
        // with userId 42 picks the first.
        String caption = AppState.connection.getSession().getLogic().getUserId() == userId ? "Получить" : "Передать";
        GreenTextButton purchaseButton = new GreenTextButton(caption);
        purchaseButton.K2(ScaleUtils.toPixelsInt(8f));
        purchaseButton.g0(new ClickListener() {
            @Override
            public void l(InputEvent ev, float x, float y) {
                // Sends the request, then flushes popups; nothing here waits for or checks a
                // reply.
                sendPurchase(offer, userId);
                GameAssets.popups.flush();
                ev.b();
            }
        });
        o2(purchaseButton).d().H(ScaleUtils.toPixelsInt(4f)).f(2).p().D(ScaleUtils.toPixelsInt(8f)).F(ScaleUtils.toPixelsInt(8f)).K();
        n2().r(ScaleUtils.toPixelsInt(8f)).f(2).h();
    }
}
