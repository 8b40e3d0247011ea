/*
 * Receives a thing id and, when handled, removes that thing from the logic's storage; unlike
 * StatusPacket it does not check that a logic object is attached.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class ThingRemovePacket extends BasePacket {
    @SerializedName(value = "thingId")
    public long thingId;

    public ThingRemovePacket() {
        super(PacketType.THING_REMOVE);
    }

    @Override
    public void handle(GameSession session) {
        session.getLogic().getStorage().removeItem(thingId);
    }

}
