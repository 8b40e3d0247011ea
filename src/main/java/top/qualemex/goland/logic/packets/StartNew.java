/*
 * Packet with an int character id; the id constructor chains to the no-arg one to set the type.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class StartNew extends BasePacket {

    //идентификатор персонажа
    @SerializedName("characterId")
    public int characterId;

    public StartNew(int characterId) {
        this();
        this.characterId = characterId;
    }

    public StartNew() {
        super(PacketType.START_NEW);
    }
}
