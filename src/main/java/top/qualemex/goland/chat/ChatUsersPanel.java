/*
 * Shows the chat's users as a horizontally scrolling row of buttons, kept in step with bus
 * packets. A full list rebuilds the row, and events for single users add, refresh or fade out one
 * button. The actors map is the lookup shared by all three paths, so a user id resolves to the
 * same button until the next full list. Fading out hides a button without removing it, so a later
 * add for the same id fades it back in.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import ui.BasePanel;
import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.packets.ChatEvent;
import top.qualemex.goland.logic.packets.ChatUser;
import top.qualemex.goland.logic.packets.ChatUserListPacket;
import top.qualemex.goland.resources.EventBusLogger;

/**
 * Row of user buttons with at most one button per user id. It registers on the event bus when
 * built and unregisters in onDispose().
 */
public class ChatUsersPanel extends BasePanel {
    HorizontalGroup itemGroup;
    ScrollPane scrollPane;
    /**
     * Maps a user id (long) to the ChatItemButton shown for it. This lets add, update and remove
     * events find an existing button instead of creating a second one.
     */
    Map actors = new HashMap();

    /**
     * A new id gets a fresh button in the group and the map. A known id keeps its button and only
     * has its actions restarted, so repeated add events never duplicate a user.
     */
    private void addOrUpdateItem(ChatUser item) {
        if(!this.actors.containsKey(item.userId)) {
            ChatItemButton itemButton = new ChatItemButton(item);
            this.itemGroup.K1(itemButton);
            this.actors.put(item.userId, itemButton);
            // The group gets c0() after each insert and before the fade-in is queued.
            this.itemGroup.c0();
            // New buttons start fully transparent and fade in over 0.4 seconds.
            itemButton.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.alpha(1.0F, 0.4F)));
        } else {
            ChatItemButton itemButton = (ChatItemButton)this.actors.get(item.userId);
            // j0() runs before the new sequence is queued, and visible(true) undoes the hide from
            // removeItem. For example, a user who is removed and then added again fades back in
            // over 0.7 seconds.
            itemButton.j0();
            itemButton.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.visible(true), Actions.alpha(1.0F, 0.7F)));
        }

    }

    /**
     * Unknown ids are ignored. A known button stays in both the map and the group; only an action
     * is queued on it.
     */
    private void removeItem(long userId) {
        if(this.actors.containsKey(userId)) {
            ChatItemButton actor = (ChatItemButton)this.actors.get(userId);
            actor.j0();
            // Fades out over 0.7 seconds, then hides the button; it still takes its place in the
            // group.
            actor.addAction(Actions.sequence(Actions.alpha(0.0F, 0.7F), Actions.visible(false)));
        }

    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onPacket(ChatEvent packet) {
        // 0 adds or refreshes a user, 1 removes one
        switch(packet.eventId) {
            case 0:
                this.addOrUpdateItem(packet.item);
                break;
            case 1:
                // Any other eventId matches no case and is ignored.
                this.removeItem(packet.item.userId);
        }

    }

    @Subscribe
    public void onPacket(ChatUserListPacket packet) {
        // A full user list replaces the current state. The map and the group are cleared before
        // re-adding, so ids missing from the new list do not survive.
        this.actors.clear();
        this.itemGroup.i0();

        // Each user goes through addOrUpdateItem, so a list with a duplicate id still produces
        // only one button for it.
        for(ChatUser item : packet.items) {
            this.addOrUpdateItem(item);
        }

        // After the rebuild, the scroll pane gets k2(), Q2(1.0F) and X2() in that order.
        this.scrollPane.k2();
        this.scrollPane.Q2(1.0F);
        this.scrollPane.X2();
    }

    public ChatUsersPanel() {
        this.itemGroup = new HorizontalGroup();
        this.itemGroup.g2(false);
        this.itemGroup.x2(ScaleUtils.toPixelsInt(4.0F));
        this.itemGroup.A2(ScaleUtils.toPixelsInt(4.0F));
        this.itemGroup.y2();
        this.itemGroup.z2();
        this.itemGroup.u2(Align.left);
        this.itemGroup.v2();
        this.scrollPane = new ScrollPane(this.itemGroup);
        this.scrollPane.V2(false);
        this.scrollPane.U2(true, false);
        this.scrollPane.O2(false, false);
        // An empty cell is placed before the scroll pane in the layout.
        this.addEmptyCell().o().K();
        this.addCell(this.scrollPane).p();
        this.q2();
        // Registration comes last, because the packet handlers use itemGroup and scrollPane, and
        // those must exist before any event can arrive.
        EventBusLogger.register2(this);
    }
}
