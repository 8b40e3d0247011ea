package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.LoginSettings;

public class Login extends BasePacket {

    //логин
    @s0.c_2("login")
    public String login;

    //пароль
    @s0.c_2("password")
    public String password;

    @s0.c_2("init")
    public boolean init;

    @s0.c_2("name")
    public String name;

    @s0.c_2("race")
    public int race;

    @s0.c_2("level")
    public int level;

    @s0.c_2("lastLogin")
    public long lastLogin;


    public Login() {
        super(PacketType.LOGIN);
    }


    @Override
    public void handle(GameSession ctx) {
        // The login is remembered even when no logic session is running.
        LoginSettings.getInstance().rememberLogin(this);
        // Name and race reach the character only while logic runs; otherwise they are not applied.
        // The session comes from AppState, not ctx.
        if (AppState.config.getSession().isLogicRunning()) {
            AppState.config.getSession().getLogic().getCharacter().name = name;
            AppState.config.getSession().getLogic().getCharacter().race = race;
        }
    }

    public Login(String login, String password) {
        this();
        this.login = login;
        this.password = password;
        // init is set to false explicitly, the same as its default.
        this.init = false;
    }
}
