package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import top.qualemex.goland.logic.AppState;

//Обновление
public class Update extends BasePacket {

    public Update() {
        super(PacketType.UPDATE);
    }

    @Override
    public void handle(GameSession ctx) {
        // The message box is shown first, then the store page opens.
        AppState.connection.send(new MsgBoxActionPacket());
        AppState.platform.openStore();
    }
}
