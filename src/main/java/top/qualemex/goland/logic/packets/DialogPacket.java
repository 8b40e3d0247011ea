package top.qualemex.goland.logic.packets;

import java.util.Collection;

/**
 * One dialog with its name, id, receiving flag and mail messages.
 */
public class DialogPacket extends BasePacket {
    @s0.c_2("name")
    public String dialogName;

    @s0.c_2("receiving")
    public boolean receiving;

    @s0.c_2("mail")
    public Collection<LastMessage> mailMessages;

    @s0.c_2("id")
    public long dialogId;

    public DialogPacket() { super(PacketType.DIALOG); }
}
