/*
 * A BATCH packet whose handler hands its packets string, unparsed, to the session connection's
 * processBatch.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class BatchPacket extends BasePacket {
    @SerializedName("packets")
    public String packets;

    /**
     * The packets arrive as one string and go to the connection as is.
     */
    public void handle(GameSession session) {
        session.getConnection().processBatch(this.packets);
    }

    /**
     * Tags the packet as PacketType.BATCH.
     */
    public BatchPacket() {
        super(PacketType.BATCH);
    }
}
