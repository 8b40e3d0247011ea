/*
 * Marks the end of initialization by posting a new Unlock event on the default EventBus; it
 * carries no fields.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import org.greenrobot.eventbus.EventBus;

public class InitFinishPacket extends BasePacket {
    public InitFinishPacket() {
        super(PacketType.INIT_FINISH);
    }

    @Override
    public void handle(GameSession session) {
        EventBus.getDefault().post(new Unlock());
    }
}
