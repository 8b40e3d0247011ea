/*
 * Presents a TradeOfferPanel centred between two empty cells on a BasePanel, playing the same
 * sound on open and on dispose. All four constructor arguments pass straight to the panel, with
 * receiver becoming its text. The dialog registers with the event bus in its constructor and
 * unregisters in onDispose(), so it must be disposed for delivery to stop.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.greenrobot.eventbus.Subscribe;

import app.screens2.ScaleUtils;
import ui.BasePanel;

import top.qualemex.goland.logic.packets.BankBuyback;
import top.qualemex.goland.logic.packets.LeftTimeSum;
import top.qualemex.goland.logic.packets.ProductEntry;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import app.game.SoundEffect;

public class TradeOfferDialog extends BasePanel {

    @Override
    public void onDispose() {
        SoundEffect.CHANGE.play(0.2f);
        EventBusLogger.unregister2(this);
    }

    public TradeOfferDialog(ProductEntry offer, LeftTimeSum leftTime, long userId, String receiver) {
        super(5);
        r2("black04Dot");
        SoundEffect.CHANGE.play(0.2f);
        addEmptyCell().h().K();
        // The 32 scaled value on the panel's cell is the only spacing between the panel and the
        // dialog edges.
        addCell(new TradeOfferPanel(offer, leftTime, userId, receiver)).
                p().x(ScaleUtils.toPixelsInt(32f)).K();
        addEmptyCell().h().K();
        g0(new ClickListener() {
            @Override
            public void l(InputEvent ev, float x, float y) {
                // clicks outside the panel close it
                if (!ev.h()) {
                    // GameAssets.popups.flush() is the same call TradeOfferPanel makes after
                    // sending its request.
                    GameAssets.popups.flush();
                    ev.b();
                }
            }
        });
        // Registered only after the layout is built; onDispose() is the matching unregister.
        EventBusLogger.register2(this);
    }

    @Subscribe
    public void onPacket(BankBuyback packet) {
    }
}
