package top.qualemex.goland.logic.packets;

import java.util.List;
import s0.c_2;

public class MsgBoxActionPacket extends BasePacket {
    @c_2(value = "msgBoxId")
    int msgBoxId;
    @c_2(value = "buttonId")
    int buttonId;
    @c_2(value = "inputs")
    List<MsgBoxInput> inputs;

    public MsgBoxActionPacket() {
        super(PacketType.MSGBOX_ACTION);
    }

    /**
     * inputs is a raw List stored as List<MsgBoxInput>, so callers must pass only MsgBoxInput
     * elements.
     */
    public MsgBoxActionPacket(int msgBoxId, int buttonId, List inputs) {
        super(PacketType.MSGBOX_ACTION);
        this.msgBoxId = msgBoxId;
        this.buttonId = buttonId;
        this.inputs = inputs;
    }
}
