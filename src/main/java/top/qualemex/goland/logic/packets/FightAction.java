/*
 * Outgoing fight move that names a blow by id. The no-argument constructor sends blowId 1, the
 * default given at its declaration.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class FightAction extends BasePacket {
    public FightAction() {
        super(PacketType.FIGHT_ACTION);
    }

    public FightAction(int blowId) {
        this();
        this.blowId = blowId;
    }

    @SerializedName("blowId")
    int blowId = 1;
}
