/*
 * Compact line showing durability and count for a thing template, with an optional concrete
 * ThingData. Durability appears only when durabilityMax is above 0 and is refreshed on every
 * CacheUpdatedEvent. The count from initValue is fixed at construction. The card registers on the
 * event bus in its constructor and relies on its owner to call unregister.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;
import static top.qualemex.goland.resources.GameAssets.createScaledImage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import events.CacheUpdatedEvent;
import org.greenrobot.eventbus.Subscribe;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.EventBusLogger;
import ui.Colors;
import app.ui3.Rubik12Label;

public class ItemCard extends Table {
    ThingTypePacket template;
    ThingData item;
    Rubik12Label statusLabel;

    public ItemCard(ThingTypePacket template, ThingData item) {
        this.template = template;
        this.item = item;
        if (template.durabilityMax > 0) {
            o2(createScaledImage("broken.2x", 1)).F(toPixelsInt(4));
            Color color = item == null || item.durabilityCurrent > 0 ? Colors.TEXT : Color.E;
            statusLabel = new Rubik12Label(null, color);
            statusLabel.setMode(3);
            o2(statusLabel);
            onMessageEvent(new CacheUpdatedEvent());
        }
        if (template.initValue > 0) {
            if (template.durabilityMax > 0) {
                n2().T(toPixelsInt(4));
            }
            o2(createScaledImage("count.2x", 1)).F(toPixelsInt(4));
            o2(new Rubik12Label(String.valueOf(template.initValue)));
        }
        EventBusLogger.register2(this);
    }

    public void unregister() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(CacheUpdatedEvent event) {
        // Uses the same guard as construction, so statusLabel, which exists only for durable
        // templates, is never read while null. With no item or full durability the text is just
        // the maximum, e.g. "50". Otherwise it is current over maximum, e.g. 30 of 50 gives
        // "30/50". The style's b field gets the same color choice as the constructor.
        if (template.durabilityMax > 0) {
            String text = String.valueOf(template.durabilityMax);
            if (item != null && template.durabilityMax != item.durabilityCurrent) {
                text = item.durabilityCurrent + "/" + template.durabilityMax;
            }
            statusLabel.setText(text);
            Label.LabelStyle style = statusLabel.getStyle();
            style.b = item != null && item.durabilityCurrent <= 0 ? Color.E : Colors.TEXT;
        }
    }
}
