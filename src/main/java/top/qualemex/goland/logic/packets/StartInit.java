package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;
import top.qualemex.goland.logic.AppState;

//первоначальная прогрузка из start
public class StartInit extends BasePacket {

    //номер расы
    @SerializedName("race")
    public int race;

    public StartInit() {
        super(PacketType.START_INIT);
    }

    @Override
    public void handle(GameSession ctx) {
        // The race number goes to the global startRace, not to the session.
        AppState.startRace = race;
    }
}
