package top.qualemex.goland.logic.packets;

//Добавление друзей
public class FriendRequest extends BasePacket {

    //ID добавляемого друга
    @s0.c_2("id")
    public long id;

    /**
     * The only constructor takes the id, so there is no empty instance.
     */
    public FriendRequest(long id) {
        super(PacketType.FRIEND_REQUEST);
        this.id = id;
    }
}
