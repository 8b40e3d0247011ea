// Stand-in for the game's server: rankings (the top 100 and the wall of glory from its players, the
// clan ranking from its clans), each player's profile settings (ProfileConfPacket, sent after the
// login and stored whole when the client sends it back), the reports it received (ClaimPacket) and
// the help pages in markdown (HelpRequest / HelpPage).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.qualemex.goland.logic.packets.ClaimPacket;
import top.qualemex.goland.logic.packets.ClanInfo;
import top.qualemex.goland.logic.packets.ClanInfoRequest;
import top.qualemex.goland.logic.packets.ClanListRequest;
import top.qualemex.goland.logic.packets.ClanUser;
import top.qualemex.goland.logic.packets.HelpPage;
import top.qualemex.goland.logic.packets.HelpRequest;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.ProfileConfPacket;
import top.qualemex.goland.logic.packets.RatingEntry;
import top.qualemex.goland.logic.packets.TopPacket;
import top.qualemex.goland.logic.packets.TopRequestPacket;

public class RankingArea {
    /**
     * A clan as the ranking and its info popup show it (race: the head's characterId).
     */
    public static class Clan {
        public int id;
        public String name;
        public int race;
        public int headId;
        public int rating;
        public int lands;
        public List<Integer> members = new ArrayList<>();

        public Clan(int id, String name, int race, int headId, int rating, int lands) {
            this.id = id;
            this.name = name;
            this.race = race;
            this.headId = headId;
            this.rating = rating;
            this.lands = lands;
            members.add(headId);
        }
    }

    final GameServer server;
    public final Map<Integer, Clan> clans = new LinkedHashMap<>();
    /**
     * Tournament wins by hero id: the wall of glory.
     */
    public final Map<Integer, Integer> glory = new HashMap<>();
    /**
     * Each player's privacy settings, by hero id (absent: all zero).
     */
    public final Map<Integer, ProfileConfPacket> settings = new HashMap<>();
    public final List<ClaimPacket> claims = new ArrayList<>();
    /**
     * Help pages in markdown by name; index.md is the first page.
     */
    public final Map<String, String> pages = new LinkedHashMap<>();

    public RankingArea(GameServer server) {
        this.server = server;
        // The clans of the chat area's players (ChatArea.RATIBOR, VELEMIR, ZABAVA).
        clans.put(1, new Clan(1, "Стражи", 5, 102, 120, 2));
        clans.put(2, new Clan(2, "Волки", 0, 101, 300, 3));
        clans.get(2).members.add(103);
        glory.put(1, 2);
        pages.put("index.md", "**Помощь**\nДобро пожаловать в игру!\nСм. [[Правила]] и [[Кланы]].\n---\n"
                + "[Сайт игры](http://studio.example)");
        pages.put("Правила.md", "**Правила**\nНе обманывайте других игроков.\nНазад: [[index]]");
        pages.put("Кланы.md", "**Кланы**\nКлан создаётся с 10 уровня.");

        // After a login the player's settings are sent: the privacy dialog edits that packet.
        @SuppressWarnings("unchecked")
        GameServer.Handler<Login> login = (GameServer.Handler<Login>) server.handlers.get(Login.class);
        if (login != null) {
            server.on(Login.class, (client, packet) -> {
                login.handle(client, packet);
                if (client.hero() != null) client.send(settings(client.hero().id));
            });
        }
        // The online list (online = true) stays with the area installed before, if any.
        @SuppressWarnings("unchecked")
        GameServer.Handler<TopRequestPacket> online = (GameServer.Handler<TopRequestPacket>) server.handlers.get(TopRequestPacket.class);
        server.on(TopRequestPacket.class, (client, packet) -> {
            if (packet.online && online != null) online.handle(client, packet);
            else client.send(top(packet));
        });
        server.on(ClanListRequest.class, (client, packet) -> client.send(clanTop(packet)));
        if (!server.handlers.containsKey(ClanInfoRequest.class)) {
            server.on(ClanInfoRequest.class, (client, packet) -> client.send(clanInfo(packet.clanId)));
        }
        server.on(ProfileConfPacket.class, (client, packet) -> settings.put(client.hero().id, packet));
        server.on(ClaimPacket.class, (client, packet) -> claims.add(packet));
        server.on(HelpRequest.class, (client, packet) -> {
            HelpPage page = new HelpPage();
            page.name = packet.name;
            page.text = pages.getOrDefault(packet.name, "Страница не найдена");
            client.send(page);
        });
    }

    public ProfileConfPacket settings(int heroId) {
        return settings.computeIfAbsent(heroId, id -> new ProfileConfPacket());
    }

    /**
     * The top 100 by level (tournament = false) or the wall of glory by wins (tournament = true),
     * from the world's players, count entries from first.
     */
    TopPacket top(TopRequestPacket request) {
        List<Hero> heroes = new ArrayList<>();
        for (Hero hero : server.world.heroes.values()) {
            if (!request.tournament || glory.getOrDefault(hero.id, 0) > 0) heroes.add(hero);
        }
        heroes.sort((a, b) -> request.tournament ? glory.get(b.id) - glory.get(a.id)
                : b.level != a.level ? b.level - a.level : b.experience - a.experience);
        TopPacket top = page(heroes.size(), request.first, request.count);
        for (Hero hero : heroes.subList(top.first, top.first + top.size)) {
            RatingEntry entry = new RatingEntry();
            entry.userId = hero.id;
            entry.name = hero.name;
            entry.race = race(hero.race);
            entry.characterId = hero.race;
            entry.online = isOnline(hero.id);
            entry.value = request.tournament ? glory.get(hero.id) : hero.level;
            entry.rank = "Уровень " + hero.level;
            entry.clan = clanOf(hero.id) == null ? null : clanOf(hero.id).name;
            top.entries.add(entry);
        }
        return top;
    }

    /**
     * The clans by rating: the row's userId is the clan id, head the head's name, lands the lands.
     */
    TopPacket clanTop(ClanListRequest request) {
        List<Clan> list = new ArrayList<>(clans.values());
        list.sort((a, b) -> b.rating - a.rating);
        TopPacket top = page(list.size(), request.first, request.count);
        top.clans = true;
        for (Clan clan : list.subList(top.first, top.first + top.size)) {
            RatingEntry entry = new RatingEntry();
            entry.userId = clan.id;
            entry.name = clan.name;
            entry.race = race(clan.race);
            entry.value = clan.rating;
            entry.lands = clan.lands;
            Hero head = server.world.heroes.get(clan.headId);
            entry.head = head == null ? "" : head.name;
            top.entries.add(entry);
        }
        return top;
    }

    static TopPacket page(int total, int first, int count) {
        TopPacket top = new TopPacket();
        top.first = Math.min(Math.max(first, 0), total);
        top.size = Math.min(count, total - top.first);
        top.entries = new ArrayList<>();
        return top;
    }

    ClanInfo clanInfo(int clanId) {
        Clan clan = clans.get(clanId);
        ClanInfo info = new ClanInfo();
        info.clanId = clanId;
        if (clan == null) return info;
        info.clanName = clan.name;
        info.race = race(clan.race);
        info.lands = clan.lands;
        info.ratio = clan.rating;
        List<Clan> list = new ArrayList<>(clans.values());
        list.sort((a, b) -> b.rating - a.rating);
        info.place = list.indexOf(clan) + 1;
        for (int id : clan.members) {
            Hero hero = server.world.heroes.get(id);
            if (hero == null) continue;
            ClanUser user = new ClanUser();
            user.id = id;
            user.name = hero.name;
            user.level = hero.level;
            user.experience = hero.experience;
            user.status = id == clan.headId ? 1 : 0;
            user.online = isOnline(id);
            info.members.add(user);
        }
        return info;
    }

    /**
     * The race of a characterId (Race: 0 and 1 the first race, 5 and 6 the second).
     */
    static int race(int characterId) {
        return characterId < 5 ? 1 : 2;
    }

    Clan clanOf(int heroId) {
        for (Clan clan : clans.values()) {
            if (clan.members.contains(heroId)) return clan;
        }
        return null;
    }

    boolean isOnline(int id) {
        if (server.chat != null && server.chat.online.contains(id)) return true;
        for (Client client : server.clients()) {
            if (client.hero() != null && client.hero().id == id) return true;
        }
        return false;
    }
}
