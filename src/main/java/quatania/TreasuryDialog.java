/*
 * Shows the clan treasury panel: the current purse, income from holdings, the daily totem fee for
 * the current level, and a field with a button that sends a contribution to the purse. The
 * constructor reads the clan and totem packets once and builds every row. Only the purse cell
 * changes later, through onPacket, which the event bus calls while the dialog is registered.
 * dispose undoes the registration made at the end of the constructor and hides the on-screen
 * keyboard the amount field may have opened.
 */
package quatania;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.Subscribe;

import app.screens2.ModeImage;
import app.screens2.ScaleUtils;
import ui.Colors;
import widgets.TableGroup;
import app.ui.text.TransferButton;
import app.ui3.RubikLabel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanChangePacket;
import top.qualemex.goland.logic.packets.ClanPacket;
import top.qualemex.goland.logic.packets.ClanPursePay;
import top.qualemex.goland.logic.packets.Totem;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.PriceLabel;

public class TreasuryDialog extends TableGroup implements Disposable {
    /**
     * Holds whichever actor currently sits in the purse cell, so onPacket can find that cell and
     * swap in a new label; it is reassigned on every swap.
     */
    Actor purseValue;
    TextField amountField;

    public TreasuryDialog(int mode, int groupId) {
        super(mode,groupId);

        final ClanPacket clan = AppState.connection.getSession().getLogic().getClan();
        final Totem totem = AppState.connection.getSession().getLogic().getTotem();

        r2(UiIcon.POTBACK.createNinePatchDrawable());

        {// title
            o2(new RubikLabel("Казна")).f(2).d()
                .H(-ScaleUtils.toPixelsInt(8*1f)).B(ScaleUtils.toPixelsInt(4*1f)).K();
        }

        {// line
            o2(new ModeImage(UiIcon.WHITE_DOT.createPatch(), 1).withTint(Colors.dim)).r(ScaleUtils.toPixelsInt(1*1f))
                .f(2).p().B(ScaleUtils.toPixelsInt(8*1f)).K();
        }
        {// purse
            o2(UiIcon.TREASURE.createImage(1));
            int purse = clan.purse;
            (purse == 0 ? o2(this.purseValue = new RubikLabel("пусто...")) : o2(this.purseValue = new PriceLabel(0,purse,Colors.value,false))).d();

            Q2();
        }
        {// line 2
            o2(new ModeImage(UiIcon.WHITE_DOT.createPatch(), 1).withTint(Colors.dim)).r(ScaleUtils.toPixelsInt(1*1f))
                .f(2).p()
                .H(ScaleUtils.toPixelsInt(8*1f)).B(ScaleUtils.toPixelsInt(8*1f)).K();
        }
        {// Доход с владений:
            o2(new RubikLabel("Доход с владений:")).F(ScaleUtils.toPixelsInt(4)).d();
            // income is a nullable Integer: null, zero or negative income all show "--", and only
            // a positive value gets a price label.
            Integer income = clan.income;
            o2(income != null && income > 0 ? new PriceLabel(0,clan.income,Colors.value,false)
                    : new RubikLabel("--", Colors.value)).d().K();
        }
        {// line 3
            o2(new ModeImage(UiIcon.WHITE_DOT.createPatch(), 1).withTint(Colors.dim)).r(ScaleUtils.toPixelsInt(1*1f))
                .f(2).p()
                .H(ScaleUtils.toPixelsInt(8*1f)).B(ScaleUtils.toPixelsInt(8*1f)).K();
        }
        {// Поддержка тотема:
            o2(new RubikLabel("Поддержка тотема:")).F(ScaleUtils.toPixelsInt(4)).d();
            int currentLevel = clan.currentLevel;
            // currentLevel is 1-based and totemFeeGold is 0-based, so level 3 reads
            // totemFeeGold[2]. Level 0 shows "--" without touching the array.
            o2(currentLevel > 0 ? new PriceLabel(0,totem.totemFeeGold[currentLevel-1],Colors.value,false)
                    : new RubikLabel("--", Colors.value)).d().K();
        }
        {// line 4
            o2(new ModeImage(UiIcon.WHITE_DOT.createPatch(), 1).withTint(Colors.dim)).r(ScaleUtils.toPixelsInt(1*1f))
                .f(2).p()
                .H(ScaleUtils.toPixelsInt(8*1f)).B(ScaleUtils.toPixelsInt(8*1f)).K();
        }
        {// Внести в казну:
            // amount field Поле ввода суммы в казну
            amountField = new TextField(null, new TextField.TextFieldStyle(FontStyle.RUBIK14.font(), Colors.value,
                new NinePatchDrawable(UiIcon.CURSOR.createPatch()),
                null,
                UiIcon.GRAd_BACK_START.createNinePatchDrawable()));

            amountField.p2("Сумма");
            amountField.a2().k= Colors.dim;

            // кнопка Перевести в казну
            TransferButton btnTreasury = new TransferButton("Перевести\nв казну");
            btnTreasury.K2(ScaleUtils.toPixelsInt(16*1f)).P2(0).M2(0);
            btnTreasury.g0(new ActorGestureListener(){
                @Override
                public void h(InputEvent e, float x, float y, int count, int button) {
                    // клик на кнопку Перевести в казну
                    try {
                        // The empty check runs on untrimmed text, so input of only spaces reaches
                        // parseInt and fails there. Text such as " 250 " is sent as 250. Letters,
                        // or numbers beyond int range, throw NumberFormatException, which the
                        // catch swallows: nothing is sent, and the typed text stays because the
                        // call after send is skipped.
                        if(!amountField.b2().isEmpty()) {
                            AppState.connection.send(new ClanPursePay(Integer.parseInt(amountField.b2().trim())));
                            amountField.u2(null);
                        }
                    }catch (Exception ex){
                        // неправильно введена сумма
                    }
                }
            });

            Q2();

            // оформление кнопки Казна
            o2(amountField).T(ScaleUtils.toPixelsInt(150*1f)).F(ScaleUtils.toPixelsInt(4*1f));
            o2(btnTreasury);

            // own subscribe
            EventBusLogger.register2(this);
        }
    }
    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    @Subscribe
    public void onPacket(ClanChangePacket packet) {
        // Only purse changes are handled, with packet.param as the new amount. A PriceLabel is
        // always used here, so a purse that drops to zero shows a zero price, not the empty text
        // used at construction.
        if (packet.type == ClanChangePacket.ClanChangeType.CLAN_PURSE.id) {
            // update purse on UI
            C2(this.purseValue)
                .setActor(this.purseValue = new PriceLabel(0,packet.param,Colors.value,false));
        }
    }
}
