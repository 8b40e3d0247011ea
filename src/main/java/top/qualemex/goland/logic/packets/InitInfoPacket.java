/*
 * Gathers client details to send at startup. Its field initializers read the screen size and the
 * platform name and version from libGDX, the default locale's language and the uid from
 * SessionController when the object is constructed. userAgent, email, pushToken and referrer start
 * null and are left for the caller to set.
 */
package top.qualemex.goland.logic.packets;

import com.badlogic.gdx.Gdx;
import java.util.Locale;
import com.google.gson.annotations.SerializedName;

public class InitInfoPacket extends BasePacket {
    @SerializedName(value = "userAgent")
    public String userAgent;
    @SerializedName(value = "email")
    public String email;
    @SerializedName(value = "pushToken")
    public String pushToken;
    @SerializedName(value = "referrer")
    public String referrer;
    /**
     * Gdx.graphics and Gdx.app must already be set, so this packet can be built only once the
     * libGDX application is running.
     */
    @SerializedName(value = "screenWidth")
    public int screenWidth = Gdx.graphics.getWidth();
    @SerializedName(value = "screenHeight")
    public int screenHeight = Gdx.graphics.getHeight();
    @SerializedName(value = "platform")
    public String platform = Gdx.app.getType().name();
    @SerializedName(value = "apiLevel")
    public int apiLevel = Gdx.app.getVersion();
    @SerializedName(value = "locale")
    public String locale = Locale.getDefault().getLanguage();
    @SerializedName(value = "uid")
    public String uid = top.qualemex.goland.logic.SessionController.getUid();

    public InitInfoPacket() {
        super(PacketType.INIT_INFO);
    }
}
