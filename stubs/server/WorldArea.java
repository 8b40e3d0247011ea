// Stand-in for the game's server: the world of locations (names, images, minimum levels,
// transitions, monsters, quests and tasks) and its packets - travel (LocationEnter /
// LocationNotify), hunting (AttackMonsterPacket), compass markers, quests (QuestButtonPressPacket,
// QuestCheckPacket), server tasks and their message boxes (MsgBoxActionPacket).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.network.PacketSender;
import top.qualemex.goland.logic.QuestStatus;
import top.qualemex.goland.logic.packets.AddEvent;
import top.qualemex.goland.logic.packets.AttackMonsterPacket;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.logic.packets.CompassPacket;
import top.qualemex.goland.logic.packets.HunterBotItemPacket;
import top.qualemex.goland.logic.packets.HunterMonsterListPacket;
import top.qualemex.goland.logic.packets.InitFinishPacket;
import top.qualemex.goland.logic.packets.InitOkPacket;
import top.qualemex.goland.logic.packets.LocationEnter;
import top.qualemex.goland.logic.packets.LocationName;
import top.qualemex.goland.logic.packets.LocationNotify;
import top.qualemex.goland.logic.packets.LocationShow;
import top.qualemex.goland.logic.packets.LocationTransitions;
import top.qualemex.goland.logic.packets.MsgBoxActionPacket;
import top.qualemex.goland.logic.packets.MsgBoxButton;
import top.qualemex.goland.logic.packets.MsgBoxClosePacket;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.QuestButtonPressPacket;
import top.qualemex.goland.logic.packets.QuestCheckPacket;
import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.logic.packets.QuestState;
import top.qualemex.goland.logic.packets.Shop;
import top.qualemex.goland.logic.packets.SignalColor;
import top.qualemex.goland.logic.packets.TaskPacket;

public class WorldArea {
    /**
     * Quest 1 (the watch at the village) ends by itself this many seconds after it is taken: the
     * client is asked to check back (AddEvent) and its QuestCheckPacket ends it.
     */
    public static final int WATCH_SECONDS = 1;
    /**
     * The task whose first step sets the compass, and the guard task that asks for the password
     * in a message box.
     */
    public static final int ERRAND_TASK = 10;
    public static final int GUARD_TASK = 11;
    public static final int GUARD_BOX = 501;
    public static final String PASSWORD = "дракон";

    public static class Place {
        public final int id;
        public final String name;
        public final String image;
        public final int minLevel;
        /**
         * Jumps as {location id, direction}: 0 right, 2 top, 4 left, 6 bottom.
         */
        public final List<int[]> jumps = new ArrayList<>();
        public final List<HunterBotItemPacket> monsters = new ArrayList<>();
        public boolean shop;

        Place(int id, String name, String image, int minLevel) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.minLevel = minLevel;
        }

        Place jump(int id, int direction) {
            jumps.add(new int[] {id, direction});
            return this;
        }

        Place monster(long id, String name, int level, int imageId, int hp) {
            HunterBotItemPacket monster = new HunterBotItemPacket();
            monster.monsterId = id;
            monster.name = name;
            monster.level = level;
            monster.imageId = imageId;
            monster.locationId = this.id;
            monster.hp = hp;
            monsters.add(monster);
            return this;
        }
    }

    /**
     * A task of the world: where it is and the caption of each step.
     */
    static class Task {
        final int id;
        final int locationId;
        final String name;
        final String[] captions;

        Task(int id, int locationId, String name, String... captions) {
            this.id = id;
            this.locationId = locationId;
            this.name = name;
            this.captions = captions;
        }
    }

    final GameServer server;
    public final Map<Integer, Place> places = new LinkedHashMap<>();
    /**
     * The quests of the world, by id; their state is kept per hero.
     */
    final Map<Integer, QuestPacket> quests = new LinkedHashMap<>();
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    /**
     * Per hero id: quest id -> state, task id -> step (absent: not started; -1: done).
     */
    public final Map<Integer, Map<Integer, QuestStatus>> questStates = new HashMap<>();
    public final Map<Integer, Map<Integer, Integer>> taskSteps = new HashMap<>();
    long clock = 1000;

    public WorldArea(GameServer server) {
        this.server = server;
        place(new Place(1, "Деревня", "village.jpg", 1).jump(2, 0).jump(3, 4).jump(4, 2)).shop = true;
        place(new Place(2, "Лес", "forest.jpg", 1).jump(1, 4).jump(5, 0)
                .monster(101, "Волк", 3, 1, 30).monster(102, "Кабан", 4, 2, 40));
        place(new Place(3, "Поле", "field.jpg", 3).jump(1, 0).monster(103, "Крыса", 1, 3, 10));
        place(new Place(4, "Башня", "tower.jpg", 10).jump(1, 6));
        place(new Place(5, "Болото", "swamp.jpg", 2).jump(2, 4).monster(104, "Жаба", 2, 4, 20));

        QuestPacket watch = new QuestPacket();
        watch.questId = 1;
        watch.questName = "Дозор";
        watch.caption = "Постоишь в дозоре у ворот?";
        watch.captionStarted = "Стойте в дозоре у ворот";
        watch.captionEnded = "Дозор окончен, спасибо!";
        watch.startDeny = true;
        watch.locationId = 1;
        watch.questQiver = 1;
        watch.icoId = 1;
        quests.put(watch.questId, watch);

        tasks.put(ERRAND_TASK, new Task(ERRAND_TASK, 1, "Поручение старосты", "Поговорите со старостой",
                "Найдите следы в лесу"));
        tasks.put(GUARD_TASK, new Task(GUARD_TASK, 1, "Страж", "Поговорите со стражем"));

        server.on(LocationEnter.class, (client, packet) -> travel(client, packet.locationId));
        server.on(LocationNotify.class, (client, packet) -> travel(client, packet.locationId));
        server.on(AttackMonsterPacket.class, this::attack);
        server.on(QuestButtonPressPacket.class, this::press);
        server.on(QuestCheckPacket.class, (client, packet) -> sendQuests(client, packet.locationId));
        server.on(MsgBoxActionPacket.class, this::answer);
    }

    Place place(Place place) {
        places.put(place.id, place);
        return place;
    }

    /**
     * Sends everything the client shows of the hero's location: the names of it and its
     * neighbours, its jumps, monsters, quests, tasks, shop and compass, then LocationShow and
     * InitFinish (the LOCATION page rebuilds on it).
     */
    public void enter(Client client) {
        Hero hero = client.hero();
        Place place = places.get(hero.locationId);
        client.send(name(place));
        JsonArray jumps = new JsonArray();
        for (int[] jump : place.jumps) {
            client.send(name(places.get(jump[0])));
            JsonObject item = new JsonObject();
            item.addProperty("id", jump[0]);
            item.addProperty("dir", jump[1]);
            jumps.add(item);
        }
        JsonObject transitions = new JsonObject();
        transitions.addProperty("locationId", place.id);
        transitions.add("jumps", jumps);
        client.send(make(LocationTransitions.class, transitions));
        HunterMonsterListPacket monsters = new HunterMonsterListPacket();
        monsters.locationId = place.id;
        monsters.items = place.monsters;
        client.send(monsters);
        if (place.shop) {
            Shop shop = new Shop();
            shop.shopId = place.id;
            shop.factorBuy = 1;
            shop.factorSell = 0.5f;
            shop.typeIds = new ArrayList<>();
            for (int i = 1; i <= server.world.thingTypes.size(); i++) shop.typeIds.add(i);
            client.send(shop);
        }
        for (QuestPacket quest : quests.values()) {
            if (quest.locationId == place.id) client.send(quest(hero, quest));
        }
        for (Task task : tasks.values()) {
            client.send(task(hero, task));
        }
        sendCompass(client);
        JsonObject show = new JsonObject();
        show.addProperty("locationId", place.id);
        client.send(make(LocationShow.class, show));
        client.send(new InitFinishPacket());
    }

    /**
     * After INITOK (the in-game frame is open): InitFinish again, so the LOCATION page builds
     * its lists.
     */
    public void ready(Client client) {
        client.send(new InitFinishPacket());
    }

    /**
     * A jump from the hero's location to a neighbour whose minimum level the hero has; any other
     * target shows the hero's location again.
     */
    void travel(Client client, int locationId) {
        Hero hero = client.hero();
        if (hero == null) return;
        Place target = places.get(locationId);
        if (target != null && target.minLevel <= hero.level && isJump(places.get(hero.locationId), locationId)) {
            hero.locationId = locationId;
        }
        enter(client);
    }

    static boolean isJump(Place from, int locationId) {
        for (int[] jump : from.jumps) {
            if (jump[0] == locationId) return true;
        }
        return false;
    }

    /**
     * A monster of the hero's location starts a fight; one that is not (any more) there sends the
     * client back to its location.
     */
    void attack(Client client, AttackMonsterPacket packet) {
        JsonObject fields = fields(packet);
        int locationId = fields.get("locationId").getAsInt();
        long monsterId = fields.get("monsterId").getAsLong();
        Hero hero = client.hero();
        if (hero != null && hero.locationId == locationId) {
            for (HunterBotItemPacket monster : places.get(locationId).monsters) {
                if (monster.monsterId == monsterId) {
                    server.fights.startMonsterFight(client, monster.name, monster.imageId, monster.level, monsterId);
                    return;
                }
            }
        }
        InitOkPacket answer = new InitOkPacket();
        answer.path = "location";
        client.send(answer);
    }

    void press(Client client, QuestButtonPressPacket packet) {
        Hero hero = client.hero();
        if (hero == null) return;
        Task task = tasks.get(packet.questId);
        if (task != null) {
            advance(client, hero, task);
            return;
        }
        QuestPacket quest = quests.get(packet.questId);
        if (quest == null) return;
        QuestStatus state = state(hero, quest.questId);
        if (packet.buttonNumber != 0) return;
        if (state == QuestStatus.AVAILABLE || state == QuestStatus.JUST_NOW) {
            setState(client, hero, quest, QuestStatus.STARTED);
            AddEvent check = new AddEvent();
            check.secondInterval = WATCH_SECONDS;
            client.send(check);
        } else if (state == QuestStatus.ENDED) {
            setState(client, hero, quest, QuestStatus.OLD);
        }
    }

    void setState(Client client, Hero hero, QuestPacket quest, QuestStatus state) {
        states(hero).put(quest.questId, state);
        QuestState update = new QuestState();
        update.questId = quest.questId;
        update.state = state.getId();
        update.lastAccess = ++clock;
        update.caption = quest.caption;
        client.send(update);
        client.send(new InitFinishPacket());
    }

    /**
     * The errand moves one step (the second sets the compass to the forest and the wolf); the
     * guard asks for the password in an input.
     */
    void advance(Client client, Hero hero, Task task) {
        Map<Integer, Integer> steps = steps(hero);
        if (task.id == GUARD_TASK) {
            MsgBoxPacket box = box(GUARD_BOX, "Страж: назови пароль!", true,
                    button(1, "Ответить", SignalColor.GREEN), button(2, "Уйти", SignalColor.RED),
                    button(3, null, SignalColor.YELLOW));
            box.buttons[2].input = true;
            client.send(box);
            return;
        }
        int step = steps.containsKey(task.id) ? steps.get(task.id) : 0;
        if (step < 0 || step + 1 >= task.captions.length) return;
        steps.put(task.id, step + 1);
        client.send(task(hero, task));
        sendCompass(client);
    }

    /**
     * The guard's box: the right password ends the guard task. Every answer closes the box (it is
     * mandatory) and the guard's reply follows.
     */
    void answer(Client client, MsgBoxActionPacket packet) {
        JsonObject fields = fields(packet);
        if (fields.get("msgBoxId").getAsInt() != GUARD_BOX) return;
        Hero hero = client.hero();
        String text = null;
        if (fields.has("inputs") && fields.get("inputs").isJsonArray()) {
            for (JsonElement input : fields.getAsJsonArray("inputs")) {
                if (input.getAsJsonObject().get("id").getAsInt() == 3 && input.getAsJsonObject().has("text")) {
                    text = input.getAsJsonObject().get("text").getAsString();
                }
            }
        }
        client.send(new MsgBoxClosePacket());
        if (fields.get("buttonId").getAsInt() != 1) return;
        if (PASSWORD.equalsIgnoreCase(text == null ? "" : text.trim())) {
            steps(hero).put(GUARD_TASK, -1);
            client.send(task(hero, tasks.get(GUARD_TASK)));
            client.send(box(GUARD_BOX + 1, "Страж: проходи.", false, button(1, "Ok", SignalColor.GREEN)));
        } else {
            client.send(box(GUARD_BOX + 2, "Страж: неверно!", false, button(1, "Ok", SignalColor.GREEN)));
        }
    }

    /**
     * The quests and tasks of the location again, then InitFinish (the answer to the quest
     * check); a watch under way has ended by then.
     */
    void sendQuests(Client client, int locationId) {
        Hero hero = client.hero();
        if (hero == null) return;
        for (QuestPacket quest : quests.values()) {
            if (quest.locationId != locationId) continue;
            if (state(hero, quest.questId) == QuestStatus.STARTED) {
                states(hero).put(quest.questId, QuestStatus.ENDED);
            }
            client.send(quest(hero, quest));
        }
        client.send(new InitFinishPacket());
    }

    /**
     * The errand's compass: at its second step it points to the forest from the village, and to
     * the wolf in the forest.
     */
    void sendCompass(Client client) {
        Hero hero = client.hero();
        Integer step = steps(hero).get(ERRAND_TASK);
        if (step == null || step != 1) return;
        CompassPacket compass = new CompassPacket();
        compass.questId = ERRAND_TASK;
        compass.locationId = hero.locationId;
        compass.items = new ArrayList<>();
        CompassItem item = new CompassItem();
        if (hero.locationId == 1) {
            item.type = CompassItem.CompassItemType.LOCATION;
            item.id = 2;
        } else if (hero.locationId == 2) {
            item.type = CompassItem.CompassItemType.MOB;
            item.id = 101;
        } else {
            return;
        }
        compass.items.add(item);
        client.send(compass);
    }

    QuestStatus state(Hero hero, int questId) {
        QuestStatus state = states(hero).get(questId);
        return state == null ? QuestStatus.AVAILABLE : state;
    }

    Map<Integer, QuestStatus> states(Hero hero) {
        return questStates.computeIfAbsent(hero.id, id -> new HashMap<>());
    }

    Map<Integer, Integer> steps(Hero hero) {
        return taskSteps.computeIfAbsent(hero.id, id -> new HashMap<>());
    }

    LocationName name(Place place) {
        LocationName name = new LocationName();
        name.locationId = place.id;
        name.locationName = place.name;
        name.imageName = place.image;
        name.minLevel = place.minLevel;
        // An ambush (GrabButton, FightArea) can be set where monsters roam.
        name.robbery = !place.monsters.isEmpty();
        return name;
    }

    QuestPacket quest(Hero hero, QuestPacket quest) {
        QuestPacket copy = PacketSender.gson.fromJson(PacketSender.gson.toJson(quest), QuestPacket.class);
        copy.state = state(hero, quest.questId);
        copy.lastAccess = ++clock;
        return copy;
    }

    TaskPacket task(Hero hero, Task task) {
        Integer step = steps(hero).get(task.id);
        JsonObject json = new JsonObject();
        json.addProperty("id", task.id);
        json.addProperty("name", task.name);
        json.addProperty("caption", task.captions[step == null || step < 0 ? 0 : step]);
        json.addProperty("locationId", task.locationId);
        json.addProperty("lastAccess", ++clock);
        json.addProperty("started", step != null && step > 0);
        json.addProperty("removed", step != null && step < 0);
        return make(TaskPacket.class, json);
    }

    static MsgBoxPacket box(int id, String text, boolean mandatory, MsgBoxButton... buttons) {
        MsgBoxPacket box = new MsgBoxPacket();
        box.id = id;
        box.text = text;
        box.mandatory = mandatory;
        box.questGiver = 2;
        box.buttons = buttons;
        return box;
    }

    static MsgBoxButton button(int id, String label, SignalColor color) {
        return new MsgBoxButton(id, label, color);
    }

    /**
     * A packet whose fields its class keeps to itself, built from their wire names.
     */
    static <P extends BasePacket> P make(Class<P> type, JsonObject fields) {
        return PacketSender.gson.fromJson(fields, type);
    }

    static JsonObject fields(BasePacket packet) {
        return PacketSender.gson.toJsonTree(packet).getAsJsonObject();
    }
}
