// Stand-in for the game's server: fights. A plain fight from the fighters' stats: each
// round the client acts (blow, super blow, potion, shield), the server answers with the blows, their
// effects and the next round's state, until one side falls; then the winner, the rewards and the
// result. It keeps the public duel queue, the fight list (fights gathering fighters and running
// fights), the ambushes and the survival tournament with its registrations.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.network.PacketSender;
import top.qualemex.goland.logic.packets.AttackMonsterPacket;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.ClanRobberyCancel;
import top.qualemex.goland.logic.packets.ClanRobberyStart;
import top.qualemex.goland.logic.packets.DuelsCancelRequestPacket;
import top.qualemex.goland.logic.packets.DuelsCancelResponsePacket;
import top.qualemex.goland.logic.packets.FightAction;
import top.qualemex.goland.logic.packets.FightActionPot;
import top.qualemex.goland.logic.packets.FightActionShield;
import top.qualemex.goland.logic.packets.FightBlow;
import top.qualemex.goland.logic.packets.FightDetailing;
import top.qualemex.goland.logic.packets.FightDetailingRequest;
import top.qualemex.goland.logic.packets.FightEffect;
import top.qualemex.goland.logic.packets.FightEffects;
import top.qualemex.goland.logic.packets.FightFinishPacket;
import top.qualemex.goland.logic.packets.FightHero;
import top.qualemex.goland.logic.packets.FightHeroLeftPacket;
import top.qualemex.goland.logic.packets.FightHeroRightPacket;
import top.qualemex.goland.logic.packets.FightInfo;
import top.qualemex.goland.logic.packets.FightItem;
import top.qualemex.goland.logic.packets.FightJoinPacket;
import top.qualemex.goland.logic.packets.FightKilledPacket;
import top.qualemex.goland.logic.packets.FightLeaveButtonPacket;
import top.qualemex.goland.logic.packets.FightLeavePacket;
import top.qualemex.goland.logic.packets.FightListPacket;
import top.qualemex.goland.logic.packets.FightListRequestPacket;
import top.qualemex.goland.logic.packets.FightResultOk;
import top.qualemex.goland.logic.packets.FightResultPacket;
import top.qualemex.goland.logic.packets.FightState;
import top.qualemex.goland.logic.packets.FightStepObserver;
import top.qualemex.goland.logic.packets.FightType;
import top.qualemex.goland.logic.packets.InitOkPacket;
import top.qualemex.goland.logic.packets.PlayerInfo;
import top.qualemex.goland.logic.packets.PlayerProfile;
import top.qualemex.goland.logic.packets.PrivateDuelStart;
import top.qualemex.goland.logic.packets.PublicDuelStart;
import top.qualemex.goland.logic.packets.Tournament;
import top.qualemex.goland.logic.packets.TournamentRegister;
import top.qualemex.goland.logic.packets.TournamentState;
import top.qualemex.goland.logic.packets.TournamentStateRequest;

public class FightArea {
    /** Blow ids of FIGHT_ACTION: a plain blow and the super blow. */
    static final int BLOW = 1;
    static final int SUPER_BLOW = 4;
    /** FightBlow.aimAction: the aim blocked the blow or took it. */
    static final int AIM_BLOCK = 5;
    static final int AIM_HIT = 7;
    /** Effect image ids of HeroEffectLabel: a plain number and "hits plus". */
    static final int EFFECT_DAMAGE = 0;
    static final int EFFECT_HEAL = 192;
    static final int POTION_HEAL = 20;
    static final int SHIELDS = 3;
    static final int SUPER_BLOWS = 2;

    final GameServer server;
    /** Every fight by id: those gathering fighters and those running; a finished fight leaves. */
    public final Map<Long, Fight> fights = new LinkedHashMap<>();
    /** The fight each client is in. */
    final Map<Client, Fight> current = new HashMap<>();
    /** Heroes waiting for a public duel: clients that sent DUELS_START_PUBLIC, or bots a test puts here. */
    public final List<Hero> duelQueue = new ArrayList<>();
    final Map<Hero, Client> waiting = new HashMap<>();
    /** Clients sitting in an ambush (CLAN_ROBBERY_START) until they cancel. */
    public final List<Client> ambushes = new ArrayList<>();
    /** The survival tournament and its registered heroes. */
    public final Tournament tournament = new Tournament();
    public final List<Hero> registered = new ArrayList<>();
    long nextFightId = 1;

    public FightArea(GameServer server) {
        this.server = server;
        tournament.tournamentId = 1;
        tournament.name = "Выживание";
        tournament.moneyGame = 100;
        tournament.capacity = 16;
        tournament.levelStart = 1;
        tournament.levelStop = 99;
        tournament.timeStart = System.currentTimeMillis() + 10 * 60 * 1000;
        tournament.playersLeft = new ArrayList<>();
        tournament.playersRight = new ArrayList<>();

        // The world area answers ATTACK_MONSTER if it registers it (then it calls startMonsterFight).
        if (!server.handlers.containsKey(AttackMonsterPacket.class)) {
            server.on(AttackMonsterPacket.class, (client, packet) -> {
                int monsterId = field(packet, "monsterId").getAsInt();
                startMonsterFight(client, "Волк", 11, client.hero().level, monsterId);
            });
        }
        server.on(FightAction.class, (client, packet) -> act(client, field(packet, "blowId").getAsInt(), 0));
        server.on(FightActionPot.class, (client, packet) -> act(client, 0, packet.thingId));
        server.on(FightActionShield.class, (client, packet) -> shield(client, field(packet, "shield").getAsBoolean()));
        server.on(FightLeavePacket.class, (client, packet) -> leave(client));
        server.on(FightResultOk.class, (client, packet) -> {
            InitOkPacket location = new InitOkPacket();
            location.path = "location";
            client.send(location);
        });
        server.on(ClanRobberyStart.class, (client, packet) -> ambushes.add(client));
        server.on(ClanRobberyCancel.class, (client, packet) -> ambushes.remove(client));
        server.on(PublicDuelStart.class, (client, packet) -> publicDuel(client));
        server.on(PrivateDuelStart.class, (client, packet) -> privateDuel(client));
        server.on(DuelsCancelRequestPacket.class, (client, packet) -> cancelDuel(client));
        server.on(FightListRequestPacket.class, (client, packet) -> client.send(fightList(packet.start)));
        server.on(FightDetailingRequest.class, (client, packet) -> {
            Fight fight = fights.get(packet.id);
            if (fight != null) client.send(detailing(fight, null));
        });
        server.on(FightJoinPacket.class, (client, packet) -> join(client, packet.fightId));
        server.on(TournamentStateRequest.class, (client, packet) -> {
            TournamentState state = new TournamentState();
            state.items = Collections.singletonList(tournamentFor(client.hero()));
            client.send(state);
        });
        server.on(TournamentRegister.class, (client, packet) -> register(client, packet.registered));
    }

    /** One side of a fight: a connected hero, a bot hero or a monster. */
    public static class Fighter {
        public long id;
        public String name;
        /** HeroType id (FightHero.level carries it, as GameFlow.postCharacterInfo does). */
        public int type;
        public int race;
        /** The monster's picture ("mob" + image), 0 for heroes. */
        public int image;
        public int level;
        public int hits;
        public int hitsMax;
        public int damage;
        public int shields;
        public boolean shield;
        public int superBlows;
        public int damageDone;
        public Hero hero;
        public Client client;
        /** The action chosen this round (0 = none yet), the potion's thing id with BLOW 0. */
        int blow;
        long potion;

        boolean alive() {
            return hits > 0;
        }
    }

    public static class Fight {
        public long id;
        public FightType type;
        public String name;
        public Fighter left;
        public Fighter right;
        /** Still gathering fighters (a private duel waiting for its opponent). */
        public boolean gathering;
        public boolean over;
    }

    static JsonElement field(BasePacket packet, String name) {
        JsonObject json = PacketSender.gson.toJsonTree(packet).getAsJsonObject();
        return json.get(name);
    }

    /** The hero type of a player's race (top.qualemex.goland.start.Race). */
    static int heroType(int race) {
        switch (race) {
            case 1: return 1;
            case 5: return 2;
            case 6: return 3;
            default: return 0;
        }
    }

    static Fighter fighter(Hero hero, Client client) {
        Fighter fighter = new Fighter();
        fighter.id = hero.id;
        fighter.name = hero.name;
        fighter.type = heroType(hero.race);
        fighter.race = hero.race;
        fighter.level = hero.level;
        fighter.hitsMax = hero.healthMax;
        fighter.hits = hero.health > 0 ? hero.health : hero.healthMax;
        fighter.damage = 4 + 2 * hero.level;
        fighter.shields = SHIELDS;
        fighter.superBlows = SUPER_BLOWS;
        fighter.hero = hero;
        fighter.client = client;
        return fighter;
    }

    static Fighter monster(String name, int type, int level, long id) {
        Fighter fighter = new Fighter();
        fighter.id = -id;
        fighter.name = name;
        fighter.type = type;
        fighter.image = type;
        fighter.level = level;
        fighter.damage = 2 + level;
        return fighter;
    }

    Fight newFight(FightType type, String name, Fighter left) {
        Fight fight = new Fight();
        fight.id = nextFightId++;
        fight.type = type;
        fight.name = name;
        fight.left = left;
        fights.put(fight.id, fight);
        return fight;
    }

    /** Starts a fight of the client's hero against a monster (the answer to ATTACK_MONSTER). */
    public Fight startMonsterFight(Client client, String name, int type, int level, long monsterId) {
        return startMonsterFight(client, name, type, level, monsterId, 20 + 8 * level);
    }

    /** The same with the monster's hits as the location lists them. */
    public Fight startMonsterFight(Client client, String name, int type, int level, long monsterId, int hits) {
        Fight fight = newFight(FightType.HUNTER, name, fighter(client.hero(), client));
        fight.right = monster(name, type, level, monsterId);
        fight.right.hits = fight.right.hitsMax = hits;
        begin(fight);
        return fight;
    }

    /** Starts a duel of two heroes; a hero without a client is played by the server. */
    public Fight startDuel(FightType type, Hero first, Client firstClient, Hero second, Client secondClient) {
        Fight fight = newFight(type, "Дуэль", fighter(first, firstClient));
        fight.right = fighter(second, secondClient);
        begin(fight);
        return fight;
    }

    void begin(Fight fight) {
        fight.gathering = false;
        for (Fighter side : sides(fight)) {
            if (side.client == null) continue;
            current.put(side.client, fight);
            InitOkPacket init = new InitOkPacket();
            init.path = "Fight";
            side.client.send(init);
            // The hero's own card (left) and the enemy's (right).
            side.client.send(new FightHeroLeftPacket(fightHero(side)));
            FightHeroRightPacket enemy = new FightHeroRightPacket();
            enemy.data = fightHero(other(fight, side));
            side.client.send(enemy);
            side.client.send(detailing(fight, side));
            side.client.send(state(side, true));
        }
    }

    static List<Fighter> sides(Fight fight) {
        List<Fighter> sides = new ArrayList<>();
        sides.add(fight.left);
        if (fight.right != null) sides.add(fight.right);
        return sides;
    }

    static Fighter other(Fight fight, Fighter side) {
        return side == fight.left ? fight.right : fight.left;
    }

    static Fighter side(Fight fight, Client client) {
        return fight.left.client == client ? fight.left : fight.right;
    }

    static FightHero fightHero(Fighter fighter) {
        FightHero hero = new FightHero();
        hero.id = fighter.id;
        hero.name = fighter.name;
        hero.health = fighter.hits;
        hero.healthMax = fighter.hitsMax;
        hero.level = fighter.type;
        hero.shield = fighter.shield;
        return hero;
    }

    static FightItem item(Fighter fighter) {
        FightItem item = new FightItem();
        item.characterId = fighter.id;
        item.name = fighter.name;
        item.level = fighter.level;
        item.race = fighter.race;
        item.imageId = fighter.image;
        item.hits = fighter.hits;
        item.maxHits = fighter.hitsMax;
        return item;
    }

    /** The fighters of both sides, the asking fighter's side first (or the left side). */
    FightDetailing detailing(Fight fight, Fighter own) {
        Fighter first = own != null ? own : fight.left;
        Fighter second = other(fight, first);
        FightDetailing detailing = new FightDetailing();
        detailing.fightId = fight.id;
        detailing.fightType = fight.type;
        detailing.fightName = fight.name;
        detailing.race1 = first.race;
        detailing.items1 = new ArrayList<>(Collections.singletonList(item(first)));
        detailing.race2 = second != null ? second.race : 0;
        detailing.items2 = new ArrayList<>();
        if (second != null) detailing.items2.add(item(second));
        detailing.join = fight.gathering;
        return detailing;
    }

    static FightState state(Fighter fighter, boolean active) {
        FightState state = new FightState();
        state.active = active;
        state.usePots = active;
        state.shieldState = fighter.shield;
        state.shieldCount = fighter.shields;
        state.sblowsCount = fighter.superBlows;
        state.sblow = fighter.superBlows > 0;
        return state;
    }

    void shield(Client client, boolean on) {
        Fight fight = current.get(client);
        if (fight == null || fight.over) return;
        Fighter self = side(fight, client);
        if (on && self.shields <= 0) return;
        if (on && !self.shield) self.shields--;
        self.shield = on;
    }

    /** The client's action of this round; the round is played once every connected side acted. */
    void act(Client client, int blow, long potion) {
        Fight fight = current.get(client);
        if (fight == null || fight.over) return;
        Fighter self = side(fight, client);
        if (!self.alive()) return;
        self.blow = blow;
        self.potion = potion;
        for (Fighter side : sides(fight)) {
            if (side.client != null && side.alive() && side.blow == 0 && side.potion == 0) return;
        }
        round(fight);
    }

    void round(Fight fight) {
        for (Fighter side : sides(fight)) {
            // Monsters and bots strike every round.
            if (side.client == null) side.blow = BLOW;
        }
        for (Fighter side : sides(fight)) {
            Fighter aim = other(fight, side);
            if (!side.alive() || !aim.alive()) continue;
            if (side.potion != 0) {
                drink(fight, side);
            } else if (side.blow != 0) {
                strike(fight, side, aim);
            }
        }
        for (Fighter side : sides(fight)) {
            side.blow = 0;
            side.potion = 0;
        }
        Fighter loser = !fight.left.alive() ? fight.left : fight.right != null && !fight.right.alive() ? fight.right : null;
        if (loser == null) {
            for (Fighter side : sides(fight)) {
                if (side.client != null) side.client.send(state(side, true));
            }
            return;
        }
        fight.over = true;
        if (loser.client != null) {
            // The fallen hero sees the fight end and leaves it with the leave button (FIGHT_LEAVE).
            loser.client.send(new FightKilledPacket());
            loser.client.send(new FightLeaveButtonPacket());
        }
        Fighter winner = other(fight, loser);
        if (winner.client != null) {
            finish(fight, winner);
        }
        if (loser.client == null) fights.remove(fight.id);
    }

    void strike(Fight fight, Fighter side, Fighter aim) {
        boolean superBlow = side.blow == SUPER_BLOW && side.superBlows > 0;
        if (superBlow) side.superBlows--;
        int damage = superBlow ? side.damage * 2 : side.damage;
        if (aim.shield) damage = damage / 2;
        aim.hits = Math.max(0, aim.hits - damage);
        side.damageDone += damage;
        for (Fighter watcher : sides(fight)) {
            if (watcher.client == null) continue;
            boolean own = watcher == side;
            FightBlow blow = new FightBlow();
            blow.directionLeft = !own;
            blow.id = superBlow ? SUPER_BLOW : BLOW;
            blow.shield = side.shield;
            blow.health = side.hits;
            blow.healthMax = side.hitsMax;
            blow.aimAction = aim.shield ? AIM_BLOCK : AIM_HIT;
            blow.aimShield = aim.shield;
            blow.aimHealth = aim.hits;
            blow.aimHealthMax = aim.hitsMax;
            watcher.client.send(blow);
            watcher.client.send(effects(!own, EFFECT_DAMAGE, -damage, aim, blow.id));
            FightStepObserver step = new FightStepObserver();
            step.targetId = aim.id;
            step.hitCount = aim.hits;
            watcher.client.send(step);
        }
    }

    void drink(Fight fight, Fighter side) {
        side.hits = Math.min(side.hitsMax, side.hits + POTION_HEAL);
        for (Fighter watcher : sides(fight)) {
            if (watcher.client == null) continue;
            watcher.client.send(effects(watcher == side, EFFECT_HEAL, POTION_HEAL, side, BLOW));
        }
    }

    static FightEffects effects(boolean left, int imageId, int value, Fighter aim, int action) {
        FightEffect effect = new FightEffect();
        effect.imageId = imageId;
        effect.value = value;
        FightEffects effects = new FightEffects();
        effects.left = left;
        effects.effects = new ArrayList<>(Collections.singletonList(effect));
        effects.hits = aim.hits;
        effects.hitsMax = aim.hitsMax;
        effects.action = action;
        return effects;
    }

    /** FIGHT_FINISH and FIGHT_RESULT to one side's client; the winner gets experience and money. */
    void finish(Fight fight, Fighter receiver) {
        Fighter winner = fight.left.alive() ? fight.left : fight.right;
        Fighter loser = other(fight, winner);
        boolean won = receiver == winner;
        int experience = won ? 10 * loser.level : 0;
        int bronze = won ? 20 * loser.level : 0;
        if (receiver.hero != null) {
            receiver.hero.experience += experience;
            receiver.hero.moneyGame += bronze;
            receiver.hero.health = Math.max(1, receiver.hits);
        }
        FightFinishPacket finish = new FightFinishPacket();
        finish.winner = won;
        receiver.client.send(finish);

        FightResultPacket result = new FightResultPacket();
        // The receiving hero is always on the left, so it won when the first team won.
        result.isFirstWinner = won;
        result.left = new ArrayList<>(Collections.singletonList(profile(receiver, experience)));
        result.right = new ArrayList<>(Collections.singletonList(profile(other(fight, receiver), 0)));
        result.money = new int[] {bronze % 100, bronze / 100 % 100, bronze / 10000, 0};
        result.trophies = new ArrayList<>();
        result.trophiesId = new ArrayList<>();
        result.endurance = receiver.hits;
        result.enduranceMax = receiver.hitsMax;
        result.enduranceTime = System.currentTimeMillis();
        receiver.client.send(result);
        current.remove(receiver.client);
        if (sides(fight).stream().allMatch(side -> side.client == null || !current.containsKey(side.client))) {
            fights.remove(fight.id);
        }
    }

    static PlayerProfile profile(Fighter fighter, int experience) {
        PlayerProfile profile = new PlayerProfile();
        profile.userId = fighter.id;
        profile.name = fighter.name;
        profile.race = fighter.race;
        profile.profitHits = fighter.damageDone;
        profile.experience = experience;
        return profile;
    }

    /** FIGHT_LEAVE: back to the location; a fallen hero then gets the result of its fight. */
    void leave(Client client) {
        Fight fight = current.get(client);
        client.send(new FightLeavePacket());
        if (fight == null) return;
        if (fight.over) {
            finish(fight, side(fight, client));
        } else {
            current.remove(client);
        }
    }

    void publicDuel(Client client) {
        Hero hero = client.hero();
        for (Hero rival : duelQueue) {
            if (rival != hero) {
                duelQueue.remove(rival);
                startDuel(FightType.PUBLIC, hero, client, rival, waiting.remove(rival));
                return;
            }
        }
        duelQueue.add(hero);
        waiting.put(hero, client);
    }

    /** A private duel gathers in the fight list until another hero joins it (FIGHT_JOIN). */
    void privateDuel(Client client) {
        Fight fight = newFight(FightType.PRIVATE, "Дуэль " + client.hero().name, fighter(client.hero(), client));
        fight.gathering = true;
        current.put(client, fight);
    }

    /** Puts a private duel of a hero the server plays into the fight list (a world for tests). */
    public Fight gatheringDuel(Hero hero) {
        Fight fight = newFight(FightType.PRIVATE, "Дуэль " + hero.name, fighter(hero, null));
        fight.gathering = true;
        return fight;
    }

    void cancelDuel(Client client) {
        duelQueue.remove(client.hero());
        waiting.remove(client.hero());
        Fight fight = current.get(client);
        if (fight != null && fight.gathering) {
            fights.remove(fight.id);
            current.remove(client);
        }
        client.send(new DuelsCancelResponsePacket());
    }

    void join(Client client, long fightId) {
        Fight fight = fights.get(fightId);
        if (fight == null || !fight.gathering || fight.left.client == client) return;
        fight.right = fighter(client.hero(), client);
        begin(fight);
    }

    FightListPacket fightList(boolean start) {
        FightListPacket list = new FightListPacket();
        list.duel = true;
        list.show = true;
        list.items = new ArrayList<>();
        for (Fight fight : fights.values()) {
            if (fight.gathering != start || fight.over) continue;
            FightInfo info = new FightInfo();
            info.fightId = fight.id;
            info.heroLeftName = fight.left.name;
            info.raceLeft = fight.left.race;
            info.leftHits = fight.left.hits;
            info.leftMaxHits = fight.left.hitsMax;
            if (fight.right != null) {
                info.heroRightName = fight.right.name;
                info.raceRight = fight.right.race;
                info.rightHits = fight.right.hits;
                info.rightMaxHits = fight.right.hitsMax;
            } else {
                info.heroRightName = "?";
            }
            list.items.add(info);
        }
        return list;
    }

    /** The tournament as one hero sees it: registered or not, with the registered fighters. */
    Tournament tournamentFor(Hero hero) {
        tournament.isRegistered = registered.contains(hero);
        tournament.playersLeft = new ArrayList<>();
        for (Hero fighter : registered) {
            PlayerInfo player = new PlayerInfo();
            player.userId = fighter.id;
            player.name = fighter.name;
            player.race = fighter.race;
            player.characterId = fighter.race;
            player.level = fighter.level;
            tournament.playersLeft.add(player);
        }
        return tournament;
    }

    /** Registration takes the fee (in bronze) and gives it back on leaving. */
    void register(Client client, boolean register) {
        Hero hero = client.hero();
        if (register && !registered.contains(hero) && hero.moneyGame >= tournament.moneyGame) {
            hero.moneyGame -= tournament.moneyGame;
            registered.add(hero);
        } else if (!register && registered.remove(hero)) {
            hero.moneyGame += tournament.moneyGame;
        }
        boolean in = registered.contains(hero);
        TournamentRegister answer = new TournamentRegister(tournament.tournamentId, in, false);
        answer.tournament = tournamentFor(hero);
        client.send(answer);
    }
}
