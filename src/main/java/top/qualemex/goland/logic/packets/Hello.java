package top.qualemex.goland.logic.packets;

//Первое сообщение
public class Hello extends BasePacket {

    /**
     * Package-private data field; this class declares no accessor for it.
     */
    @s0.c_2("data")
    String data;

    public Hello() {
        super(PacketType.HELLO);
    }

}
