package top.qualemex.goland.logic.packets;

public class DialogRequestPacket extends BasePacket {
    @s0.c_2("id")
    public long dialogId;

    @s0.c_2("fromIndex")
    int fromIndex;

    @s0.c_2("count")
    int count;

    /**
     * Asks for count entries of the dialog, starting at fromIndex.
     */
    public DialogRequestPacket(long dialogId, int fromIndex, int count) {
        super(PacketType.DIALOG_REQUEST);
        this.dialogId = dialogId;
        this.fromIndex = fromIndex;
        this.count = count;
    }
}
