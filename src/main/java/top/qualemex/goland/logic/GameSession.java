/*
 * Holds one user's client-side game state: the latest server packets (status, hero, config, clan,
 * fight, bans), the item storage, the world map, two message lists and the online tracking. It
 * also derives display values from these objects. The stat totals add the hero's bonuses to
 * storage.totalStats, and some of them also add stats.level. Setters replace whole packet objects,
 * so each getter reflects the object stored last. dispose releases the two message lists and the
 * online registry, which unregisters itself.
 */
package top.qualemex.goland.logic;

import com.badlogic.gdx.utils.Disposable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.chat.ui.ClanTab;
import app.chat.ui.FriendsListWindow;
import app.chat.ui.MessageList;
import app.chat.ui.PagedMessageList;
import top.qualemex.goland.logic.packets.BanListPacket;
import top.qualemex.goland.logic.packets.CharacterInfo;
import top.qualemex.goland.logic.packets.ClanChangePacket;
import top.qualemex.goland.logic.packets.ClanPacket;
import top.qualemex.goland.logic.packets.ClanUser;
import top.qualemex.goland.logic.packets.ClanUserList;
import top.qualemex.goland.logic.packets.FightDetailing;
import top.qualemex.goland.logic.packets.FightResultPacket;
import top.qualemex.goland.logic.packets.FightState;
import top.qualemex.goland.logic.packets.InitConfPacket;
import top.qualemex.goland.logic.packets.LandOwnPacket;
import top.qualemex.goland.logic.packets.MailNewCount;
import top.qualemex.goland.logic.packets.StatusPacket;
import top.qualemex.goland.logic.packets.Totem;
import top.qualemex.goland.logic.storage.ItemStorage;

/**
 * Per-user client state. The constructor gives the task registry, packet queue, compass tracker and
 * shop state a back-reference to this session. The own user id starts marked online.
 */
public class GameSession implements Disposable {

    long userId;
    /**
     * The fields from here through world start as empty objects, so the stat and text getters work
     * before any server packet arrives. roster, party, lobby, settings, match, room, chat and
     * clanList stay null until their setters run.
     */
    StatusPacket stats = new StatusPacket();
    CharacterInfo hero = new CharacterInfo();
    InitConfPacket config = new InitConfPacket();
    MailNewCount equipment = new MailNewCount();
    ItemStorage storage = new ItemStorage();
    WorldMap world = new WorldMap();
    ClanTab mainTab = ClanTab.MESSAGES;
    ClanTab listTab = ClanTab.ONLINE;
    Totem roster;
    /**
     * Stays null until setOwnLands is called. addOwnLand, removeOwnLand and getOwnLands rely on it
     * being set.
     */
    private List messages;
    ClanUserList party;
    CompassTracker battle;
    FightState lobby;
    FightResultPacket settings;

    PagedMessageList mainLoop;
    PagedMessageList secondaryLoop;

    TournamentRequest tournamentRequest = new TournamentRequest();
    BattleState arenaState;

    /**
     * Backs isModerator and setModerator. setBanList turns it on, and only setModerator(false)
     * turns it off again.
     */
    boolean inRoom = false;
    OnlineRegistry onlineRegistry;

    ShopState connection;
    PacketQueue packetQueue;
    ClanPacket match;
    BanListPacket room;
    TaskRegistry roomController;

    boolean waiting;
    FightDetailing chat;
    Fight fight = new Fight();
    /**
     * Field initializers run before the constructor body. Quests therefore receives this session
     * while userId, packetQueue, connection and the other fields set in the constructor still hold
     * their default values.
     */
    Quests quests = new Quests(this);
    List clanList;
    /**
     * Cleared when the account enters the game elsewhere (SIMUL_ENTER).
     */
    boolean active = true;
    /**
     * Set once a character has been created for this session (CharacterSelectScreen).
     */
    boolean created;

    /**
     * This is the same sum as getTotalEndurance but without the getLevel() term.
     */
    public int getBaseEndurance() {
        int value = this.hero.bonusProtection;
        ItemStorage storage = this.storage;
        return value + storage.totalStats.bonusProtection;
    }

    /**
     * The three money getters split stats.moneyGame into base-100 parts without zero padding. For
     * example, 123456 gives high "12", mid "34" and low "56", and 10203 gives "1", "2" and "3".
     */
    public String getMoneyLow() {
        return String.valueOf(this.stats.moneyGame % 100);
    }

    public String getMoneyMid() {
        return String.valueOf(this.stats.moneyGame / 100 % 100);
    }

    public String getMoneyHigh() {
        return String.valueOf(this.stats.moneyGame / 10000);
    }

    public String getPlayerName() {
        return this.config.name;
    }

    public GameSession(long userId) {
        this.userId = userId;
        this.roomController = new TaskRegistry(this);
        this.packetQueue = new PacketQueue(this);
        this.battle = new CompassTracker(this);
        this.connection = new ShopState(this);
        // Both lists are exposed through getContacts and getFriends, and both are released in
        // dispose.
        this.mainLoop = new MessageList();
        this.secondaryLoop = new FriendsListWindow();
        this.onlineRegistry = new OnlineRegistry();
        this.onlineRegistry.setOnline(userId, true);
        this.arenaState = new BattleState();
    }

    public boolean isWaiting() {
        return this.waiting;
    }

    /**
     * Storing a ban list also grants moderator status.
     */
    public void setBanList(BanListPacket room) {
        this.room = room;
        setModerator(true);
    }

    public ClanTab getMainTab() {
        return this.mainTab;
    }

    public void setMainTab(ClanTab mainTab) {
        this.mainTab = mainTab;
    }

    public ClanTab getListTab() {
        return this.listTab;
    }

    public void setListTab(ClanTab listTab) {
        this.listTab = listTab;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    /**
     * Removing by id before adding keeps at most one entry per land id. A replaced land ends up at
     * the end of the list.
     */
    public void addOwnLand(LandOwnPacket message) {
        removeOwnLand(message);
        getOwnLands().add(message);
    }

    public CompassTracker getCompass() {
        return this.battle;
    }

    public void setModerator(boolean inRoom) {
        this.inRoom = inRoom;
    }

    /**
     * Matches on id, not object identity, and removes every match. Removal goes through the
     * iterator so that the loop does not throw ConcurrentModificationException.
     */
    public void removeOwnLand(LandOwnPacket message) {
        Iterator<LandOwnPacket> iterator = getOwnLands().iterator();
        while (iterator.hasNext()) {
            LandOwnPacket next = iterator.next();
            if (next.id == message.id) {
                iterator.remove();
            }
        }
    }

    public Totem getTotem() {
        return this.roster;
    }

    public long getUserId() {
        return this.userId;
    }

    public boolean isModerator() {
        return this.inRoom;
    }

    /**
     * Endurance, luck, accuracy and magic add getLevel() (stats.level). Agility, initiative and
     * hit-min never do.
     */
    public int getTotalEndurance() {
        return this.hero.bonusProtection + getLevel() + this.storage.totalStats.bonusProtection;
    }

    public int getTotalLuck() {
        return this.hero.bonusCrit + getLevel() + this.storage.totalStats.bonusCriticalStunning;
    }

    public int getTotalAgility() {
        return this.hero.bonusHitMax + this.storage.totalStats.bonusHitMax;
    }

    public int getTotalAccuracy() {
        return this.hero.bonusAttack + getLevel() + this.storage.totalStats.bonusAttack;
    }

    public OnlineRegistry getOnlineRegistry() {
        return this.onlineRegistry;
    }

    /**
     * Uses the regenerated value from getEndurance, so the text can change over time without a new
     * packet.
     */
    public String getEnduranceText() {
        return getEndurance() + " / " + getMaxEndurance();
    }

    public String getExperienceText() {
        return this.stats.experience + " / " + this.stats.experienceMax;
    }

    public String getReputationText() {
        return this.stats.rep + " / " + this.stats.repMax;
    }

    public ShopState getShopState() {
        return this.connection;
    }

    public int getHealth() {
        return this.stats.health;
    }

    public int getLevel() {
        return this.stats.level;
    }

    public int getTotalMagic() {
        return this.hero.bonusLoss + getLevel() + this.storage.totalStats.bonusLosses;
    }

    public int getMaxHealth() {
        return this.stats.healthMax;
    }

    public ItemStorage getStorage() {
        return this.storage;
    }

    public StatusPacket getStats() {
        return this.stats;
    }

    public int getTotalInitiative() {
        return this.hero.bonusBlock + this.storage.totalStats.bonusBlock;
    }

    public int getTotalHitMin() {
        return this.hero.bonusAbsorbent + this.storage.totalStats.bonusAbsorbentLosses;
    }

    public String getHealthDisplay() {
        // Shows only the number at full health, for example "80", and otherwise "50/80". Unlike
        // the endurance text, there are no spaces around the slash.
        return getHealth() == getMaxHealth() ? String.valueOf(getHealth()) : getHealth() + "/" + getMaxHealth();
    }

    public String getGold() {
        return String.valueOf(this.stats.moneyReal);
    }

    public void refreshArena() {
        getArenaState().resetIfReady();
    }

    public void setFightState(FightState lobby) {
        this.lobby = lobby;
    }

    public FightState getFightState() {
        return this.lobby;
    }

    /**
     * The clan packet is the only signal here; a null match means no clan.
     */
    public boolean hasNoClan() {
        return this.match == null;
    }

    /**
     * Endurance regenerated since the last update, capped at the maximum.
     */
    public int getEndurance() {
        CharacterInfo info = this.hero;
        int endurance = info.endurance;
        // At the maximum the method returns early and skips the clock read.
        if (endurance == info.enduranceMax) {
            return endurance;
        }
        // Worked example: endurance 3, maximum 10, enduranceTime 60000 earlier than now, and
        // enduranceTimeout 20. That gives 60 elapsed units, 60 / 20 = 3 gained, and a result of 6.
        // Both divisions are integer divisions, so partial intervals are dropped, and the result
        // is capped at enduranceMax.
        long now = DateUtils.now();
        CharacterInfo info2 = this.hero;
        long currentTime = (now - info2.enduranceTime) / 1000;
        return Math.min((int) (info2.endurance + (currentTime / this.config.enduranceTimeout)), info2.enduranceMax);
    }

    public int getMaxEndurance() {
        return this.hero.enduranceMax;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect the session
     * directly.
     */
    public List getOwnLands() {
        return this.messages;
    }

    @Override
    public void dispose() {
        this.mainLoop.dispose();
        this.secondaryLoop.dispose();
        this.onlineRegistry.dispose();
    }

    public int getSblows() {
        return this.hero.sblows;
    }

    public int getCapacity() {
        return this.hero.capacity;
    }

    public int getRace() {
        return this.config.race;
    }

    /**
     * Returns the status check for the first member with this id. It returns false when no member
     * list is set or when the id is not in the list.
     */
    public boolean isClanMaster(long userId) {
        ClanUserList clanUserList = this.party;
        if (clanUserList != null) {
            for (ClanUser clanUser : clanUserList.list) {
                if (clanUser.id == userId) {
                    return clanUser.status == ClanChangePacket.ClanChangeType.STATUS_MASTER.id;
                }
            }
            return false;
        }
        return false;
    }

    public List getBans() {
        BanListPacket banListPacket = this.room;
        // Collections.emptyList is immutable, so callers must not add to the list returned when no
        // ban list has been stored.
        return banListPacket != null ? banListPacket.bans : Collections.emptyList();
    }

    public TournamentRequest getTournamentRequest() {
        return this.tournamentRequest;
    }

    public CharacterInfo getHero() {
        return this.hero;
    }

    public ClanPacket getClan() {
        return this.match;
    }

    public void setFightDetailing(FightDetailing chat) {
        this.chat = chat;
    }

    public void setOwnLands(List messages) {
        this.messages = messages;
    }

    public void setClanUsers(ClanUserList party) {
        this.party = party;
    }

    /**
     * ReconnectHandler reads this to choose between the main menu and the start screen after a
     * disconnect.
     */
    public boolean hasActiveTimer() {
        return this.config.timer > 0;
    }

    /**
     * getBaseMagic, getBaseAccuracy and getBaseLuck are their getTotal counterparts without the
     * getLevel() term.
     */
    public int getBaseMagic() {
        return this.hero.bonusLoss + this.storage.totalStats.bonusLosses;
    }

    public int getBaseAccuracy() {
        return this.hero.bonusAttack + this.storage.totalStats.bonusAttack;
    }

    public int getBaseLuck() {
        return this.hero.bonusCrit + this.storage.totalStats.bonusCriticalStunning;
    }

    /**
     * Same lookup as isClanMaster, but for the own user id and the head status.
     */
    public boolean isClanHead() {
        ClanUserList clanUserList = this.party;
        if (clanUserList != null) {
            for (ClanUser clanUser : clanUserList.list) {
                if (clanUser.id == getUserId()) {
                    return clanUser.status == ClanChangePacket.ClanChangeType.STATUS_HEAD.id;
                }
            }
        }
        return false;
    }

    public WorldMap getWorld() {
        return this.world;
    }

    public FightResultPacket getFightResult() {
        return this.settings;
    }

    /**
     * The setters from here down replace the stored object. Anyone holding the old reference keeps
     * the old data.
     */
    public void setConfig(InitConfPacket config) {
        this.config = config;
    }

    public PagedMessageList getContacts() {
        return this.mainLoop;
    }

    public void setStats(StatusPacket stats) {
        this.stats = stats;
    }

    public void setHero(CharacterInfo hero) {
        this.hero = hero;
    }

    public void setFightResult(FightResultPacket settings) {
        this.settings = settings;
    }

    public void setMailCount(MailNewCount equipment) {
        this.equipment = equipment;
    }

    public InitConfPacket getConfig() {
        return this.config;
    }

    public PagedMessageList getFriends() {
        return this.secondaryLoop;
    }

    public MailNewCount getMailCount() {
        return this.equipment;
    }

    public void setTotem(Totem roster) {
        this.roster = roster;
    }

    public PacketQueue getPacketQueue() {
        return this.packetQueue;
    }

    public void setStorage(ItemStorage storage) {
        this.storage = storage;
    }

    public TaskRegistry getTasks() {
        return this.roomController;
    }

    public BattleState getArenaState() {
        return this.arenaState;
    }

    public void setClan(ClanPacket match) {
        this.match = match;
    }

    public ClanUserList getClanUsers() {
        return this.party;
    }

    public boolean isInClan(int matchId) {
        ClanPacket packet = this.match;
        // Returns false when no clan is set.
        return packet != null && packet.id == matchId;
    }

    public Fight getFight() {
        return this.fight;
    }

    public Quests getQuests() {
        return this.quests;
    }

    public List getClanList() {
        return this.clanList;
    }

    public void setClanList(List clanList) {
        this.clanList = clanList;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }
}
