/*
 * Profile settings as four integer codes. Handling only defers to the base packet, and the class
 * answers true to isEmptyParam.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

public class ProfileConfPacket extends BasePacket {
    @SerializedName("hunter")
    public int hunter;

    @SerializedName("invite")
    public int invite;

    @SerializedName("message")
    public int message;

    @SerializedName("messagePush")
    public int messagePush;

    @Override
    public void handle(GameSession session) {
        super.handle(session);
    }

    @Override
    public boolean isEmptyParam() { return true; }

    public ProfileConfPacket() { super(PacketType.PROFILE_CONF); }
}
