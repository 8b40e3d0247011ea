/*
 * Asks for count messages of dialog dialogId, starting at fromIndex; all three values come only
 * from the constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class DialogRequestPacket extends BasePacket {
    @SerializedName("id")
    public long dialogId;

    @SerializedName("fromIndex")
    int fromIndex;

    @SerializedName("count")
    int count;

    public DialogRequestPacket(long dialogId, int fromIndex, int count) {
        super(PacketType.DIALOG_REQUEST);
        this.dialogId = dialogId;
        this.fromIndex = fromIndex;
        this.count = count;
    }
}
