/*
 * Shows six combat counters from an Effects packet as icon-and-number pairs, redrawing the row
 * from each Effects event on the bus. The constructor first draws from an empty Effects, so the
 * panel has content before any packet arrives, and then registers for events. refresh repeats that
 * empty-packet redraw, and release must be called to unregister. The six counters run damage,
 * accuracy, stunning, armor, dodge and block.
 */
package app.hud;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.packets.Effects;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

import app.screens2.ScaleUtils;

import ui.Colors;
import widgets.TableGroup;

public class CountersPanel extends TableGroup {

    public CountersPanel() {
        super(0, 2);
        r2(UiIcon.TOP.getDrawable());
        K2(0);
        x2().B(ScaleUtils.toPixelsInt(6));

        c0();
        onMessageEvent(new Effects());
        EventBusLogger.register2(this);
    }

    /**
     * A zero value picks the gray icon and the zero colour, so idle counters look dimmed. The
     * number's cell width comes from labelWidth, so it changes in steps as the digit count grows.
     */
    private void addCountRow(int value, UiIcon mainIcon, UiIcon darkIcon) {
        o2((value == 0 ? darkIcon : mainIcon).createImage(1)).O(ScaleUtils.toPixelsInt(16));
        o2(UiIcon.smallB(String.valueOf(value), (value == 0 ? Colors.counterZero : Colors.counterValue), 2).center()).T(labelWidth(value)).D(ScaleUtils.toPixelsInt(2)).F(ScaleUtils.toPixelsInt(8));
    }

    // Width by digit count; negative values below 1000 get extra room for the minus sign
    private float labelWidth(int value) {
        int absValue = Math.abs(value);
        float extraSpace = value < 0 ? ScaleUtils.toPixelsInt(4) : 0;
        // Example: -42 has absolute value 42, which is under 100, so the width is 14 plus 4 extra
        // scaled pixels. Both 1500 and -1500 get 28 with nothing extra.
        if (absValue < 10)
            return ScaleUtils.toPixelsInt(7) + extraSpace;
        else if (absValue < 100)
            return ScaleUtils.toPixelsInt(14) + extraSpace;
        else if (absValue < 1000)
            return ScaleUtils.toPixelsInt(21) + extraSpace;
        else
            return ScaleUtils.toPixelsInt(28);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(32);
    }

    public void refresh() {
        onMessageEvent(new Effects());
    }

    public void release() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(Effects packet) {
        i0();
        n2().i();
        // Each call pairs one packet field with its normal and gray icon. The call order fixes the
        // order in which the counters are added.
        addCountRow(packet.sDamage, UiIcon.DAMAGE, UiIcon.DAMAGE_GRAY);
        addCountRow(packet.sAttack, UiIcon.ACCURACY, UiIcon.ACCURACY_GRAY);
        addCountRow(packet.sCrit, UiIcon.STUNNING, UiIcon.STUNNING_GRAY);
        addCountRow(packet.sArmor, UiIcon.ARMOR, UiIcon.ARMOR_GRAY);
        addCountRow(packet.sDodge, UiIcon.DODGE, UiIcon.DODGE_GRAY);
        addCountRow(packet.sBlock, UiIcon.BLOCK, UiIcon.BLOCK_GRAY);
        n2().i();
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(316);
    }
}
