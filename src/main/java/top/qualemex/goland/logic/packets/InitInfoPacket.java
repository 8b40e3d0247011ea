package top.qualemex.goland.logic.packets;

import com.badlogic.gdx.Gdx;
import java.util.Locale;
import s0.c_2;

/**
 * Every device field is filled by an initializer, so values are taken when the packet is built,
 * not when it is sent.
 */
public class InitInfoPacket extends BasePacket {
    @c_2(value = "userAgent")
    public String userAgent;
    @c_2(value = "email")
    public String email;
    @c_2(value = "pushToken")
    public String pushToken;
    @c_2(value = "referrer")
    public String referrer;
    @c_2(value = "screenWidth")
    public int screenWidth = Gdx.b.a();
    @c_2(value = "screenHeight")
    public int screenHeight = Gdx.b.b();
    @c_2(value = "platform")
    public String platform = Gdx.a.f().name();
    @c_2(value = "apiLevel")
    public int apiLevel = Gdx.a.r();
    /**
     * Only the language part of the default locale is sent.
     */
    @c_2(value = "locale")
    public String locale = Locale.getDefault().getLanguage();
    /**
     * The uid is read once, at construction.
     */
    @c_2(value = "uid")
    public String uid = top.qualemex.goland.logic.SessionController.getUid();

    public InitInfoPacket() {
        super(PacketType.INIT_INFO);
    }
}
