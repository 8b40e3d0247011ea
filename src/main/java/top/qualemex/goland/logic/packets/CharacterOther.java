package top.qualemex.goland.logic.packets;

import java.util.List;
import java.util.Map;
import s0.c_2;

/**
 * Another player's profile (id 45).
 */
public class CharacterOther extends BasePacket{

    /**
     * These flags are Boolean, so each has three states: true, false, or null when unset.
     */
    @c_2("addFriend")
    public Boolean addFriend;
    @c_2("cancelFriend")
    public Boolean cancelFriend;
    @c_2("clanSelect")
    public Boolean clanSelect;
    @c_2("canSendCheck")
    public Boolean canSendCheck;
    @c_2("disableClaim")
    public Boolean disableClaim;
    @c_2("online")
    public Boolean online;
    /**
     * userId is a long while characterId is an int; don't mix the two.
     */
    @c_2("userId")
    public long userId;
    @c_2("name")
    public String name;
    @c_2("race")
    public int race;
    @c_2("characterId")
    public int characterId;

    @c_2("weapon")
    public int weapon;
    @c_2("voitesP")
    public int voitesPositive;
    @c_2("voitesM")
    public int voitesMinus;

    @c_2("fightMonsterW")
    public int fightMonsterWins;
    @c_2("fightMonsterF")
    public int fightMonsterLosses;
    @c_2("fightPlayerW")
    public int fightPlayerWins;
    @c_2("fightPlayerF")
    public int fightPlayerLosses;

    /**
     * wearedItems has Object values, so readers must cast each entry.
     */
    @c_2("wearedId")
    public List<Integer> wearedIds;
    @c_2("weared")
    public Map<String, Object> wearedItems;
    @c_2("level")
    public int level;
    @c_2("ration") // соотношение поражений и побед?
    public String ration;
    @c_2("reputation")
    public String reputation;
    /**
     * Primitive booleans, so unset reads as false, unlike the Boolean flags above.
     */
    @c_2("invite")
    public boolean invite;
    @c_2("cancelInvite")
    public boolean cancelInvite;

    /**
     * clanId is an Integer, so null means no value was set rather than clan 0.
     */
    @c_2("clanId")
    public Integer clanId;
    @c_2("clanName")
    public String clanName;
    @c_2("clanStatus")
    public String clanStatus;
    @c_2("canClanKick")
    public Boolean canClanKick;
    @c_2("age")
    public String age;

    public CharacterOther() {
        super(PacketType.CHARACTER_OTHER);
    }
}
