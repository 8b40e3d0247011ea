// Stand-in for the game's server: the clans - members with their ranks, the treasury, the totem,
// captured lands, invitations and land battles - and their packets: ClanCreatePacket, ClanLeave,
// ClanPursePay, ClanTotemBuy, ClanInvite, ClanAssignPacket, ClanInfoRequest, ClanFightsRequestPacket,
// LandRequest and LandActionPacket; after a login the hero's clan (or the terms to found one).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.CharacterSummary;
import top.qualemex.goland.logic.packets.ClanAssignPacket;
import top.qualemex.goland.logic.packets.ClanChangePacket;
import top.qualemex.goland.logic.packets.ClanChangePacket.ClanChangeType;
import top.qualemex.goland.logic.packets.ClanCreatePacket;
import top.qualemex.goland.logic.packets.ClanCreateResultPacket;
import top.qualemex.goland.logic.packets.ClanDataPacket;
import top.qualemex.goland.logic.packets.ClanFightsPacket;
import top.qualemex.goland.logic.packets.ClanFightsRequestPacket;
import top.qualemex.goland.logic.packets.ClanInfo;
import top.qualemex.goland.logic.packets.ClanInfoRequest;
import top.qualemex.goland.logic.packets.ClanInvite;
import top.qualemex.goland.logic.packets.ClanLeave;
import top.qualemex.goland.logic.packets.ClanPacket;
import top.qualemex.goland.logic.packets.ClanPursePay;
import top.qualemex.goland.logic.packets.ClanTotemBuy;
import top.qualemex.goland.logic.packets.ClanUser;
import top.qualemex.goland.logic.packets.ClanUserList;
import top.qualemex.goland.logic.packets.FightInfo;
import top.qualemex.goland.logic.packets.LandActionPacket;
import top.qualemex.goland.logic.packets.LandListPacket;
import top.qualemex.goland.logic.packets.LandOwnListPacket;
import top.qualemex.goland.logic.packets.LandOwnPacket;
import top.qualemex.goland.logic.packets.LandPacket;
import top.qualemex.goland.logic.packets.LandRequest;
import top.qualemex.goland.logic.packets.LocationName;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.logic.packets.Totem;

public class ClanArea {
    /**
     * Ranks (ClanChangeType ids): head, master ("десятник"), member.
     */
    public static final int HEAD = 1, MASTER = 2, MEMBER = 3;
    /**
     * The clans of the world: the hero's "Стражи" (7: the hero heads it, Ratibor is a master,
     * Zabava a member; it holds the swamp) and Velemir's "Вороны" (8). Dobrynya (201) has no clan.
     */
    public static final int GUARDS = 7, RAVENS = 8, DOBRYNYA = 201;
    /**
     * Founding a clan: the level it takes (joining: JOIN_LEVEL) and its price in platina.
     */
    public static final int CREATE_LEVEL = 5, JOIN_LEVEL = 3, CREATE_COST = 10;
    /**
     * The totem's levels: their thing types, rating shares, prices and daily upkeep (treasury).
     */
    public static final int[] TOTEM_TYPES = {901, 902, 903};
    public static final int[] TOTEM_RATIO = {100, 200, 300};
    public static final int[] TOTEM_COST = {1000, 3000, 6000};
    public static final int[] TOTEM_FEE = {10, 30, 60};
    /**
     * Lands that can be captured (location ids of WorldArea): the forest and the swamp.
     */
    public static final int FOREST = 2, SWAMP = 5;

    public static class Member {
        public final int heroId;
        public int status = MEMBER;
        public boolean selected;
        public int ratio;
        public long leaveTime;

        Member(int heroId, int status, int ratio) {
            this.heroId = heroId;
            this.status = status;
            this.ratio = ratio;
        }
    }

    public static class Clan {
        public final int id;
        public final String name;
        public int race;
        public int purse;
        public int totem;
        public int income;
        public int ratio;
        public final Map<Integer, Member> members = new LinkedHashMap<>();
        /**
         * Heroes invited to the clan.
         */
        public final Set<Integer> invited = new LinkedHashSet<>();
        public final List<FightInfo> fights = new ArrayList<>();

        Clan(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * One land: its owner (0 none), its battle state (LandPacket.state: 1 registration, 2
     * selection, 3 waiting for capture, 4 attack and defence, 5 capture, 0 over), the next
     * event's time, the awards of the owning clan and its members, and who registered.
     */
    public static class Land {
        public final int id;
        public int owner;
        public int state = 1;
        public long time;
        public int awardClan;
        public int awardHero;
        public final List<Integer> registered = new ArrayList<>();

        Land(int id, int owner, int awardClan, int awardHero) {
            this.id = id;
            this.owner = owner;
            this.awardClan = awardClan;
            this.awardHero = awardHero;
            this.time = System.currentTimeMillis() + 3600000L;
        }
    }

    final GameServer server;
    public final Map<Integer, Clan> clans = new LinkedHashMap<>();
    public final Map<Integer, Land> lands = new LinkedHashMap<>();
    /**
     * The land each client looked at last (LandRequest); LandActionPacket acts on it.
     */
    final Map<Client, Integer> viewed = new LinkedHashMap<>();
    int nextClanId = 100;

    public ClanArea(GameServer server) {
        this.server = server;
        hero(101, "Ратибор", 7);
        hero(102, "Велемир", 3);
        hero(103, "Забава", 9);
        hero(DOBRYNYA, "Добрыня", 6);
        Clan guards = clan(GUARDS, "Стражи");
        guards.purse = 5000;
        guards.totem = 1;
        guards.income = 120;
        guards.ratio = 900;
        join(guards, 1, HEAD, 300);
        join(guards, 101, MASTER, 400);
        join(guards, 103, MEMBER, 200);
        FightInfo fight = new FightInfo();
        fight.fightId = 77;
        fight.heroLeftName = "Ратибор";
        fight.leftHits = 40;
        fight.leftMaxHits = 70;
        fight.heroRightName = "Разбойник";
        fight.rightHits = 25;
        fight.rightMaxHits = 50;
        guards.fights.add(fight);
        Clan ravens = clan(RAVENS, "Вороны");
        ravens.race = 5;
        ravens.ratio = 400;
        join(ravens, 102, HEAD, 400);
        lands.put(FOREST, new Land(FOREST, 0, 50, 5));
        lands.put(SWAMP, new Land(SWAMP, GUARDS, 80, 10));

        // After a login the hero's clan is sent; this wraps the login handler installed before.
        @SuppressWarnings("unchecked")
        GameServer.Handler<Login> login = (GameServer.Handler<Login>) server.handlers.get(Login.class);
        if (login != null) {
            server.on(Login.class, (client, packet) -> {
                login.handle(client, packet);
                if (client.hero() != null) enter(client);
            });
        }
        server.on(ClanCreatePacket.class, this::create);
        server.on(ClanLeave.class, this::leave);
        server.on(ClanPursePay.class, this::pay);
        server.on(ClanTotemBuy.class, (client, packet) -> buyTotem(client));
        server.on(ClanInvite.class, this::invite);
        server.on(ClanAssignPacket.class, this::assign);
        server.on(ClanInfoRequest.class, (client, packet) -> client.send(info(clans.get(packet.clanId))));
        server.on(ClanFightsRequestPacket.class, this::fights);
        server.on(LandRequest.class, this::land);
        server.on(LandActionPacket.class, this::landAction);
    }

    Hero hero(int id, String name, int level) {
        Hero hero = server.world.heroes.get(id);
        if (hero == null) {
            hero = new Hero(id, name);
            hero.level = level;
            server.world.heroes.put(id, hero);
        }
        return hero;
    }

    Clan clan(int id, String name) {
        Clan clan = new Clan(id, name);
        clans.put(id, clan);
        return clan;
    }

    /**
     * Puts the hero into the clan with the rank (out of any clan he was in).
     */
    public Member join(Clan clan, int heroId, int status, int ratio) {
        remove(heroId);
        Member member = new Member(heroId, status, ratio);
        clan.members.put(heroId, member);
        return member;
    }

    /**
     * Takes the hero out of his clan; false when he had none.
     */
    public boolean remove(int heroId) {
        Clan clan = clanOf(heroId);
        if (clan == null) return false;
        clan.members.remove(heroId);
        return true;
    }

    /**
     * The hero's clan, or null.
     */
    public Clan clanOf(int heroId) {
        for (Clan clan : clans.values()) {
            if (clan.members.containsKey(heroId)) return clan;
        }
        return null;
    }

    Member member(int heroId) {
        Clan clan = clanOf(heroId);
        return clan == null ? null : clan.members.get(heroId);
    }

    boolean isOnline(int heroId) {
        if (server.chat != null && server.chat.online.contains(heroId)) return true;
        for (Client client : server.clients()) {
            if (client.hero() != null && client.hero().id == heroId) return true;
        }
        return false;
    }

    /**
     * Sends the packet to the clan's members that are connected.
     */
    void toClan(Clan clan, BasePacket packet) {
        for (Client client : server.clients()) {
            if (client.hero() != null && clan.members.containsKey(client.hero().id)) client.send(packet);
        }
    }

    Client clientOf(int heroId) {
        for (Client client : server.clients()) {
            if (client.hero() != null && client.hero().id == heroId) return client;
        }
        return null;
    }

    // ---- the session

    /**
     * The totem's thing types and levels, then the hero's clan, members and lands - or, without a
     * clan, the terms to found one.
     */
    public void enter(Client client) {
        for (int level = 0; level < TOTEM_TYPES.length; level++) {
            client.send(totemType(level));
        }
        Totem totem = new Totem();
        totem.types = TOTEM_TYPES;
        totem.ratio = TOTEM_RATIO;
        totem.totemCostGold = TOTEM_COST;
        totem.totemFeeGold = TOTEM_FEE;
        client.send(totem);
        sendClan(client);
    }

    ThingTypePacket totemType(int level) {
        ThingTypePacket thing = new ThingTypePacket();
        thing.typeId = TOTEM_TYPES[level];
        thing.imageId = 13;
        thing.imageFightId = 13;
        thing.name = "Тотем " + (level + 1) + " уровня";
        thing.description = "Тотем клана даёт бонусы всем его воинам";
        thing.level = level + 1;
        thing.cost = new int[] {0, 0};
        thing.effects = new String[0];
        thing.bonusHitMax = 5 * (level + 1);
        thing.bonusLosses = 2 * (level + 1);
        thing.bonusAttack = level + 1;
        thing.bonusProtection = level + 1;
        return thing;
    }

    void sendClan(Client client) {
        Hero hero = client.hero();
        Clan clan = clanOf(hero.id);
        if (clan == null) {
            ClanDataPacket data = new ClanDataPacket();
            data.createLevel = CREATE_LEVEL;
            data.joinLevel = JOIN_LEVEL;
            data.createCost = CREATE_COST;
            data.canCreate = hero.level >= CREATE_LEVEL;
            data.canJoin = hero.level >= JOIN_LEVEL;
            client.send(data);
            LandOwnListPacket none = new LandOwnListPacket();
            none.landOwnList = new ArrayList<>();
            client.send(none);
            return;
        }
        client.send(clanPacket(clan, clan.members.get(hero.id)));
        client.send(users(clan));
        LandOwnListPacket own = new LandOwnListPacket();
        own.landOwnList = new ArrayList<>();
        for (Land land : lands.values()) {
            if (land.owner != clan.id) continue;
            client.send(name(land));
            LandOwnPacket entry = new LandOwnPacket();
            entry.id = land.id;
            entry.day = 1;
            own.landOwnList.add(entry);
        }
        client.send(own);
    }

    ClanPacket clanPacket(Clan clan, Member member) {
        ClanPacket packet = new ClanPacket();
        packet.id = clan.id;
        packet.own = true;
        packet.name = clan.name;
        packet.race = clan.race;
        packet.place = place(clan);
        packet.purse = clan.purse;
        packet.currentLevel = clan.totem;
        packet.income = clan.income;
        packet.ratio = clan.ratio;
        packet.maxMastersCount = 2;
        packet.status = member.status;
        packet.leaveTime = member.leaveTime;
        return packet;
    }

    int place(Clan clan) {
        int place = 1;
        for (Clan other : clans.values()) {
            if (other.ratio > clan.ratio) place++;
        }
        return place;
    }

    ClanUserList users(Clan clan) {
        ClanUserList list = new ClanUserList();
        list.list = users(clan.members.values());
        return list;
    }

    List<ClanUser> users(Iterable<Member> members) {
        List<ClanUser> list = new ArrayList<>();
        for (Member member : members) list.add(user(member));
        list.sort((a, b) -> Integer.compare(b.ratio, a.ratio));
        for (int i = 0; i < list.size(); i++) list.get(i).place = i + 1;
        return list;
    }

    ClanUser user(Member member) {
        Hero hero = server.world.heroes.get(member.heroId);
        ClanUser user = new ClanUser();
        user.id = member.heroId;
        user.name = hero.name;
        user.level = hero.level;
        user.status = member.status;
        user.selected = member.selected;
        user.ratio = member.ratio;
        user.online = isOnline(member.heroId);
        return user;
    }

    ClanChangePacket change(ClanChangeType type, Integer param, Long userId) {
        ClanChangePacket change = new ClanChangePacket();
        change.type = type.id;
        change.param = param;
        change.userId = userId;
        return change;
    }

    // ---- found, leave, treasury, totem

    /**
     * A new clan headed by the hero, for CREATE_COST platina; the reply carries its id, or an
     * error when the hero is in a clan, below CREATE_LEVEL, short of platina or the name is empty
     * or taken.
     */
    void create(Client client, ClanCreatePacket packet) {
        Hero hero = client.hero();
        if (hero == null) return;
        String name = packet.name == null ? "" : packet.name.trim();
        String error = null;
        if (clanOf(hero.id) != null) error = "Вы уже состоите в клане";
        else if (hero.level < CREATE_LEVEL) error = "Недостаточный уровень";
        else if (name.isEmpty()) error = "Введите название клана";
        else if (hero.moneyReal < CREATE_COST) error = "Недостаточно платины";
        for (Clan clan : clans.values()) {
            if (error == null && clan.name.equalsIgnoreCase(name)) error = "Такое название уже занято";
        }
        ClanCreateResultPacket result = new ClanCreateResultPacket();
        if (error != null) {
            result.error = error;
            client.send(result);
            return;
        }
        hero.moneyReal -= CREATE_COST;
        Clan clan = clan(nextClanId++, name);
        clan.race = hero.race;
        join(clan, hero.id, HEAD, 0);
        client.send(LoginArea.status(hero));
        sendClan(client);
        result.clanId = clan.id;
        client.send(result);
    }

    /**
     * Leaving takes effect a day later (leaveTime); cancel drops the pending leave.
     */
    void leave(Client client, ClanLeave packet) {
        Hero hero = client.hero();
        Member member = hero == null ? null : member(hero.id);
        if (member == null) return;
        member.leaveTime = packet.cancel ? 0 : System.currentTimeMillis() + 24 * 3600000L;
        client.send(clanPacket(clanOf(hero.id), member));
    }

    /**
     * The pending leave of the hero takes effect now: he is out and gets the terms to found a
     * clan; the members left get his removal.
     */
    public void leaveNow(int heroId) {
        Clan clan = clanOf(heroId);
        if (clan == null) return;
        remove(heroId);
        toClan(clan, change(ClanChangeType.REMOVE, null, (long) heroId));
        Client client = clientOf(heroId);
        if (client != null) sendClan(client);
    }

    /**
     * Moves money of the hero (moneyGame units) into the treasury; an amount the hero has not
     * got, or none, changes nothing.
     */
    void pay(Client client, ClanPursePay packet) {
        Hero hero = client.hero();
        Clan clan = hero == null ? null : clanOf(hero.id);
        if (clan == null || packet.gold <= 0 || packet.gold > hero.moneyGame) return;
        hero.moneyGame -= packet.gold;
        clan.purse += packet.gold;
        client.send(LoginArea.status(hero));
        toClan(clan, change(ClanChangeType.CLAN_PURSE, clan.purse, null));
    }

    /**
     * The head or a master buys the next totem level from the treasury.
     */
    void buyTotem(Client client) {
        Hero hero = client.hero();
        Member member = hero == null ? null : member(hero.id);
        if (member == null || member.status == MEMBER) return;
        Clan clan = clanOf(hero.id);
        if (clan.totem >= TOTEM_TYPES.length || clan.purse < TOTEM_COST[clan.totem]) return;
        clan.purse -= TOTEM_COST[clan.totem];
        clan.totem++;
        toClan(clan, change(ClanChangeType.CLAN_PURSE, clan.purse, null));
        toClan(clan, change(ClanChangeType.CLAN_TOTEM, clan.totem, null));
    }

    // ---- invitations and ranks

    /**
     * The head or a master invites a hero without a clan, or cancels the invitation.
     */
    void invite(Client client, ClanInvite packet) {
        Hero hero = client.hero();
        Member member = hero == null ? null : member(hero.id);
        if (member == null || member.status == MEMBER) return;
        Clan clan = clanOf(hero.id);
        if (packet.cancel) {
            clan.invited.remove((int) packet.userId);
        } else if (clanOf((int) packet.userId) == null && server.world.heroes.containsKey((int) packet.userId)) {
            clan.invited.add((int) packet.userId);
        }
    }

    /**
     * The head's orders on a member of his clan: 1 appoint a master, 2 remove a master, 3 expel,
     * 4 make the clan's champion. Every member connected gets the change.
     */
    void assign(Client client, ClanAssignPacket packet) {
        Hero hero = client.hero();
        Member head = hero == null ? null : member(hero.id);
        if (head == null || head.status != HEAD) return;
        Clan clan = clanOf(hero.id);
        Member target = clan.members.get((int) packet.userId);
        if (target == null || target == head) return;
        if (packet.assignType == 1 || packet.assignType == 2) {
            target.status = packet.assignType == 1 ? MASTER : MEMBER;
            toClan(clan, status(target));
        } else if (packet.assignType == 3) {
            clan.members.remove(target.heroId);
            toClan(clan, change(ClanChangeType.REMOVE, null, (long) target.heroId));
            Client out = clientOf(target.heroId);
            if (out != null) sendClan(out);
        } else if (packet.assignType == 4) {
            for (Member other : clan.members.values()) {
                if (other.selected) {
                    other.selected = false;
                    toClan(clan, status(other));
                }
            }
            target.selected = true;
            toClan(clan, status(target));
        }
    }

    ClanChangePacket status(Member member) {
        ClanChangePacket change = new ClanChangePacket();
        change.type = member.status + (member.selected ? 9 : 0);
        change.userId = (long) member.heroId;
        return change;
    }

    /**
     * The clan part of a profile (ChatArea.profile): the clan's id and name, and what the viewer
     * may do - invite (head or master, target without a clan), cancel his clan's invitation,
     * make him champion or expel him (the head, a member of his clan).
     */
    public void profile(Hero viewer, Hero hero, CharacterOther profile) {
        Clan clan = clanOf(hero.id);
        if (clan != null) {
            profile.clanId = clan.id;
            profile.clanName = clan.name;
        }
        Member rights = viewer == null ? null : member(viewer.id);
        if (rights == null || viewer.id == hero.id) return;
        Clan own = clanOf(viewer.id);
        profile.invite = rights.status != MEMBER && clan == null && !own.invited.contains(hero.id);
        profile.cancelInvite = rights.status != MEMBER && own.invited.contains(hero.id);
        profile.clanSelect = rights.status == HEAD && clan == own;
        profile.canClanKick = rights.status == HEAD && clan == own;
    }

    // ---- other clans, fights

    ClanInfo info(Clan clan) {
        ClanInfo info = new ClanInfo();
        if (clan == null) return info;
        info.clanId = clan.id;
        info.clanName = clan.name;
        info.place = place(clan);
        info.race = clan.race;
        info.ratio = clan.ratio;
        info.totem = clan.totem;
        int owned = 0;
        for (Land land : lands.values()) {
            if (land.owner == clan.id) owned++;
        }
        info.lands = owned;
        info.members = users(clan.members.values());
        return info;
    }

    void fights(Client client, ClanFightsRequestPacket packet) {
        Hero hero = client.hero();
        Clan clan = hero == null ? null : clanOf(hero.id);
        ClanFightsPacket fights = new ClanFightsPacket();
        fights.clanFights = clan == null ? new ArrayList<>() : clan.fights;
        client.send(fights);
    }

    // ---- lands

    /**
     * The land's LOCATION_NAME with its awards (the land views read them).
     */
    LocationName name(Land land) {
        LocationName name;
        WorldArea.Place place = server.worldArea == null ? null : server.worldArea.places.get(land.id);
        if (place != null) {
            name = server.worldArea.name(place);
        } else {
            name = new LocationName();
            name.locationId = land.id;
            name.locationName = "Земля " + land.id;
        }
        name.capture = true;
        name.awardClan = land.awardClan;
        name.awardHero = land.awardHero;
        return name;
    }

    /**
     * The land as the hero sees it: share 0 without a clan (no button), 1 may register, 2
     * registered.
     */
    LandPacket landPacket(Land land, Hero hero) {
        LandPacket packet = new LandPacket();
        packet.loc = land.id;
        Clan owner = clans.get(land.owner);
        if (owner != null) {
            packet.clan = owner.id;
            packet.name = owner.name;
        }
        packet.day = 1;
        packet.time = land.time;
        packet.state = land.state;
        packet.qualification = new ArrayList<>();
        for (int id : land.registered) {
            Hero fighter = server.world.heroes.get(id);
            CharacterSummary summary = new CharacterSummary();
            summary.characterId = id;
            summary.name = fighter.name;
            summary.race = fighter.race;
            summary.level = fighter.level;
            packet.qualification.add(summary);
        }
        packet.attack = new ArrayList<>();
        packet.defend = new ArrayList<>();
        packet.share = hero == null || clanOf(hero.id) == null ? 0 : land.registered.contains(hero.id) ? 2 : 1;
        return packet;
    }

    /**
     * A land's state; a location that is no land gets no answer.
     */
    void land(Client client, LandRequest packet) {
        Land land = lands.get(packet.landId);
        if (land == null) return;
        viewed.put(client, land.id);
        client.send(name(land));
        client.send(landPacket(land, client.hero()));
    }

    /**
     * 1 registers the hero for the selection of the land he looked at last, 2 takes him off; he
     * gets the land again.
     */
    void landAction(Client client, LandActionPacket packet) {
        Hero hero = client.hero();
        Land land = lands.get(viewed.getOrDefault(client, 0));
        if (hero == null || land == null || clanOf(hero.id) == null) return;
        if (packet.action == 1 && !land.registered.contains(hero.id)) land.registered.add(hero.id);
        if (packet.action == 2) land.registered.remove((Integer) hero.id);
        client.send(landPacket(land, hero));
    }

    /**
     * The lands open for registration (the server sends the list when the day's registration
     * opens; tests call this).
     */
    public void sendLandList(Client client) {
        LandListPacket list = new LandListPacket();
        list.landList = new ArrayList<>();
        for (Land land : lands.values()) {
            client.send(name(land));
            list.landList.add(landPacket(land, client.hero()));
        }
        client.send(list);
    }
}
