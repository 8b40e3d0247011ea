package top.qualemex.goland.logic.packets;

//Абстрактное сообщение без типа пакета
public abstract class AbstractPacket extends BasePacket {

    protected AbstractPacket() {
        // Passes null as the packet type, so subclasses have no PacketType.
        super(null);
    }

}
