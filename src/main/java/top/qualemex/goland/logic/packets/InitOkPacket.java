/*
 * Handles the server's init confirmation and routes the client by path. It marks the connection as
 * logged in, sets the arena's active and visible flags, and posts a LocationEvent or FightEvent on
 * the default EventBus when that event has a subscriber. If a fight has no FightEvent subscriber
 * yet, a message box with a fight notice is queued instead.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import events.FightEvent;
import events.LocationEvent;
import app.network.GameSession;
import org.greenrobot.eventbus.EventBus;
import top.qualemex.goland.logic.AppState;

public class InitOkPacket extends BasePacket {
    @SerializedName("path")
    public String path;

    @Override
    public void handle(GameSession session) {
        // The arena is active only for Fight but visible for both Fight and FightFinish. Paths
        // match regardless of case, and a null path matches none of them.
        session.getLogic().getArenaState().setActive(isFight());
        session.getLogic().getArenaState().setVisible(isFight() || isFightFinish());
        AppState.connection.setLoggedIn(true);

        if (isLocation()) {
            if (EventBus.getDefault().hasSubscriberForEvent(LocationEvent.class)) {
                EventBus.getDefault().post(new LocationEvent());
            }
        }

        if (isFight()) {
            if (EventBus.getDefault().hasSubscriberForEvent(FightEvent.class)) {
                // Ready is reset before the event is posted, so the subscriber starts from an
                // arena that is not ready.
                session.getLogic().getArenaState().setReady(false);
                EventBus.getDefault().post(new FightEvent());
            } else {
                // nobody listens for the fight yet, so queue a message box instead
                MsgBoxPacket msgBox = new MsgBoxPacket();
                msgBox.setFightNotice(true);
                session.getLogic().getPacketQueue().enqueue(msgBox);
            }
        }
    }

    public boolean isFight() {
        return "Fight".equalsIgnoreCase(path);
    }

    public boolean isFightFinish() {
        return "FightFinish".equalsIgnoreCase(path);
    }

    public boolean isLocation() {
        return "location".equalsIgnoreCase(path);
    }

    public InitOkPacket() {
        super(PacketType.INITOK);
    }
}
