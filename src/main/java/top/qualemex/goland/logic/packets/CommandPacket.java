package top.qualemex.goland.logic.packets;

import command.Command;

public class CommandPacket extends BasePacket {
    /**
     * Carries no SerializedName annotation, unlike the fields of the other packets.
     */
    public Command command;

    public CommandPacket(Command command) {
        super(PacketType.CMD);
        this.command = command;
    }
}
