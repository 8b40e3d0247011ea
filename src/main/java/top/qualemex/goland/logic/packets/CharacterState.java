/*
 * Carries the character's items as one list per equipment group, plus the ids of worn items. On
 * handling, it builds a new ItemStorage by asking getItems for the list of every EquipmentType
 * value. It then stores the worn ids and passes the storage to the session logic through
 * setStorage.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import app.network.GameSession;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.storage.ItemStorage;

//Информация о состояние снаряжения
public class CharacterState extends BasePacket {

    @SerializedName("weapon")
    public List<ThingData> weapon;

    @SerializedName("shield")
    public List<ThingData> shield;

    @SerializedName("amulet")
    public List<ThingData> amulet;

    @SerializedName("ring")
    public List<ThingData> ring;

    @SerializedName("helmet")
    public List<ThingData> helmet;

    @SerializedName("armour")
    public List<ThingData> armour;

    @SerializedName("gloves")
    public List<ThingData> gloves;

    @SerializedName("boots")
    public List<ThingData> boots;

    @SerializedName("pots")
    public List<ThingData> pots;

    @SerializedName("quest")
    public List<ThingData> quest;

    /**
     * Ids of worn items, read from the JSON key weared.
     */
    @SerializedName("weared")
    public long[] wearedIds;

    public CharacterState() {
        super(PacketType.CHARACTER_STATE);
    }


    @Override
    public void handle(GameSession ctx) {
        ItemStorage characterItems = new ItemStorage();
        for (EquipmentType type : EquipmentType.values()) {
            // A raw List; a group whose key is absent from the JSON stays null here and is passed
            // on as null.
            List items = getItems(type);
            characterItems.setGroupItems(type, items);
        }
        characterItems.setIds(wearedIds);
        ctx.getLogic().setStorage(characterItems);
    }

    /**
     * Maps each equipment type to its field; a type with no case falls through to an immutable
     * empty list.
     */
    public List getItems(EquipmentType type) {
        switch (type) {
            case WEAPON:
                return weapon;
            case SHIELD:
                return shield;
            case HELMET:
                return helmet;
            case GLOVES:
                return gloves;
            case ARMOUR:
                return armour;
            case BOOTS:
                return boots;
            case AMULET:
                return amulet;
            case RING:
                return ring;
            case POTS:
                return pots;
            case QUEST:
                return quest;
        }
        return Collections.emptyList();
    }
}
