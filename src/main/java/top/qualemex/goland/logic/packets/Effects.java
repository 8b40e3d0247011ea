/*
 * Snapshot of combat modifiers: fourteen integer stats, each defaulting to 0 when the payload
 * leaves them out.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class Effects extends BasePacket {
    @Override
    public boolean isEmptyParam() {
        return true;
    }

    @SerializedName("attack")
    public int attack = 0;

    @SerializedName("loss")
    public int loss = 0;

    @SerializedName("block")
    public int block = 0;

    @SerializedName("crit")
    public int crit = 0;

    @SerializedName("protection")
    public int protection = 0;

    @SerializedName("absorbent")
    public int absorbent = 0;

    @SerializedName("hit")
    public int hit = 0;

    @SerializedName("hitMax")
    public int hitMax = 0;

    /**
     * From here on the wire keys are abbreviated while the Java names are longer. Renaming a field
     * must keep its annotation value.
     */
    @SerializedName("s_atk")
    public int sAttack = 0;

    @SerializedName("s_dmg")
    public int sDamage = 0;

    @SerializedName("s_blk")
    public int sBlock = 0;

    @SerializedName("s_crt")
    public int sCrit = 0;

    @SerializedName("s_dge")
    public int sDodge = 0;

    @SerializedName("s_arm")
    public int sArmor = 0;

    public Effects() {
        super(PacketType.EFFECTS);
    }
}
