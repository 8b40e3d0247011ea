/*
 * Registration packet with a login, a password and a name.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class RegisterHero extends BasePacket {
    @SerializedName("login")
    public String login;

    @SerializedName("password")
    public String password;

    @SerializedName("name")
    public String name;

    /**
     * Reuses the login as the hero name, so name and login are sent equal unless name is changed
     * afterwards.
     */
    public RegisterHero(String login, String password) {
        this();
        this.name = login;
        this.login = login;
        this.password = password;

    }

    public RegisterHero() {
        super(PacketType.REGISTER_HERO);
    }
}
