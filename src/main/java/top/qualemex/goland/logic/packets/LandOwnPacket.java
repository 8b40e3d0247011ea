/*
 * A single owned land. Handling adds it to the session's own lands only when its state is absent
 * or equals ownedState.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

public class LandOwnPacket extends BasePacket {
    @SerializedName("id")
    public int id;

    @SerializedName("day")
    public int day;

    @SerializedName("state")
    public Integer state;

    @SerializedName("attackClanId")
    public Integer attackClanId;

    @SerializedName("attackClanName")
    public String attackClanName;

    /**
     * The state value treated as owned. It is static and not final, so every instance shares it.
     */
    public static int ownedState = 3;

    @Override
    public void handle(GameSession session) {
        if (state == null) {
            session.getLogic().addOwnLand(this);
        } else if (state == ownedState) {
            session.getLogic().addOwnLand(this);
        }
    }

    public LandOwnPacket() { super(PacketType.LAND_OWN); }
}
