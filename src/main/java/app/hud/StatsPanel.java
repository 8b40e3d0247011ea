/*
 * Shows seven stat values from an Effects packet as icon-and-number pairs, redrawing them from
 * each Effects event. The constructor seeds the display from the last EFFECTS packet held in the
 * packet registry, or from an empty Effects when none is stored. It then registers on the event
 * bus, and release unregisters.
 */
package app.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.Effects;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

import app.screens2.ScaleUtils;

import ui.Colors;
import widgets.TableGroup;

public class StatsPanel extends TableGroup {

    public StatsPanel(int mode) {
        super(mode, 3);

        K2(0);
        x2().B(ScaleUtils.toPixelsInt(6));
        c0();

        BasePacket packet = AppState.connection.getPacketRegistry().getPacket(PacketType.EFFECTS);
        // The cast expects the registry to hold an Effects object under PacketType.EFFECTS.
        onMessageEvent(packet != null ? (Effects) packet : new Effects());
        EventBusLogger.register2(this);
    }

    private void addStatRow(int value, UiIcon mainIcon, UiIcon darkIcon, float xOffset) {
        // The icon and number cells both get xOffset plus 3 scaled pixels. Crit's -5 gives -2,
        // damage's -2 gives 1, and life and block get 3.
        float iconPadding = ScaleUtils.toPixelsInt(3);
        float finalXPadding = xOffset + iconPadding;

        Cell cell = o2((value == 0 ? darkIcon : mainIcon).createImage(1)).O(ScaleUtils.toPixelsInt(16));
        cell.B(finalXPadding);
        // A zero value uses the light icon and the zero colour.
        o2(UiIcon.bold(String.valueOf(value), value == 0 ? Colors.statZero : Colors.statValue, 3).center())
                .T(ScaleUtils.toPixelsInt(18)).D(ScaleUtils.toPixelsInt(2))
                .F(ScaleUtils.toPixelsInt(8)).B(finalXPadding);
    }

    public void release() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(Effects evt) {
        i0();
        n2().i();
        // The seven rows run in a fixed order, life through block, and each passes its own offset.
        addStatRow(evt.hit, UiIcon.LIFE, UiIcon.LIFE_LIGHT, 0);
        addStatRow(evt.loss, UiIcon.DAMAGE, UiIcon.DAMAGE_LIGHT, -ScaleUtils.toPixelsInt(2));
        addStatRow(evt.attack, UiIcon.ACCURACY, UiIcon.ACCURACY_LIGHT, -ScaleUtils.toPixelsInt(4));
        addStatRow(evt.crit, UiIcon.STUNNING, UiIcon.STUNNING_LIGHT, -ScaleUtils.toPixelsInt(5));
        addStatRow(evt.absorbent, UiIcon.ARMOR, UiIcon.ARMOR_LIGHT, -ScaleUtils.toPixelsInt(4));
        addStatRow(evt.protection, UiIcon.DODGE, UiIcon.DODGE_LIGHT, -ScaleUtils.toPixelsInt(2));
        addStatRow(evt.block, UiIcon.BLOCK, UiIcon.BLOCK_LIGHT, 0);
        n2().i();
    }
}
