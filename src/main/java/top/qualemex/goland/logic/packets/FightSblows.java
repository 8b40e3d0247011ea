/*
 * Carries one count, which handle copies into the session logic's fight object through
 * setSblowsCount.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class FightSblows extends BasePacket {
    @SerializedName("count")
    public int count;

    public void handle(GameSession session) {
        session.getLogic().getFight().setSblowsCount(this.count);
    }

    public FightSblows() {
        super(PacketType.FIGHT_SBLOWS);
    }
}
