/*
 * Fight status packet. handle stores the whole packet on the session logic, then copies its flags
 * into the fight object. active, usePots and shieldState are always applied. The boxed
 * sblowsCount, sblow and mana are applied only when present, so an update that omits them keeps
 * the fight's earlier values.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;
import top.qualemex.goland.logic.AppState;

public class FightState extends BasePacket {
    @SerializedName("active")
    public boolean active;

    @SerializedName("usePots")
    public boolean usePots;

    @SerializedName("shieldState")
    public boolean shieldState;

    @SerializedName("shieldCount")
    public int shieldCount;

    /**
     * Boxed, so a missing key reads as null and handle skips the setter.
     */
    @SerializedName("sblow")
    public Boolean sblow;

    @SerializedName("sblowsCount")
    public Integer sblowsCount;

    @SerializedName("mana")
    public Integer mana;

    public void handle(GameSession session) {
        session.getLogic().setFightState(this);

        // From here on the fight is reached through the global AppState connection's session, not
        // the session argument. Both must lead to the same logic for the stored packet and the
        // fight flags to match.
        AppState.connection.getSession().getLogic().getFight().setActive(this.active);

        AppState.connection.getSession().getLogic().getFight().setUsePots(this.usePots);

        AppState.connection.getSession().getLogic().getFight().setShieldState(this.shieldState);

        if (sblowsCount != null)
            AppState.connection.getSession().getLogic().getFight().setSblowsCount(this.sblowsCount);
        if (sblow != null)
            AppState.connection.getSession().getLogic().getFight().setSblow(this.sblow);
        if (mana != null)
            AppState.connection.getSession().getLogic().getFight().setMana(this.mana);
    }

    public FightState() {
        super(PacketType.FIGHT_STATE);
    }
}
