/*
 * Carries one long revision number. The one-argument constructor chains to this() so the packet
 * type is set first.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class Revision extends BasePacket {
    @SerializedName("revision")
    public long revision;

    public Revision() {
        super(PacketType.REVISION);
    }

    public Revision(long revision) {
        this();
        this.revision = revision;
    }
}
