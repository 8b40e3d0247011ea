/*
 * Shows a popup panel listing the buyback entries held in the connection's BANK_BUYBACK packet,
 * under a header that names the recipient character and its level. Each entry becomes a
 * ShopOfferButton whose gesture opens a TradeOfferDialog addressed to the stored target. onPacket
 * rebuilds the list whenever a BankBuyback event arrives. Event-bus registration happens at the
 * end of the constructor and is undone only in onDispose.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import org.greenrobot.eventbus.Subscribe;

import ui.BasePanel;
import ui.Colors;
import widgets.TableGroup;

import app.hud.ScorePanel;
import app.screens2.ScaleUtils;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.BankBuyback;
import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.logic.packets.ProductEntry;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class BuybackScreen extends BasePanel {
    ScorePanel divider;
    ScrollPane scrollPane;
    Table itemTable;
    CharacterOther target;

    /**
     * Reads the packet from the registry rather than from any argument, so the list reflects
     * whatever BANK_BUYBACK packet the registry holds at call time; it only adds to itemTable and
     * never removes rows.
     */
    private void refreshItems() {
        BankBuyback packet = (BankBuyback) AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK);
        for (final ProductEntry entry: packet.buybackList) {
            ShopOfferButton offerButton = new ShopOfferButton(entry, null);
            // Uses the same 280 and 81 scaled values that ShopItemButton and PremiumButton return
            // from t() and J().
            itemTable.o2(offerButton).P(ScaleUtils.toPixelsInt(280), ScaleUtils.toPixelsInt(81)).B(ScaleUtils.toPixelsInt(4)).i().d().K();
            offerButton.g0(new ActorGestureListener() {
                @Override
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    // target is read when the gesture fires, not when the button is built, so the
                    // dialog gets the recipient id and name stored on this panel.
                    GameAssets.popups.showScreen(new TradeOfferDialog(entry, null, target.userId, target.name), false);
                    event.b();
                }
            });
        }
        // Runs after the loop, so what it adds with 32 scaled pixels comes after the last entry on
        // every rebuild.
        itemTable.n2().r(ScaleUtils.toPixelsInt(32)).K();
    }

    public static void open(CharacterOther character) {
        GameAssets.popups.showScreen(new BuybackScreen(character), false);
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
    }

    public BuybackScreen(CharacterOther character) {
        Table table;
        Table table2;

        r2("black07Dot");

        // Stored before refreshItems runs, since each entry's gesture later reads it.
        target = character;
        divider = new ScorePanel();
        itemTable = new TableGroup(0, 5);
        refreshItems();

        scrollPane = new ScrollPane(itemTable);
        scrollPane.U2(true, false);
        scrollPane.O2(false, false);

        addCell(divider).d().B(ScaleUtils.toPixelsInt(2)).r(ScaleUtils.toPixelsInt(32)).K();

        table = new Table();
        table.r2(new NinePatchDrawable(GameAssets.getNinePatch("shopMenuBack")));

        // The header row holds the recipient caption with the character's name, then the level
        // image, then the level number.
        table.o2(new Label("Получатель:   " + character.name, FontStyle.SMALL_BOLD.style(Colors.TEXT))).F(ScaleUtils.toPixelsInt(2));
        table.o2(GameAssets.createScaledImage("nameLevel.2x", 0)).F(ScaleUtils.toPixelsInt(2));
        table.o2(new Label(String.valueOf(character.level), FontStyle.SMALL_BOLD.style(Colors.TEXT))).F(ScaleUtils.toPixelsInt(4));
        table.n2().i();

        // The second bar gets no content and is added below the scroll pane with the same
        // 42-scaled-pixel value as the header.
        table2 = new Table();
        table2.r2(new NinePatchDrawable(GameAssets.getNinePatch("shopMenuBack")));

        addCell(table).r(ScaleUtils.toPixelsInt(42)).p().K();
        addCell(scrollPane).o().t().K();
        addCell(table2).r(ScaleUtils.toPixelsInt(42)).p().K();

        // Unless event.h() reports true, a gesture reaching the screen itself closes it through
        // popups.d().
        g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int pointer, int button) {
                if (! event.h()) {
                    GameAssets.popups.onBackPressed();
                }
            }
        });
        // Registers last, once itemTable exists, because onPacket rebuilds it. onDispose() must
        // be called to stop updates.
        EventBusLogger.register2(this);
    }

    /**
     * Ignores the delivered packet's contents and rebuilds from the registry; i0() runs first
     * because refreshItems only appends to itemTable.
     */
    @Subscribe
    public void onPacket(BankBuyback packet) {
        itemTable.i0();
        refreshItems();
    }
}
