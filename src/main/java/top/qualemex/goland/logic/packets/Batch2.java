package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class Batch2 extends BasePacket {
    @SerializedName("packets")
    public String packets;

    /**
     * The packets arrive as one string and go to the connection as is.
     */
    public void handle(GameSession session) {
        session.getConnection().processBatch(this.packets);
    }

    public Batch2() {
        super(PacketType.BATCH);
    }
}
