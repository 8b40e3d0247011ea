/*
 * Packet of type CHARACTER_OTHER_REQUEST holding one character id, written under the JSON key id.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class CharacterOtherRequest extends BasePacket {

    @SerializedName("id")
    public long characterId;

    public CharacterOtherRequest(long characterId) {
        // Goes through the no-arg constructor to set the packet type.
        this();
        this.characterId = characterId;
    }

    public CharacterOtherRequest() {
        super(PacketType.CHARACTER_OTHER_REQUEST);
    }
}
