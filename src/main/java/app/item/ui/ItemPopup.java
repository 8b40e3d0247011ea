/*
 * Popup around an ItemPanel, for either a concrete item or, through the template constructor, a
 * ThingTypePacket with a null item. Every constructor ends in the three-argument one. Content is
 * rebuilt from scratch on each CacheUpdatedEvent. A click for which event.h() is false calls
 * screens.onBackPressed.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;
import static top.qualemex.goland.resources.GameAssets.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import events.CacheUpdatedEvent;
import org.greenrobot.eventbus.Subscribe;
import app.game.SoundEffect;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.EventBusLogger;
import ui.BasePanel;

public class ItemPopup extends BasePanel {
    ThingData item;
    ThingTypePacket itemDef;
    ActionMode mode;

    public ItemPopup(ThingData item, ActionMode mode) {
        this(item, item.thingType, mode);
    }

    @Override
    public void onDispose() {
        SoundEffect.CHANGE.play(0.1f);
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(CacheUpdatedEvent event) {
        // Clearing first keeps repeated events from stacking several ItemPanels. Empty cells sit
        // on both sides of the panel.
        content.Q1();
        addEmptyCell().h().K();
        addCell(new ItemPanel(item, itemDef, mode)).p().x(toPixelsInt(32)).K();
        addEmptyCell().h().K();
    }

    public ItemPopup(ThingTypePacket itemDef, ActionMode mode) {
        this(null, itemDef, mode);
    }

    public ItemPopup(ThingData item, ThingTypePacket itemDef, ActionMode mode) {
        super(5);
        this.item = item;
        this.itemDef = itemDef;
        this.mode = mode;
        SoundEffect.CHANGE.play(0.2f);
        r2("black04Dot");
        // Builds the first content directly, before registering, so the popup is filled even if no
        // event ever arrives.
        onMessageEvent(new CacheUpdatedEvent());
        g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!event.h()) {
                    screens.onBackPressed();
                }
            }
        });
        EventBusLogger.register2(this);
    }

}
