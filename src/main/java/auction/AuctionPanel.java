/*
 * Rebuilds the auction table from the packet registry on construction and on every AuctionPacket
 * from the bus. A missing or disabled auction shows only a closed notice. Otherwise the item, a
 * countdown, the leader, the user's bid and one bid button per offered amount follow in rows. Each
 * button sends its bid together with the auction's state value, and dispose must be called to stop
 * bus delivery.
 */
package auction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.Subscribe;

import app.game.SoundEffect;
import app.item.ui.CountdownLabel;
import app.screens2.ScaleUtils;
import app.ui3.GreenTextButton;
import ui.Colors;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.AuctionBidPacket;
import top.qualemex.goland.logic.packets.AuctionPacket;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * The shop's auction tab: the lot of the last AUCTION packet (item, time left, leader, own bid) and
 * one button per offered bid, which sends AUCTION_BID. Each AUCTION packet rebuilds it.
 */
public class AuctionPanel extends Table implements Disposable {

    public AuctionPanel() {
        // The table is filled before the panel registers for updates.
        refresh();
        EventBusLogger.register2(this);
    }

    private void refresh() {
        i0();
        // The panel reads the registry's stored AUCTION packet rather than the bus event, so
        // onPacket's argument is never read.
        AuctionPacket auction = (AuctionPacket) AppState.connection.getPacketRegistry().getPacket(PacketType.AUCTION);
        if (auction == null || !auction.enable) {
            o2(UiIcon.main("Аукцион закрыт", Colors.TEXT_LIGHT)).K();
            return;
        }
        ThingTypePacket thing = AppState.connection.getSession().getThingType(auction.typeId);
        // An unknown typeId skips only the image and name rows; the rest still shows.
        if (thing != null) {
            o2(GameAssets.createShopImage(thing.imageId, 1)).O(ScaleUtils.toPixelsInt(80)).B(ScaleUtils.toPixelsInt(4)).K();
            o2(UiIcon.main(thing.name, Colors.TEXT_LIGHT)).B(ScaleUtils.toPixelsInt(4)).K();
        }
        // The countdown is added only while time remains: with time 1000 and now 400 it starts at
        // 600, and at or past the end the row is left out.
        if (auction.time - DateUtils.now() > 0) {
            o2(new CountdownLabel(auction.time - DateUtils.now()).withColor(Colors.TEXT_LIGHT)).B(ScaleUtils.toPixelsInt(4)).K();
        }
        if (auction.leader != null) {
            o2(UiIcon.main("Лидер: " + auction.leader.name + " [" + auction.leader.level + "] " + auction.leader.money, Colors.TEXT_LIGHT)).B(ScaleUtils.toPixelsInt(4)).K();
        }
        o2(UiIcon.main("Ваша ставка: " + auction.userBid, Colors.TEXT_LIGHT)).B(ScaleUtils.toPixelsInt(8)).K();
        if (auction.bids != null) {
            // Each listener captures its own bid and the auction's state at build time, so a tap
            // sends the values shown when the panel was last rebuilt.
            for (final int bid : auction.bids) {
                GreenTextButton bidButton = new GreenTextButton(String.valueOf(bid));
                bidButton.g0(new ClickListener() {
                    @Override
                    public void l(InputEvent event, float x, float y) {
                        SoundEffect.CLICK.play();
                        AppState.connection.send(new AuctionBidPacket(bid, auction.state));
                        event.b();
                    }
                });
                o2(bidButton).p().B(ScaleUtils.toPixelsInt(4)).K();
            }
        }
        c0();
    }

    @Subscribe
    public void onPacket(AuctionPacket packet) {
        refresh();
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }
}
