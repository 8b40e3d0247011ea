/*
 * Sends the answer to a message box: the box id, the chosen button id, and the texts of any input
 * fields as MsgBoxInput entries.
 */
package top.qualemex.goland.logic.packets;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class MsgBoxActionPacket extends BasePacket {
    @SerializedName(value = "msgBoxId")
    int msgBoxId;
    @SerializedName(value = "buttonId")
    int buttonId;
    @SerializedName(value = "inputs")
    List<MsgBoxInput> inputs;

    public MsgBoxActionPacket() {
        super(PacketType.MSGBOX_ACTION);
    }

    /**
     * Takes a raw List, so nothing checks at compile time that its elements are MsgBoxInput.
     */
    public MsgBoxActionPacket(int msgBoxId, int buttonId, List inputs) {
        super(PacketType.MSGBOX_ACTION);
        this.msgBoxId = msgBoxId;
        this.buttonId = buttonId;
        this.inputs = inputs;
    }
}
