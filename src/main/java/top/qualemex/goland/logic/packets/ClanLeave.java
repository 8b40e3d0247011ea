/*
 * Clan-leave packet with one cancel flag. The no-argument form leaves cancel false, and the other
 * form sets it explicitly.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ClanLeave extends BasePacket {
    @SerializedName("cancel")
    public boolean cancel;

    public ClanLeave() {
        super(PacketType.CLAN_LEAVE);
    }

    public ClanLeave(boolean cancel) {
        super(PacketType.CLAN_LEAVE);
        this.cancel = cancel;
    }
}
