// Stand-in for the game's server: rankings (the top 100 and the wall of glory from its players, the
// clan ranking from the clan area's clans), each player's profile settings (ProfileConfPacket, sent
// after the login and stored whole when the client sends it back), the reports it received
// (ClaimPacket) and the help pages in markdown (HelpRequest / HelpPage).
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.qualemex.goland.logic.packets.ClaimPacket;
import top.qualemex.goland.logic.packets.ClanListRequest;
import top.qualemex.goland.logic.packets.HelpPage;
import top.qualemex.goland.logic.packets.HelpRequest;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.ProfileConfPacket;
import top.qualemex.goland.logic.packets.RatingEntry;
import top.qualemex.goland.logic.packets.TopPacket;
import top.qualemex.goland.logic.packets.TopRequestPacket;

public class RankingArea {
    final GameServer server;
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
        glory.put(1, 2);
        glory.put(103, 5);
        pages.put("index.md", "**Помощь**\nДобро пожаловать в игру!\nСм. [[Правила]] и [[Кланы]].\n---\n"
                + "[Сайт игры](http://studio.example).");
        pages.put("Правила.md", "**Правила**\nНе обманывайте других игроков.");
        pages.put("Кланы.md", "**Кланы**\nКлан создаётся с 5 уровня.");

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
            ClanArea.Clan clan = server.clans == null ? null : server.clans.clanOf(hero.id);
            entry.clan = clan == null ? null : clan.name;
            top.entries.add(entry);
        }
        return top;
    }

    /**
     * The clans of the clan area by rating: the row's userId is the clan id, head the head's name,
     * lands the lands it owns.
     */
    TopPacket clanTop(ClanListRequest request) {
        List<ClanArea.Clan> list = server.clans == null ? new ArrayList<>() : new ArrayList<>(server.clans.clans.values());
        list.sort((a, b) -> b.ratio - a.ratio);
        TopPacket top = page(list.size(), request.first, request.count);
        top.clans = true;
        for (ClanArea.Clan clan : list.subList(top.first, top.first + top.size)) {
            RatingEntry entry = new RatingEntry();
            entry.userId = clan.id;
            entry.name = clan.name;
            entry.race = race(clan.race);
            entry.value = clan.ratio;
            entry.lands = 0;
            for (ClanArea.Land land : server.clans.lands.values()) {
                if (land.owner == clan.id) entry.lands++;
            }
            entry.head = "";
            for (ClanArea.Member member : clan.members.values()) {
                Hero head = server.world.heroes.get(member.heroId);
                if (member.status == ClanArea.HEAD && head != null) entry.head = head.name;
            }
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

    /**
     * The race of a characterId (Race: 0 and 1 the first race, 5 and 6 the second).
     */
    static int race(int characterId) {
        return characterId < 5 ? 1 : 2;
    }

    boolean isOnline(int id) {
        if (server.chat != null && server.chat.online.contains(id)) return true;
        for (Client client : server.clients()) {
            if (client.hero() != null && client.hero().id == id) return true;
        }
        return false;
    }
}
