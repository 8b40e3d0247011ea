package top.qualemex.goland.logic.packets;

import network.GameClient;
import org.greenrobot.eventbus.EventBus;

public class InitFinishPacket extends BasePacket {
    public InitFinishPacket() {
        super(PacketType.INIT_FINISH);
    }

    @Override
    public void handle(GameClient session) {
        // Only posts an Unlock event; no session state changes here.
        EventBus.getDefault().post(new Unlock());
    }
}
