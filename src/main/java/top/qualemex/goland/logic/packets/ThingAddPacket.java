/*
 * Receives one new thing with its id, type, wear flag, creation time and count. When handled, it
 * adds the packet itself to the logic's storage, but only if the session knows its typeId.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class ThingAddPacket extends BasePacket {
    @SerializedName(value = "thingId")
    public long thingId;
    @SerializedName(value = "typeId")
    public int typeId;
    @SerializedName(value = "wear")
    public boolean wear;
    @SerializedName(value = "creation")
    public long creation;
    @SerializedName(value = "count")
    public int count;

    public ThingAddPacket() {
        super(PacketType.THING_ADD);
    }

    @Override
    public void handle(GameSession session) {
        // Ignored unless session.hasThingType reports this typeId; otherwise the thing goes into
        // storage.
        if (session.hasThingType(typeId)) {
            session.getLogic().getStorage().addItem(this);
        }
    }
}
