/*
 * Carries another character's profile as read from JSON: identity, level, win and loss counts
 * against monsters and players, vote counts, equipped items, clan details and flags for actions
 * such as adding a friend or inviting. It adds no behaviour of its own; the constructor only tags
 * it CHARACTER_OTHER, which PacketType maps to id 45.
 */
package top.qualemex.goland.logic.packets;

import java.util.List;
import java.util.Map;
import com.google.gson.annotations.SerializedName;

public class CharacterOther extends BasePacket{

    /**
     * These flags are boxed Boolean and stay null when omitted, while invite and cancelInvite
     * below are primitive and default to false.
     */
    @SerializedName("addFriend")
    public Boolean addFriend;
    @SerializedName("cancelFriend")
    public Boolean cancelFriend;
    @SerializedName("clanSelect")
    public Boolean clanSelect;
    @SerializedName("canSendCheck")
    public Boolean canSendCheck;
    @SerializedName("disableClaim")
    public Boolean disableClaim;
    @SerializedName("online")
    public Boolean online;
    @SerializedName("userId")
    public long userId;
    @SerializedName("name")
    public String name;
    @SerializedName("race")
    public int race;
    @SerializedName("characterId")
    public int characterId;

    @SerializedName("weapon")
    public int weapon;
    @SerializedName("voitesP")
    public int voitesPositive;
    @SerializedName("voitesM")
    public int voitesMinus;

    @SerializedName("fightMonsterW")
    public int fightMonsterWins;
    @SerializedName("fightMonsterF")
    public int fightMonsterLosses;
    @SerializedName("fightPlayerW")
    public int fightPlayerWins;
    @SerializedName("fightPlayerF")
    public int fightPlayerLosses;

    @SerializedName("wearedId")
    public List<Integer> wearedIds;
    /**
     * Values are typed Object, so Gson builds them from the JSON shape: numbers become Double,
     * nested objects become maps and arrays become lists.
     */
    @SerializedName("weared")
    public Map<String, Object> wearedItems;
    @SerializedName("level")
    public int level;
    @SerializedName("ration") // соотношение поражений и побед?
    public String ration;
    @SerializedName("reputation")
    public String reputation;
    @SerializedName("invite")
    public boolean invite;
    @SerializedName("cancelInvite")
    public boolean cancelInvite;

    @SerializedName("clanId")
    public Integer clanId;
    @SerializedName("clanName")
    public String clanName;
    @SerializedName("clanStatus")
    public String clanStatus;
    @SerializedName("canClanKick")
    public Boolean canClanKick;
    @SerializedName("age")
    public String age;

    public CharacterOther() {
        super(PacketType.CHARACTER_OTHER);
    }
}
