/*
 * Login packet: the two-argument constructor fills the credentials with init false. On handling,
 * the packet is passed to LoginSettings.rememberLogin, and if the session logic is running, name
 * and race are copied into its config.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.LoginSettings;

public class Login extends BasePacket {

    //логин
    @SerializedName("login")
    public String login;

    //пароль
    @SerializedName("password")
    public String password;

    @SerializedName("init")
    public boolean init;

    @SerializedName("name")
    public String name;

    @SerializedName("race")
    public int race;

    @SerializedName("level")
    public int level;

    @SerializedName("lastLogin")
    public long lastLogin;


    public Login() {
        super(PacketType.LOGIN);
    }


    @Override
    public void handle(GameSession ctx) {
        LoginSettings.getInstance().rememberLogin(this);
        // Reads the global AppState connection rather than the ctx argument.
        if (AppState.connection.getSession().isLogicRunning()) {
            AppState.connection.getSession().getLogic().getConfig().name = name;
            AppState.connection.getSession().getLogic().getConfig().race = race;
        }
    }

    public Login(String login, String password) {
        this();
        this.login = login;
        this.password = password;
        this.init = false;
    }
}
