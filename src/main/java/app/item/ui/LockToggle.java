/*
 * A clickable lock icon bound to one owned item. Each tap flips the item's lock state locally and
 * redraws the icon. It then sends the new state in a ThingLockPacket and posts an
 * InventoryChangedEvent. The icon is always rebuilt from item.isLocked(), so it mirrors the item
 * after each change.
 */
package app.item.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

import org.greenrobot.eventbus.EventBus;

import events.InventoryChangedEvent;

import app.game.SoundEffect;
import app.screens2.ScaleUtils;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingLockPacket;
import top.qualemex.goland.resources.UiIcon;

public class LockToggle extends Group {
    ThingData item;

    public LockToggle(ThingData item) {
        x1(ScaleUtils.toPixelsInt(48), ScaleUtils.toPixelsInt(48));
        this.item = item;

        // The initial icon reflects the item's state when the panel is built.
        updateLockIcon(item.isLocked());

        g0(new ActorGestureListener() {
            @Override
            public void i(InputEvent event, float x, float y, int tapCount, int button) {
                // The local flip comes first, so the redraw and the packet both use the new value.
                item.setLocked(!item.isLocked());

                updateLockIcon(item.isLocked());
                AppState.connection.send(new ThingLockPacket(item.thingId, item.isLocked()));

                EventBus.getDefault().post(new InventoryChangedEvent());

                SoundEffect.CLICK.play(0.2f);
                // Consumes the tap so it does not reach the actors beneath the toggle.
                event.b();
            }
        });
    }

    /**
     * Called at construction and after each tap; it replaces any previous icon rather than
     * stacking a new one on it.
     */
    private void updateLockIcon(boolean lockState) {
        Q1();
        Actor icon = lockState ? UiIcon.LOCK.createImage() : UiIcon.UNLOCK.createImage();
        K1(icon);
        icon.setPosition(G0() / 2.0f, u0() / 2.0f, Align.center);
    }

}
