/*
 * Builds a fixed-size shop tile whose content and tap behaviour depend on a LeftTimeSum snapshot
 * read once in the constructor. The remaining time is the stored deadline minus DateUtils.now().
 * While that is positive, the tile shows either the bonus amount with a countdown (sum above zero)
 * or only a countdown (sum zero or less), and a tap opens an info dialog. Once the time has run
 * out, it shows a refresh caption instead, and a tap sends a BankActionRefreshPacket over
 * AppState.connection. The branch is fixed at construction, so a changed LeftTimeSum needs a new
 * instance.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import ui.Colors;
import app.game.SoundEffect;
import app.dialog.QuestDialog;
import app.item.ui.CountdownLabel;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.BankActionRefreshPacket;
import top.qualemex.goland.logic.packets.LeftTimeSum;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class BonusButton extends Button {
    @Override
    public float J() {
        // Returns 81 run through ScaleUtils.toPixelsInt, the same value PlatinaOfferButton and
        // ShopOfferButton return.
        return ScaleUtils.toPixelsInt(81f);
    }

    @Override
    public float t() {
        // Returns 280 scaled the same way, matching the other offer tiles in this package.
        return ScaleUtils.toPixelsInt(280f);
    }

    public BonusButton(LeftTimeSum leftTime) {
        super(new BonusButtonStyle());
        K2(0f);
        Cell<VerticalGroup> ttl;
        // The value is a remaining duration, not a deadline. For example, leftTime 1000 at now 400
        // gives 600 and takes the countdown branch, while now 1000 or later gives 0 or less and
        // takes the refresh branch.
        long timeleft = leftTime.leftTime - DateUtils.now();
        o2(GameAssets.createScaledImage("shop-bonus", 1)).x(ScaleUtils.toPixelsInt(8f)).O(ScaleUtils.toPixelsInt(65f));
        ActorGestureListener listener;
        if (timeleft > 0) {
            // A positive sum shows the amount with its caption. A sum of zero or below shows only
            // the wait-for-next-bonus countdown.
            if (leftTime.sum>0) {
                HorizontalGroup hg = new HorizontalGroup();
                hg.g2(false);
                hg.x2(ScaleUtils.toPixelsInt(2f));
                hg.K1(UiIcon.main("Платина"));
                hg.K1(UiIcon.PLATA.createImage(1));
                hg.K1(UiIcon.main(String.valueOf(leftTime.sum)));

                Label s = UiIcon.small("приятное дополнение к\nлюбому чеку");
                s.R1(Align.center);
                VerticalGroup vg = new VerticalGroup();
                vg.s2(ScaleUtils.toPixelsInt(2f));
                vg.n2(Align.center);
                vg.K1(hg);
                vg.K1(s);
                // CountdownLabel receives the duration computed above, not the absolute deadline,
                // so both branches count down from the same value.
                vg.K1(new CountdownLabel(timeleft).withColor(Colors.TEXT_ACCENT));
                ttl = o2(vg);
            } else {
                VerticalGroup vg = new VerticalGroup();
                vg.n2(Align.center);
                vg.K1(UiIcon.small("новый бонус через"));
                vg.K1(new CountdownLabel(timeleft).withColor(Colors.TEXT_ACCENT));
                ttl = o2(vg);
            }
            // Both inner branches assign ttl, which is why this single call can style whichever
            // vertical group was placed.
            ttl.d().h().F(ScaleUtils.toPixelsInt(8f));
            listener = new ActorGestureListener() {
                @Override
                public void h(InputEvent event, float x, float y, int count, int button) {
                    SoundEffect.BUTTON.play(0.2f);
                    QuestDialog.showInfo(-1, "<b>Получите бонус!</b><br><br>" +
                            "Вам зачислится указанная сумма платины при обмене любого чека. " +
                            "Чек можно приобрести в магазине либо получить от другого игрока.");
                    // The info dialog is shown before the event is handled here; nothing is sent
                    // to the server on this path.
                    event.b();
                }
            };
        } else {
            // Expired branch: no countdown or amount is shown, only the refresh caption.
            o2(UiIcon.main("Обновить бонус")).h().F(ScaleUtils.toPixelsInt(8f));
            listener = new ActorGestureListener() {
                @Override
                public void h(InputEvent event, float x, float y, int count, int button) {
                    SoundEffect.UPGRADE.play(0.3f);
                    // Only the request is sent; the tile is not altered here and keeps its refresh
                    // caption until replaced.
                    AppState.connection.send(new BankActionRefreshPacket());
                }
            };

        }

        // Every path above assigns listener exactly once, so it is never null when passed here.
        g0(listener);
    }

    /**
     * Its fields are filled from the ITEM_BACK and ITEM_BACK_PRESSED nine-patches and a negative
     * one-pixel scaled value, identical to the styles of the other two offer tiles.
     */
    public static class BonusButtonStyle extends ButtonStyle {
        public BonusButtonStyle(){
            a = UiIcon.ITEM_BACK.createNinePatchDrawable(1);
            b = UiIcon.ITEM_BACK_PRESSED.createNinePatchDrawable(1);
            k = -ScaleUtils.toPixelsInt(1f);
        }
    };
}
