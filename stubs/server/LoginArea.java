// Stand-in for the game's server: the accounts (login, password, hero) and the start of a session -
// Login (an echo with the hero's name and race, INIT_CONF, the hero's status and character info,
// INITOK; LOGIN_ERROR on an unknown login or a wrong password), StartNew (a new hero for a guest)
// and RegisterHero (the guest's hero gets a login and a password; a MSGBOX tells the result).
package server;

import top.qualemex.goland.logic.packets.CharacterInfo;
import top.qualemex.goland.logic.packets.InitConfPacket;
import top.qualemex.goland.logic.packets.InitOkPacket;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.LoginError;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.RegisterHero;
import top.qualemex.goland.logic.packets.SignalColor;
import top.qualemex.goland.logic.packets.StartNew;
import top.qualemex.goland.logic.packets.StatusPacket;

public class LoginArea {
    /**
     * Where a new hero starts: a camp whose road leads to the village and to registration (the
     * client opens its registration form on a jump to location 0).
     */
    public static final int CAMP = 6;
    public static final int REGISTRATION = 0;

    final GameServer server;

    public LoginArea(GameServer server) {
        this.server = server;
        if (server.worldArea != null) {
            server.worldArea.place(new WorldArea.Place(CAMP, "Лагерь", "camp.jpg", 1).jump(1, 0).jump(REGISTRATION, 4));
            server.worldArea.place(new WorldArea.Place(REGISTRATION, "Регистрация", "camp.jpg", 1));
        }
        server.on(Login.class, this::login);
        server.on(StartNew.class, this::startNew);
        server.on(RegisterHero.class, this::register);
    }

    void login(Client client, Login packet) {
        Account account = server.world.accounts.get(packet.login);
        if (account == null || !account.password.equals(packet.password)) {
            client.send(new LoginError());
            return;
        }
        client.account = account;
        client.send(echo(account));
        enter(client);
    }

    /**
     * A new hero of the chosen race, not yet registered (no login); a repeated StartNew enters the
     * same hero again.
     */
    void startNew(Client client, StartNew packet) {
        if (client.hero() == null) {
            int id = 1;
            for (int used : server.world.heroes.keySet()) id = Math.max(id, used + 1);
            Hero hero = new Hero(id, "Гость");
            hero.race = packet.characterId;
            hero.locationId = server.worldArea != null ? CAMP : hero.locationId;
            server.world.heroes.put(id, hero);
            client.account = new Account(null, null, hero);
        }
        enter(client);
    }

    /**
     * Gives the client's new hero a login and a password (the hero is named after the login). A
     * MSGBOX tells the result; on success the client first gets the login to remember and INITOK.
     */
    void register(Client client, RegisterHero packet) {
        Account account = client.account;
        String error = account == null ? "Сначала создайте персонажа"
                : account.login != null ? "Персонаж уже зарегистрирован"
                : packet.login.isEmpty() || packet.password.isEmpty() ? "Введите логин и пароль"
                : server.world.accounts.containsKey(packet.login) ? "Логин уже занят" : null;
        if (error != null) {
            client.send(box(error));
            return;
        }
        account.login = packet.login;
        account.password = packet.password;
        account.hero.name = packet.name;
        server.world.add(account);
        client.send(echo(account));
        InitOkPacket ok = new InitOkPacket();
        ok.path = "location";
        client.send(ok);
        // After INITOK: the main menu it opens closes the dialogs open before it.
        client.send(box("Персонаж " + account.hero.name + " зарегистрирован"));
    }

    /**
     * The login as the client remembers it, with the hero's name, race and level.
     */
    static Login echo(Account account) {
        Login answer = new Login(account.login, account.password);
        answer.name = account.hero.name;
        answer.race = account.hero.race;
        answer.level = account.hero.level;
        return answer;
    }

    static MsgBoxPacket box(String text) {
        return WorldArea.box(0, text, false, WorldArea.button(1, "Ok", SignalColor.GREEN));
    }

    /**
     * The hero's session: INIT_CONF (the client attaches a new logic), status, character info, the
     * hero's location (WorldArea) and INITOK at the location.
     */
    void enter(Client client) {
        Hero hero = client.hero();
        InitConfPacket config = new InitConfPacket();
        config.id = hero.id;
        config.name = hero.name;
        config.race = hero.race;
        config.characterId = hero.race;
        config.timer = hero.timer;
        config.serverTime = System.currentTimeMillis();
        config.tournamentMinLevel = 5;
        client.send(config);
        client.send(status(hero));
        CharacterInfo info = new CharacterInfo();
        info.level = hero.level;
        info.name = hero.name;
        info.race = hero.race;
        client.send(info);
        // The location before INITOK, so the main menu opens on it.
        if (server.worldArea != null) server.worldArea.enter(client);
        InitOkPacket ok = new InitOkPacket();
        ok.path = "location";
        client.send(ok);
        if (server.worldArea != null) server.worldArea.ready(client);
    }

    static StatusPacket status(Hero hero) {
        StatusPacket status = new StatusPacket();
        status.level = hero.level;
        status.health = hero.health;
        status.healthMax = hero.healthMax;
        status.experience = hero.experience;
        status.experienceMax = 100 * hero.level;
        status.moneyReal = hero.moneyReal;
        status.moneyGame = hero.moneyGame;
        return status;
    }
}
