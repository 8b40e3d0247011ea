/*
 * Builds an ATTACK_MONSTER packet from a location id and a monster id; its only constructor takes
 * both values, so every instance is made by the caller with them.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class AttackMonsterPacket extends BasePacket {
    @SerializedName(value = "locationId")
    int locationId;
    @SerializedName(value = "monsterId")
    int monsterId;

    public AttackMonsterPacket(int locationId, int monsterId) {
        super(PacketType.ATTACK_MONSTER);
        this.locationId = locationId;
        this.monsterId = monsterId;
    }
}
