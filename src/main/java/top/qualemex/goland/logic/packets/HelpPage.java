package top.qualemex.goland.logic.packets;

//страница помощи
public class HelpPage extends BasePacket {

    @s0.c_2("name")
    public String name;

    @s0.c_2("text")
    public String text;

    /**
     * name and text stay null until the fields are filled in.
     */
    public HelpPage() {
        super(PacketType.HELP_PAGE);
    }


}
