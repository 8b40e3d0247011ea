/*
 * Greeting packet of type HELLO holding one package-private data string.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//Первое сообщение
public class Hello extends BasePacket {

    @SerializedName("data")
    String data;

    public Hello() {
        super(PacketType.HELLO);
    }

}
