// Stand-in for the game's server: shop, trade, bank and inventory - each hero's items (worn, locked,
// durability) and money, the location shops with their stock and prices, the cheques in the bank,
// the platina bonus and the auction. Answers THING_BUY, THING_SELL, THING_REPAIR, THINGS_WEARED,
// THING_LOCK, BANK_GET_BUYBACK, BANK_ACTION_REFRESH and AUCTION_BID; after a login or a jump it sends
// the hero's items (CHARACTER_STATE), the bank (BANK_BUYBACK), the auction and the location's shop.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.network.PacketSender;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.ItemCategory;
import top.qualemex.goland.logic.packets.AuctionBidPacket;
import top.qualemex.goland.logic.packets.AuctionPacket;
import top.qualemex.goland.logic.packets.BankActionRefreshPacket;
import top.qualemex.goland.logic.packets.BankBuyback;
import top.qualemex.goland.logic.packets.BankGetBuyback;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.CharacterState;
import top.qualemex.goland.logic.packets.HeroBid;
import top.qualemex.goland.logic.packets.LeftTimeSum;
import top.qualemex.goland.logic.packets.LocationEnter;
import top.qualemex.goland.logic.packets.LocationNotify;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.PaymentType;
import top.qualemex.goland.logic.packets.ProductEntry;
import top.qualemex.goland.logic.packets.Shop;
import top.qualemex.goland.logic.packets.ShopThingAdd;
import top.qualemex.goland.logic.packets.ShopThingRemove;
import top.qualemex.goland.logic.packets.StartNew;
import top.qualemex.goland.logic.packets.ThingAddPacket;
import top.qualemex.goland.logic.packets.ThingBuyPacket;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingLockPacket;
import top.qualemex.goland.logic.packets.ThingRemovePacket;
import top.qualemex.goland.logic.packets.ThingRepairPacket;
import top.qualemex.goland.logic.packets.ThingSellPacket;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.logic.packets.ThingsWearedPacket;

public class ShopArea {
    /**
     * The thing types' kinds (ItemCategory ids), by type id 1..20 of World.thingTypes: weapons,
     * shield, helmet, armour, gloves, boots, a belt (misc), ring, amulet, a cloak (armour), bow and
     * staff (weapons), two potions, a scroll and a torch for quests.
     */
    static final ItemCategory[] KINDS = {ItemCategory.WEAPON, ItemCategory.WEAPON, ItemCategory.WEAPON,
            ItemCategory.WEAPON, ItemCategory.WEAPON, ItemCategory.SHIELD, ItemCategory.HELMET, ItemCategory.ARMOUR,
            ItemCategory.GLOVES, ItemCategory.BOOTS, ItemCategory.MISC, ItemCategory.RING, ItemCategory.AMULET,
            ItemCategory.ARMOUR, ItemCategory.WEAPON, ItemCategory.WEAPON, ItemCategory.POT, ItemCategory.POT,
            ItemCategory.SCROLL, ItemCategory.QUEST};
    /**
     * Each kind of goods a shop starts with, in pieces.
     */
    public static final int STOCK = 5;
    /**
     * Platina a PLATINA cheque brings; the bonus adds its sum while it runs.
     */
    public static final int CHEQUE_PLATINA = 100;
    public static final int BONUS_SUM = 10;
    public static final long BONUS_MILLIS = 60 * 60 * 1000L;

    /**
     * One thing a hero owns.
     */
    public static class Thing {
        public long thingId;
        public int typeId;
        public int durability;
        public boolean locked;
        public boolean worn;
        public int count = 1;
        public int value = 1;
        public long creation = System.currentTimeMillis();
    }

    /**
     * A location's shop: what it sells at which factor of the price (factorSell when the hero buys,
     * factorBuy when the hero sells) and how many pieces of each kind are left.
     */
    public static class Store {
        public final int shopId;
        public float factorSell = 1f;
        public float factorBuy = 0.5f;
        public final Map<Integer, Integer> stock = new LinkedHashMap<>();

        Store(int shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * The auction's lot: a thing type, the lot's state (bids name it), its end, the bids offered and
     * every hero's bid.
     */
    public static class Auction {
        public boolean enable = true;
        public int typeId;
        public int state = 1;
        public long time = System.currentTimeMillis() + 60 * 60 * 1000L;
        public int[] bids = {100, 200, 500};
        public final Map<Integer, Integer> heroBids = new LinkedHashMap<>();
    }

    final GameServer server;
    final Map<Integer, List<Thing>> things = new HashMap<>();
    final Map<Integer, Store> stores = new HashMap<>();
    final Map<Integer, List<PaymentType>> cheques = new HashMap<>();
    final Map<Integer, LeftTimeSum> bonuses = new HashMap<>();
    /**
     * The running auction, or null (no auction tab in the shop).
     */
    public Auction auction;
    long nextThingId = 1000;

    @SuppressWarnings("unchecked")
    public ShopArea(GameServer server) {
        this.server = server;
        for (ThingTypePacket thing : server.world.thingTypes) {
            thing.usesType = KINDS[(thing.typeId - 1) % KINDS.length].getId();
            thing.bonusAttack = thing.typeId % 3;
            thing.bonusProtection = thing.typeId % 2;
            if (ItemCategory.BELT.contain(thing.usesType)) {
                thing.durabilityMax = 0;
                thing.initValue = 1;
            }
            if (thing.usesType == ItemCategory.QUEST.getId()) thing.durabilityMax = 0;
        }
        // After the login area's answer (and the location's), the hero's items, bank and shop.
        for (Class<? extends BasePacket> type : List.of(Login.class, StartNew.class, LocationEnter.class, LocationNotify.class)) {
            GameServer.Handler<BasePacket> before = (GameServer.Handler<BasePacket>) server.handlers.get(type);
            server.on((Class<BasePacket>) type, (client, packet) -> {
                if (before != null) before.handle(client, packet);
                if (client.hero() == null) return;
                if (packet instanceof Login || packet instanceof StartNew) enter(client);
                sendShop(client);
            });
        }
        server.on(ThingBuyPacket.class, this::buy);
        server.on(ThingSellPacket.class, this::sell);
        server.on(ThingRepairPacket.class, this::repair);
        server.on(ThingsWearedPacket.class, this::wear);
        server.on(ThingLockPacket.class, this::lock);
        server.on(BankGetBuyback.class, this::cheque);
        server.on(BankActionRefreshPacket.class, (client, packet) -> refreshBonus(client));
        server.on(AuctionBidPacket.class, this::bid);
    }

    /**
     * The hero's things; the first time, one of each type in Hero.items, the first weapon worn.
     */
    public List<Thing> things(Hero hero) {
        List<Thing> list = things.get(hero.id);
        if (list == null) {
            list = new ArrayList<>();
            things.put(hero.id, list);
            boolean weapon = false;
            for (int typeId : hero.items) {
                Thing thing = add(list, typeId);
                if (!weapon && type(typeId).usesType == ItemCategory.WEAPON.getId()) {
                    thing.worn = weapon = true;
                }
            }
        }
        return list;
    }

    /**
     * The hero's first thing of that type, or null.
     */
    public Thing thing(Hero hero, int typeId) {
        for (Thing thing : things(hero)) {
            if (thing.typeId == typeId) return thing;
        }
        return null;
    }

    Thing find(Hero hero, long thingId) {
        for (Thing thing : things(hero)) {
            if (thing.thingId == thingId) return thing;
        }
        return null;
    }

    Thing add(List<Thing> list, int typeId) {
        Thing thing = new Thing();
        thing.thingId = nextThingId++;
        thing.typeId = typeId;
        thing.durability = type(typeId).durabilityMax;
        thing.value = Math.max(1, type(typeId).initValue);
        list.add(thing);
        return thing;
    }

    /**
     * The hero's cheques (their product types) in the bank.
     */
    public List<PaymentType> cheques(Hero hero) {
        return cheques.computeIfAbsent(hero.id, id -> new ArrayList<>());
    }

    /**
     * The hero's platina bonus; it starts run out.
     */
    public LeftTimeSum bonus(Hero hero) {
        return bonuses.computeIfAbsent(hero.id, id -> new LeftTimeSum());
    }

    /**
     * The shop of a location, made the first time with every kind of goods the shops sell.
     */
    public Store store(int locationId) {
        Store store = stores.get(locationId);
        if (store == null) {
            store = new Store(locationId);
            for (ThingTypePacket thing : server.world.thingTypes) {
                if (ItemCategory.SHOP.contain(thing.usesType)) store.stock.put(thing.typeId, STOCK);
            }
            stores.put(locationId, store);
        }
        return store;
    }

    ThingTypePacket type(int typeId) {
        for (ThingTypePacket thing : server.world.thingTypes) {
            if (thing.typeId == typeId) return thing;
        }
        return null;
    }

    void enter(Client client) {
        Hero hero = client.hero();
        CharacterState state = new CharacterState();
        List<Long> worn = new ArrayList<>();
        Map<EquipmentType, List<ThingData>> groups = new HashMap<>();
        for (EquipmentType group : EquipmentType.values()) groups.put(group, new ArrayList<>());
        for (Thing thing : things(hero)) {
            ThingData data = new ThingData();
            data.thingId = thing.thingId;
            data.typeId = thing.typeId;
            data.durabilityCurrent = thing.durability;
            data.value = thing.value;
            data.count = thing.count;
            data.creation = thing.creation;
            if (type(thing.typeId).usesType != ItemCategory.QUEST.getId()) data.lock = thing.locked;
            groups.get(EquipmentType.getByUsesType(type(thing.typeId).usesType)).add(data);
            if (thing.worn) worn.add(thing.thingId);
        }
        state.weapon = groups.get(EquipmentType.WEAPON);
        state.shield = groups.get(EquipmentType.SHIELD);
        state.helmet = groups.get(EquipmentType.HELMET);
        state.gloves = groups.get(EquipmentType.GLOVES);
        state.armour = groups.get(EquipmentType.ARMOUR);
        state.boots = groups.get(EquipmentType.BOOTS);
        state.amulet = groups.get(EquipmentType.AMULET);
        state.ring = groups.get(EquipmentType.RING);
        state.pots = groups.get(EquipmentType.POTS);
        state.quest = groups.get(EquipmentType.QUEST);
        state.wearedIds = worn.stream().mapToLong(Long::longValue).toArray();
        client.send(state);
        client.send(bank(hero));
        if (auction != null) client.send(auction(hero));
    }

    /**
     * The shop of the hero's location, when the location has one (WorldArea.Place.shop).
     */
    void sendShop(Client client) {
        Hero hero = client.hero();
        WorldArea.Place place = server.worldArea == null ? null : server.worldArea.places.get(hero.locationId);
        if (place == null || !place.shop) return;
        Store store = store(place.id);
        Shop shop = new Shop();
        shop.shopId = store.shopId;
        shop.factorSell = store.factorSell;
        shop.factorBuy = store.factorBuy;
        shop.factorPlatinaSell = 1;
        shop.factorPlatinaBuy = 0.2f;
        shop.typeIds = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : store.stock.entrySet()) {
            if (entry.getValue() > 0) shop.typeIds.add(entry.getKey());
        }
        client.send(shop);
    }

    BankBuyback bank(Hero hero) {
        BankBuyback bank = new BankBuyback();
        LeftTimeSum bonus = bonus(hero);
        bank.platinaAction = bonus;
        bank.platinaSum = bonus.leftTime > System.currentTimeMillis() ? bonus.sum : 0;
        bank.buybackList = new ArrayList<>();
        for (PaymentType cheque : cheques(hero)) bank.buybackList.add(new ProductEntry(cheque, 1));
        return bank;
    }

    AuctionPacket auction(Hero hero) {
        AuctionPacket packet = new AuctionPacket();
        packet.enable = auction.enable;
        packet.typeId = auction.typeId;
        packet.state = auction.state;
        packet.time = auction.time;
        packet.bids = auction.bids;
        packet.heroBids = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : auction.heroBids.entrySet()) {
            Hero bidder = server.world.heroes.get(entry.getKey());
            HeroBid bid = new HeroBid();
            bid.userId = bidder.id;
            bid.name = bidder.name;
            bid.level = bidder.level;
            bid.money = entry.getValue();
            packet.heroBids.add(bid);
            if (packet.leader == null || bid.money > packet.leader.money) packet.leader = bid;
        }
        packet.userBid = auction.heroBids.getOrDefault(hero.id, 0);
        return packet;
    }

    /**
     * A piece of the shop's goods for its price (factorSell), if the hero's level and money allow;
     * the last piece of a kind leaves the shop.
     */
    void buy(Client client, ThingBuyPacket packet) {
        Hero hero = client.hero();
        JsonObject fields = fields(packet);
        Store store = stores.get(fields.get("locationId").getAsInt());
        int typeId = fields.get("typeId").getAsInt();
        ThingTypePacket type = type(typeId);
        if (hero == null || store == null || type == null || store.stock.getOrDefault(typeId, 0) <= 0) return;
        int gold = (int) (type.getCostFirst() * store.factorSell);
        int platina = type.getCostSecond();
        if (hero.level < type.level || hero.moneyGame < gold || hero.moneyReal < platina) return;
        hero.moneyGame -= gold;
        hero.moneyReal -= platina;
        Thing thing = add(things(hero), typeId);
        thing.worn = fields.get("wear").getAsBoolean();
        ThingAddPacket add = new ThingAddPacket();
        add.thingId = thing.thingId;
        add.typeId = typeId;
        add.wear = thing.worn;
        add.creation = thing.creation;
        add.count = thing.count;
        client.send(add);
        client.send(LoginArea.status(hero));
        stock(client, store, typeId, -1);
    }

    /**
     * A thing the hero doesn't wear and hasn't locked, and no quest item, for its price (factorBuy).
     */
    void sell(Client client, ThingSellPacket packet) {
        Hero hero = client.hero();
        Store store = stores.get(packet.locationId);
        Thing thing = hero == null ? null : find(hero, packet.thingId);
        if (store == null || thing == null || thing.worn || thing.locked
                || ItemCategory.QUEST_MISC.contain(type(thing.typeId).usesType)) return;
        things(hero).remove(thing);
        hero.moneyGame += (int) (type(thing.typeId).getCostFirst() * store.factorBuy);
        ThingRemovePacket remove = new ThingRemovePacket();
        remove.thingId = thing.thingId;
        client.send(remove);
        client.send(LoginArea.status(hero));
        if (store.stock.containsKey(thing.typeId)) stock(client, store, thing.typeId, 1);
    }

    void stock(Client client, Store store, int typeId, int change) {
        int count = store.stock.get(typeId) + change;
        store.stock.put(typeId, count);
        if (count == 0) {
            ShopThingRemove remove = new ShopThingRemove();
            remove.locationId = store.shopId;
            remove.typeId = typeId;
            client.send(remove);
        } else if (count == 1 && change > 0) {
            ShopThingAdd add = new ShopThingAdd();
            add.locationId = store.shopId;
            add.typeId = typeId;
            client.send(add);
        }
    }

    /**
     * Mends the thing for the cost the client names, if the hero has the money.
     */
    void repair(Client client, ThingRepairPacket packet) {
        Hero hero = client.hero();
        Thing thing = hero == null ? null : find(hero, packet.thingId);
        if (thing == null || packet.cost < 0 || hero.moneyGame < packet.cost) return;
        hero.moneyGame -= packet.cost;
        thing.durability = type(thing.typeId).durabilityMax;
        client.send(LoginArea.status(hero));
    }

    /**
     * The worn things are the ones named, no others.
     */
    void wear(Client client, ThingsWearedPacket packet) {
        Hero hero = client.hero();
        if (hero == null) return;
        for (Thing thing : things(hero)) {
            thing.worn = packet.wearedThingIds != null && packet.wearedThingIds.contains(thing.thingId);
        }
    }

    void lock(Client client, ThingLockPacket packet) {
        Hero hero = client.hero();
        JsonObject fields = fields(packet);
        Thing thing = hero == null ? null : find(hero, fields.get("thingId").getAsLong());
        if (thing != null) thing.locked = fields.get("lock").getAsBoolean();
    }

    /**
     * A cheque of the hero's: to the hero itself it is cashed (PLATINA brings platina, plus the
     * running bonus), to another hero it is handed over.
     */
    void cheque(Client client, BankGetBuyback packet) {
        Hero hero = client.hero();
        JsonObject fields = fields(packet);
        PaymentType type = PaymentType.valueOf(fields.getAsJsonObject("buyBack").get("productType").getAsString());
        Hero receiver = server.world.heroes.get((int) fields.get("userId").getAsLong());
        if (hero == null || receiver == null || !cheques(hero).remove(type)) return;
        if (receiver == hero) {
            if (type == PaymentType.PLATINA) {
                LeftTimeSum bonus = bonus(hero);
                hero.moneyReal += CHEQUE_PLATINA + (bonus.leftTime > System.currentTimeMillis() ? bonus.sum : 0);
            }
            client.send(LoginArea.status(hero));
        } else {
            cheques(receiver).add(type);
            for (Client other : server.clients()) {
                if (other.hero() == receiver) other.send(bank(receiver));
            }
        }
        client.send(bank(hero));
    }

    /**
     * A run-out bonus starts again: BONUS_SUM platina for BONUS_MILLIS.
     */
    void refreshBonus(Client client) {
        Hero hero = client.hero();
        if (hero == null) return;
        LeftTimeSum bonus = bonus(hero);
        if (bonus.leftTime <= System.currentTimeMillis()) {
            bonus.sum = BONUS_SUM;
            bonus.leftTime = System.currentTimeMillis() + BONUS_MILLIS;
        }
        client.send(bank(hero));
    }

    /**
     * A bid on the running lot (its state), one of the offered sums.
     */
    void bid(Client client, AuctionBidPacket packet) {
        Hero hero = client.hero();
        if (hero == null || auction == null || packet.state != auction.state) return;
        if (java.util.Arrays.stream(auction.bids).noneMatch(sum -> sum == packet.money)) return;
        auction.heroBids.put(hero.id, packet.money);
        for (Client other : server.clients()) {
            if (other.hero() != null) other.send(auction(other.hero()));
        }
    }

    /**
     * A profile the viewer sees offers to hand over a cheque when the viewer has one and it is
     * another hero's (ChatArea builds the profile).
     */
    public void profile(Hero viewer, Hero hero, CharacterOther profile) {
        profile.canSendCheck = viewer != null && viewer.id != hero.id && !cheques(viewer).isEmpty();
    }

    static JsonObject fields(BasePacket packet) {
        return PacketSender.gson.toJsonTree(packet).getAsJsonObject();
    }
}
