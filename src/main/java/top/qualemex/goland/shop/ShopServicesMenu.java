/*
 * Builds a backed bar with a caption label and service tabs, and keeps the caption in step with
 * CategoryChangedEvent messages from the event bus. Sell and repair tabs are always present. The
 * auction tab appears only when the packet registry holds an enabled AUCTION packet, and the bank
 * tab only when GameFlow reports a pending buyback; both are checked once, at construction. The
 * constructor registers last and dispose() unregisters, so dispose() must be called to stop event
 * delivery.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.screens2.ScaleUtils;
import ui.Colors;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.AuctionPacket;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class ShopServicesMenu extends Table implements Disposable {
    /**
     * Owned tab list; dispose() releases each entry, including any conditional ones added.
     */
    private final List<CategoryButton> services = new ArrayList<>();
    Label captionLabel;

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
        for(CategoryButton b: services) {
            b.dispose();
        }
    }

    public ShopServicesMenu () {
        r2(new NinePatchDrawable(GameAssets.getNinePatch("shopMenuBack")));
        K2(0f);
        N2(ScaleUtils.toPixelsInt(5f)).O2(ScaleUtils.toPixelsInt(5f));
        x2().D(ScaleUtils.toPixelsInt(4f)).F(ScaleUtils.toPixelsInt(4f))
            .P(ScaleUtils.toPixelsInt(48f),ScaleUtils.toPixelsInt(42f));
        // Holds this fixed text until the first CategoryChangedEvent arrives.
        captionLabel = new Label("Оружие", FontStyle.SMALL_BOLD.style(Colors.TEXT_LIGHT));
        captionLabel.R1(Align.left);
        o2(captionLabel).i().t().D(ScaleUtils.toPixelsInt(3f));
        services.add(new CategoryButton("shop-sale.2x", ShopCategory.SELL));
        services.add(new CategoryButton("shop-repair.2x", ShopCategory.REPAIR));
        // The null check runs first, so the cast and the enable read only happen when the packet
        // exists; the registry is queried twice.
        if (AppState.connection.getPacketRegistry().getPacket(PacketType.AUCTION)!=null &&
                ((AuctionPacket) AppState.connection.getPacketRegistry().getPacket(PacketType.AUCTION)).enable) {
            services.add(new CategoryButton("shop-auction.2x", ShopCategory.AUCTION));
        }
        if (GameFlow.hasPendingBuyback()) {
            services.add(new CategoryButton("shop-bank.2x", ShopCategory.BANK));
        }
        for(CategoryButton b: services) {
            o2(b);
        }


        // Registered after captionLabel is created, so an event handled after this point finds the
        // label set.
        EventBusLogger.register2(this);
    }

    @Subscribe
    public void onMessageEvent(CategoryChangedEvent event) {
        // BANK appends the player name after a space, so caption C with name N shows "C N". Other
        // categories show the caption alone.
        if (event.category== ShopCategory.BANK) {
            captionLabel.V1(event.getCategory().getCaption()+" "+AppState.connection.getSession().getLogic().getPlayerName());
        } else {
            captionLabel.V1(event.getCategory().getCaption());
        }
    }
}
