package top.qualemex.goland.logic.packets;

//запрос страницы помощи
public class HelpRequest extends BasePacket {

    @s0.c_2("name")
    public String name;

    /**
     * The page name is the only field sent with this request.
     */
    public HelpRequest(String name) {
        super(PacketType.HELP_REQUEST);
        this.name = name;
    }


}
