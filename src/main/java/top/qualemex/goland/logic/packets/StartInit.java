package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import top.qualemex.goland.logic.AppState;

//первоначальная прогрузка из start
public class StartInit extends BasePacket {

    //номер расы
    @s0.c_2("race")
    public int race;

    public StartInit() {
        super(PacketType.START_INIT);
    }

    @Override
    public void handle(GameSession ctx) {
        // The race number goes to the global currentIndex, not to the session.
        AppState.currentIndex = race;
    }
}
