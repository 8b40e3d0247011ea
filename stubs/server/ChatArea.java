// Stand-in for the game's server: its chat and mail - chat rooms with their messages and users
// (ChatStart / ChatStop / ChatMessage / ChatRequest / user lists / bans), private mail threads
// (contacts, dialogs, MailSend), friendships, profiles of other players and who is online.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.PacketSender;
import top.qualemex.goland.logic.packets.BanEntry;
import top.qualemex.goland.logic.packets.BanGivePacket;
import top.qualemex.goland.logic.packets.BanListPacket;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.CharacterOtherRequest;
import top.qualemex.goland.logic.packets.ChatEvent;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.ChatRequest;
import top.qualemex.goland.logic.packets.ChatStart;
import top.qualemex.goland.logic.packets.ChatStopPacket;
import top.qualemex.goland.logic.packets.ChatUser;
import top.qualemex.goland.logic.packets.ChatUserListPacket;
import top.qualemex.goland.logic.packets.ChatUserListRequestPacket;
import top.qualemex.goland.logic.packets.ContactListPacket;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.logic.packets.ContactStatusPacket;
import top.qualemex.goland.logic.packets.ContactsRequestPacket;
import top.qualemex.goland.logic.packets.DialogPacket;
import top.qualemex.goland.logic.packets.DialogRequestPacket;
import top.qualemex.goland.logic.packets.FriendRemove;
import top.qualemex.goland.logic.packets.FriendRequest;
import top.qualemex.goland.logic.packets.LastMessage;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.MailNewCount;
import top.qualemex.goland.logic.packets.MailSend;
import top.qualemex.goland.logic.packets.MailThreadAdd;
import top.qualemex.goland.logic.packets.MailThreadReadPacket;
import top.qualemex.goland.logic.packets.OnlineContactsPacket;
import top.qualemex.goland.logic.packets.RatingEntry;
import top.qualemex.goland.logic.packets.TopPacket;
import top.qualemex.goland.logic.packets.TopRequestPacket;

public class ChatArea {
    /**
     * Rooms: tavern 0, clan 5, MD 7.
     */
    public static final int TAVERN = 0, CLAN = 5, MD = 7;
    /**
     * Other players of the world: Ratibor (101, online, writes to the hero, wears a sword and a
     * helmet), Velemir (102, the hero's friend, offline), Zabava (103, online, talks in the tavern).
     */
    public static final int RATIBOR = 101, VELEMIR = 102, ZABAVA = 103;

    /**
     * One chat room: its messages (oldest first) and who is in it.
     */
    public static class Room {
        public final int id;
        public final List<ChatMessage> messages = new ArrayList<>();
        /**
         * Heroes in the room that have no client (the world's other players).
         */
        public final Set<Hero> present = new LinkedHashSet<>();
        public final Set<Client> clients = new LinkedHashSet<>();

        Room(int id) {
            this.id = id;
        }
    }

    /**
     * One private message.
     */
    public static class Mail {
        public final int from, to;
        public final String text;
        public final long date;
        public boolean unread = true;

        Mail(int from, int to, String text, long date) {
            this.from = from;
            this.to = to;
            this.text = text;
            this.date = date;
        }
    }

    final GameServer server;
    public final Map<Integer, Room> rooms = new HashMap<>();
    /**
     * Mail of every thread, newest first, by the pair of hero ids (smaller id first).
     */
    public final Map<List<Integer>, List<Mail>> threads = new LinkedHashMap<>();
    /**
     * Friendships both ways, and offers not yet answered (from -> to).
     */
    public final Map<Integer, Set<Integer>> friends = new HashMap<>();
    public final List<int[]> offers = new ArrayList<>();
    /**
     * Heroes online without a client (the world's other players); clients' heroes count too.
     */
    public final Set<Integer> online = new LinkedHashSet<>();
    /**
     * Heroes that may ban for chat messages (moderators, also members of the MD room); they get the
     * ban reasons (BanListPacket) after their login.
     */
    public final Set<Integer> moderators = new LinkedHashSet<>();
    /**
     * Bans given: {chatId, msgId, banId}.
     */
    public final List<long[]> bans = new ArrayList<>();
    public final List<BanEntry> banReasons = new ArrayList<>();
    final Map<Client, Room> roomOf = new HashMap<>();
    long nextMessageId = 1;

    public ChatArea(GameServer server) {
        this.server = server;
        Hero ratibor = other(RATIBOR, "Ратибор", 7, 0);
        ratibor.items.add(1);
        ratibor.items.add(7);
        Hero velemir = other(VELEMIR, "Велемир", 3, 5);
        Hero zabava = other(ZABAVA, "Забава", 9, 1);
        online.add(RATIBOR);
        online.add(ZABAVA);
        for (int id : new int[] {TAVERN, CLAN, MD}) rooms.put(id, new Room(id));
        rooms.get(TAVERN).present.add(ratibor);
        rooms.get(TAVERN).present.add(zabava);
        long now = System.currentTimeMillis();
        // 20 messages in the tavern, so ChatStart (15) leaves 5 older ones for ChatRequest
        for (int i = 1; i <= 20; i++) {
            post(TAVERN, i % 2 == 0 ? zabava : ratibor, "Сообщение " + i, now - (21 - i) * 60000L);
        }
        post(CLAN, ratibor, "Сбор клана вечером", now - 60000L);
        post(MD, zabava, "Совет МД", now - 60000L);
        mail(RATIBOR, 1, "Привет!", now - 7200000L).unread = false;
        mail(1, RATIBOR, "Здравствуй", now - 3600000L).unread = false;
        mail(RATIBOR, 1, "Пойдёшь в лес?", now - 600000L);
        befriend(1, VELEMIR);
        BanEntry spam = new BanEntry();
        spam.entryId = 1;
        spam.entryName = "Спам";
        BanEntry insult = new BanEntry();
        insult.entryId = 2;
        insult.entryName = "Оскорбления";
        banReasons.add(spam);
        banReasons.add(insult);

        // After a login the contacts, friends, who of them is online and the unread count are
        // sent; this wraps the login handler installed before this area.
        @SuppressWarnings("unchecked")
        GameServer.Handler<Login> login = (GameServer.Handler<Login>) server.handlers.get(Login.class);
        if (login != null) {
            server.on(Login.class, (client, packet) -> {
                login.handle(client, packet);
                if (client.hero() != null) welcome(client);
            });
        }
        server.on(ChatStart.class, this::start);
        server.on(ChatStopPacket.class, (client, packet) -> leave(client));
        server.on(ChatUserListRequestPacket.class, (client, packet) -> client.send(users(room(packet.id))));
        server.on(ChatMessage.class, this::say);
        server.on(ChatRequest.class, this::older);
        server.on(BanGivePacket.class, this::ban);
        server.on(ContactsRequestPacket.class, (client, packet) -> {
            JsonObject json = json(packet);
            client.send(contacts(client.hero(), json.get("fromIndex").getAsInt(), json.get("count").getAsInt(),
                    json.get("filterFriends").getAsBoolean()));
        });
        server.on(DialogRequestPacket.class, this::dialog);
        server.on(MailThreadReadPacket.class, this::read);
        server.on(MailSend.class, this::send);
        server.on(CharacterOtherRequest.class, (client, packet) -> client.send(profile(client.hero(), (int) packet.characterId)));
        server.on(FriendRequest.class, this::offer);
        server.on(FriendRemove.class, this::unfriend);
        server.on(TopRequestPacket.class, this::top);
    }

    Hero other(int id, String name, int level, int race) {
        Hero hero = new Hero(id, name);
        hero.level = level;
        hero.race = race;
        server.world.heroes.put(id, hero);
        return hero;
    }

    Room room(int id) {
        return rooms.computeIfAbsent(id, Room::new);
    }

    static JsonObject json(BasePacket packet) {
        return PacketSender.gson.toJsonTree(packet).getAsJsonObject();
    }

    static ChatUser user(Hero hero) {
        ChatUser user = new ChatUser();
        user.userId = hero.id;
        user.name = hero.name;
        user.race = hero.race;
        return user;
    }

    boolean isOnline(int id) {
        if (online.contains(id)) return true;
        for (Client client : server.clients()) {
            if (client.hero() != null && client.hero().id == id) return true;
        }
        return false;
    }

    // ---- chat rooms

    /**
     * A new message from the hero in the room, sent to everyone in it.
     */
    public ChatMessage post(int chatId, Hero hero, String text, long time) {
        ChatMessage message = new ChatMessage();
        message.id = nextMessageId++;
        message.chatId = chatId;
        message.owner = hero.name;
        message.ownerId = hero.id;
        message.level = hero.level;
        message.race = hero.race;
        message.time = time;
        message.message = text;
        message.type2 = 0;
        Room room = room(chatId);
        room.messages.add(message);
        for (Client client : room.clients) client.send(message);
        return message;
    }

    /**
     * Joins the room (leaving the one before) and sends its newest count messages, oldest first.
     */
    void start(Client client, ChatStart packet) {
        Hero hero = client.hero();
        if (hero == null) return;
        leave(client);
        Room room = room(packet.chatId);
        List<ChatMessage> messages = room.messages;
        for (ChatMessage message : messages.subList(Math.max(0, messages.size() - packet.count), messages.size())) {
            client.send(message);
        }
        ChatEvent joined = new ChatEvent();
        joined.chatId = room.id;
        joined.eventId = 0;
        joined.item = user(hero);
        for (Client other : room.clients) other.send(joined);
        room.clients.add(client);
        roomOf.put(client, room);
    }

    void leave(Client client) {
        Room room = roomOf.remove(client);
        if (room == null) return;
        room.clients.remove(client);
        ChatEvent left = new ChatEvent();
        left.chatId = room.id;
        left.eventId = 1;
        left.item = user(client.hero());
        for (Client other : room.clients) other.send(left);
    }

    ChatUserListPacket users(Room room) {
        ChatUserListPacket list = new ChatUserListPacket();
        list.chatId = room.id;
        list.items = new ArrayList<>();
        for (Hero hero : room.present) list.items.add(user(hero));
        for (Client client : room.clients) list.items.add(user(client.hero()));
        return list;
    }

    void say(Client client, ChatMessage packet) {
        if (client.hero() == null || packet.message == null || packet.message.trim().isEmpty()) return;
        post(packet.chatId, client.hero(), packet.message, System.currentTimeMillis());
    }

    /**
     * Up to count messages older than fromIndex, newest first (each goes in front of the list).
     */
    void older(Client client, ChatRequest packet) {
        List<ChatMessage> messages = room(packet.chatId).messages;
        int sent = 0;
        for (int i = messages.size() - 1; i >= 0 && sent < packet.count; i--) {
            if (messages.get(i).id < packet.fromIndex) {
                client.send(messages.get(i));
                sent++;
            }
        }
    }

    /**
     * Records the ban and takes the message out of the room (an update of type 7).
     */
    void ban(Client client, BanGivePacket packet) {
        if (client.hero() == null || !moderators.contains(client.hero().id)) return;
        JsonObject json = json(packet);
        int chatId = json.get("chatId").getAsInt();
        long msgId = json.get("msgId").getAsLong();
        bans.add(new long[] {chatId, msgId, json.get("banId").getAsInt()});
        Room room = room(chatId);
        for (ChatMessage message : new ArrayList<>(room.messages)) {
            if (message.id != msgId) continue;
            room.messages.remove(message);
            ChatMessage removed = new ChatMessage();
            removed.id = msgId;
            removed.chatId = chatId;
            removed.ownerId = message.ownerId;
            removed.owner = message.owner;
            removed.update = true;
            removed.type2 = 7;
            for (Client other : room.clients) other.send(removed);
        }
    }

    // ---- mail

    static List<Integer> pair(int a, int b) {
        return Arrays.asList(Math.min(a, b), Math.max(a, b));
    }

    List<Mail> thread(int a, int b) {
        return threads.computeIfAbsent(pair(a, b), k -> new ArrayList<>());
    }

    /**
     * A new message, newest first in its thread.
     */
    public Mail mail(int from, int to, String text, long date) {
        Mail mail = new Mail(from, to, text, date);
        thread(from, to).add(0, mail);
        return mail;
    }

    static LastMessage shown(Mail mail, int viewer) {
        LastMessage message = new LastMessage();
        message.dateMillis = mail.date;
        message.text = mail.text;
        message.inState = mail.from == viewer;
        message.unread = mail.unread && mail.to == viewer;
        return message;
    }

    boolean isFriend(int a, int b) {
        return friends.getOrDefault(a, Collections.emptySet()).contains(b);
    }

    void befriend(int a, int b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    /**
     * The viewer's entry for another hero: name, level, unread and total counts, last message.
     */
    ContactPacket contact(Hero viewer, Hero other) {
        ContactPacket contact = new ContactPacket();
        contact.id = other.id;
        contact.name = other.name;
        contact.race = other.race;
        contact.level = other.level;
        contact.friend = isFriend(viewer.id, other.id);
        List<Mail> mails = threads.getOrDefault(pair(viewer.id, other.id), Collections.emptyList());
        contact.totalCount = mails.size();
        for (Mail mail : mails) {
            if (mail.unread && mail.to == viewer.id) contact.newCount++;
        }
        if (!mails.isEmpty()) {
            contact.lastMessage = shown(mails.get(0), viewer.id);
            contact.date = mails.get(0).date;
        }
        return contact;
    }

    /**
     * The viewer's contacts (everyone with a thread) or friends, newest first.
     */
    List<ContactPacket> contacts(Hero viewer, boolean friendsOnly) {
        List<ContactPacket> list = new ArrayList<>();
        for (Hero other : server.world.heroes.values()) {
            if (other.id == viewer.id) continue;
            boolean hasThread = !threads.getOrDefault(pair(viewer.id, other.id), Collections.emptyList()).isEmpty();
            if (friendsOnly ? isFriend(viewer.id, other.id) : hasThread) list.add(contact(viewer, other));
        }
        list.sort((a, b) -> Long.compare(b.date, a.date));
        return list;
    }

    ContactListPacket contacts(Hero viewer, int fromIndex, int count, boolean friendsOnly) {
        List<ContactPacket> all = contacts(viewer, friendsOnly);
        ContactListPacket page = new ContactListPacket();
        page.fromIndex = fromIndex;
        page.total = all.size();
        page.items = new ArrayList<>(all.subList(Math.min(fromIndex, all.size()), Math.min(fromIndex + count, all.size())));
        page.isFriends = friendsOnly;
        return page;
    }

    MailNewCount newCount(Hero hero) {
        MailNewCount count = new MailNewCount();
        for (List<Mail> mails : threads.values()) {
            for (Mail mail : mails) {
                if (mail.to != hero.id) continue;
                count.all++;
                if (mail.unread) count.news++;
            }
        }
        return count;
    }

    /**
     * What a client gets after its login: the first pages of contacts and friends, the ids of its
     * contacts that are online, the count of unread mail, and a moderator the ban reasons.
     */
    public void welcome(Client client) {
        Hero hero = client.hero();
        if (moderators.contains(hero.id)) {
            BanListPacket list = new BanListPacket();
            list.bans = banReasons;
            client.send(list);
        }
        client.send(contacts(hero, 0, 10, false));
        client.send(contacts(hero, 0, 10, true));
        OnlineContactsPacket onlineContacts = new OnlineContactsPacket();
        onlineContacts.list = new ArrayList<>();
        onlineContacts.list.add((long) hero.id);
        Set<Integer> known = new LinkedHashSet<>();
        for (ContactPacket contact : contacts(hero, false)) known.add((int) contact.id);
        for (ContactPacket contact : contacts(hero, true)) known.add((int) contact.id);
        for (int id : known) {
            if (isOnline(id)) onlineContacts.list.add((long) id);
        }
        client.send(onlineContacts);
        client.send(newCount(hero));
    }

    /**
     * Another player comes online or goes offline: clients that have them as a contact or friend
     * get a ContactStatusPacket.
     */
    public void setOnline(int id, boolean isOnline) {
        if (isOnline) online.add(id);
        else online.remove(id);
        for (Client client : server.clients()) {
            Hero hero = client.hero();
            if (hero == null) continue;
            if (!isFriend(hero.id, id) && threads.getOrDefault(pair(hero.id, id), Collections.emptyList()).isEmpty()) continue;
            ContactStatusPacket status = new ContactStatusPacket();
            status.id = id;
            status.online = isOnline;
            client.send(status);
        }
    }

    /**
     * count messages of the thread from fromIndex on (newest first).
     */
    void dialog(Client client, DialogRequestPacket packet) {
        Hero hero = client.hero();
        Hero other = server.world.heroes.get((int) packet.dialogId);
        if (hero == null || other == null) return;
        JsonObject json = json(packet);
        int fromIndex = json.get("fromIndex").getAsInt();
        int count = json.get("count").getAsInt();
        List<Mail> mails = threads.getOrDefault(pair(hero.id, other.id), Collections.emptyList());
        DialogPacket dialog = new DialogPacket();
        dialog.dialogId = other.id;
        dialog.dialogName = other.name;
        dialog.receiving = true;
        dialog.mailMessages = new ArrayList<>();
        for (Mail mail : mails.subList(Math.min(fromIndex, mails.size()), Math.min(fromIndex + count, mails.size()))) {
            dialog.mailMessages.add(shown(mail, hero.id));
        }
        client.send(dialog);
    }

    /**
     * Marks the thread's mail to the hero read and sends the new unread count.
     */
    void read(Client client, MailThreadReadPacket packet) {
        Hero hero = client.hero();
        if (hero == null) return;
        for (Mail mail : threads.getOrDefault(pair(hero.id, (int) packet.id), Collections.emptyList())) {
            if (mail.to == hero.id) mail.unread = false;
        }
        client.send(newCount(hero));
    }

    /**
     * The new mail goes to both sides' threads: MailThreadAdd and the updated contact entry.
     */
    void send(Client client, MailSend packet) {
        Hero hero = client.hero();
        Hero other = server.world.heroes.get((int) packet.id);
        if (hero == null || other == null || packet.text == null || packet.text.trim().isEmpty()) return;
        Mail mail = mail(hero.id, other.id, packet.text, System.currentTimeMillis());
        for (Client each : server.clients()) {
            Hero side = each.hero();
            if (side == null || (side.id != hero.id && side.id != other.id)) continue;
            MailThreadAdd add = new MailThreadAdd();
            add.id = side.id == hero.id ? other.id : hero.id;
            add.mail = shown(mail, side.id);
            each.send(add);
            each.send(contact(side, side.id == hero.id ? other : hero));
            if (side.id == other.id) each.send(newCount(side));
        }
    }

    // ---- friends, profiles, online

    CharacterOther profile(Hero viewer, int id) {
        Hero hero = server.world.heroes.get(id);
        CharacterOther profile = new CharacterOther();
        if (hero == null) return profile;
        boolean self = viewer != null && viewer.id == id;
        boolean friend = viewer != null && isFriend(viewer.id, id);
        profile.userId = hero.id;
        profile.name = hero.name;
        profile.race = hero.race;
        profile.characterId = hero.race;
        profile.level = hero.level;
        profile.age = "30 дней";
        profile.reputation = "Репутация: 0";
        profile.ration = "0";
        profile.online = isOnline(id);
        profile.addFriend = !self && !friend;
        profile.cancelFriend = !self && friend;
        profile.wearedIds = new ArrayList<>(hero.items);
        profile.fightMonsterWins = 3 * hero.level;
        profile.fightMonsterLosses = hero.level / 2;
        if (server.clans != null) server.clans.profile(viewer, hero, profile);
        if (server.shops != null) server.shops.profile(viewer, hero, profile);
        return profile;
    }

    /**
     * An offer of friendship; a player of the world that is online accepts it at once (both get
     * the updated contact entry).
     */
    void offer(Client client, FriendRequest packet) {
        Hero hero = client.hero();
        Hero other = server.world.heroes.get((int) packet.id);
        if (hero == null || other == null || hero.id == other.id) return;
        offers.add(new int[] {hero.id, other.id});
        if (online.contains(other.id)) {
            befriend(hero.id, other.id);
            client.send(contact(hero, other));
        }
    }

    void unfriend(Client client, FriendRemove packet) {
        Hero hero = client.hero();
        if (hero == null) return;
        friends.getOrDefault(hero.id, new LinkedHashSet<>()).remove((int) packet.userId);
        friends.getOrDefault((int) packet.userId, new LinkedHashSet<>()).remove(hero.id);
    }

    /**
     * The online list (players online, by level); the other kinds of top belong to the rankings.
     */
    void top(Client client, TopRequestPacket packet) {
        if (!packet.online) return;
        List<Hero> heroes = new ArrayList<>();
        for (Hero hero : server.world.heroes.values()) {
            if (isOnline(hero.id)) heroes.add(hero);
        }
        heroes.sort((a, b) -> b.level - a.level);
        TopPacket top = new TopPacket();
        top.first = packet.first;
        top.entries = new ArrayList<>();
        for (Hero hero : heroes) {
            RatingEntry entry = new RatingEntry();
            entry.userId = hero.id;
            entry.name = hero.name;
            entry.characterId = hero.race;
            entry.race = hero.race;
            entry.online = true;
            entry.value = hero.level;
            top.entries.add(entry);
        }
        top.size = top.entries.size();
        client.send(top);
    }
}
