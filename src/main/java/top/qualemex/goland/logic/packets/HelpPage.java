/*
 * Help page packet with a page name and its text, both public strings.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//страница помощи
public class HelpPage extends BasePacket {

    @SerializedName("name")
    public String name;

    @SerializedName("text")
    public String text;

    public HelpPage() {
        super(PacketType.HELP_PAGE);
    }


}
