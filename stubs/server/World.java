// Stand-in for the game's server: its in-memory world, shared by the areas.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.qualemex.goland.logic.packets.ThingTypePacket;

public class World {
    /**
     * Accounts by login.
     */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /**
     * Heroes by id.
     */
    public final Map<Integer, Hero> heroes = new LinkedHashMap<>();
    /**
     * The item catalogue, sent as THING_TYPE packets at the start of each session; typeId and
     * imageId 1..20 (the atlas regions shop/img-1..20).
     */
    public final List<ThingTypePacket> thingTypes = new ArrayList<>();

    static final String[] ITEMS = {"Меч", "Кинжал", "Топор", "Булава", "Копьё", "Щит", "Шлем", "Кольчуга",
            "Перчатки", "Сапоги", "Пояс", "Кольцо", "Амулет", "Плащ", "Лук", "Посох", "Зелье здоровья",
            "Зелье силы", "Свиток", "Факел"};

    public World() {
        for (int i = 1; i <= ITEMS.length; i++) {
            ThingTypePacket thing = new ThingTypePacket();
            thing.typeId = i;
            thing.imageId = i;
            thing.imageFightId = i;
            thing.name = ITEMS[i - 1];
            thing.description = ITEMS[i - 1];
            thing.level = 1 + (i - 1) / 4;
            thing.cost = new int[] {10 * i, 0};
            thing.durabilityMax = 20;
            thing.maxCount = i > 16 ? 10 : 1;
            thing.effects = new String[0];
            thingTypes.add(thing);
        }
        Hero hero = new Hero(1, "hero");
        hero.level = 5;
        hero.health = 60;
        hero.healthMax = 60;
        hero.moneyReal = 50;
        hero.moneyGame = 12345;
        hero.items.add(1);
        hero.items.add(6);
        hero.items.add(7);
        hero.items.add(17);
        add(new Account("hero", "secret", hero));
    }

    public void add(Account account) {
        accounts.put(account.login, account);
        heroes.put(account.hero.id, account.hero);
    }
}
