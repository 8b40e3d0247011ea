/*
 * Asks for a help page by name; the name is set only by the constructor.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//запрос страницы помощи
public class HelpRequest extends BasePacket {

    @SerializedName("name")
    public String name;

    public HelpRequest(String name) {
        super(PacketType.HELP_REQUEST);
        this.name = name;
    }


}
