package top.qualemex.goland.logic.packets;

//сообщение об ошибке логина
public class LoginError extends BasePacket {

    /**
     * Has no fields; the packet type alone signals the failure.
     */
    public LoginError() {
        super(PacketType.LOGIN_ERROR);
    }
}
