/*
 * Lists the ids of worn things. The one-argument constructor stores the raw list it is given
 * without checking element types.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThingsWearedPacket extends BasePacket {
    @SerializedName("weared")
    public List<Long> wearedThingIds;

    public ThingsWearedPacket() {
        super(PacketType.THINGS_WEARED);
    }

    public ThingsWearedPacket(List wearedThingIds) {
        this();
        this.wearedThingIds = wearedThingIds;
    }
}
