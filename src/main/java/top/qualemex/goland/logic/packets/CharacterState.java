package top.qualemex.goland.logic.packets;

import java.util.Collections;
import java.util.List;

import app.network.GameSession;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.storage.ItemStorage;

//Информация о состояние снаряжения
public class CharacterState extends BasePacket {

    @s0.c_2("weapon")
    public List<ThingData> weapon;

    @s0.c_2("shield")
    public List<ThingData> shield;

    @s0.c_2("amulet")
    public List<ThingData> amulet;

    @s0.c_2("ring")
    public List<ThingData> ring;

    @s0.c_2("helmet")
    public List<ThingData> helmet;

    @s0.c_2("armour")
    public List<ThingData> armour;

    @s0.c_2("gloves")
    public List<ThingData> gloves;

    @s0.c_2("boots")
    public List<ThingData> boots;

    @s0.c_2("pots")
    public List<ThingData> pots;

    @s0.c_2("quest")
    public List<ThingData> quest;

    @s0.c_2("weared")
    public long[] wearedIds;

    public CharacterState() {
        super(PacketType.CHARACTER_STATE);
    }


    @Override
    public void handle(GameSession ctx) {
        // A fresh storage is built for every packet instead of updating the existing one.
        ItemStorage characterItems = new ItemStorage();
        for (EquipmentType type : EquipmentType.values()) {
            // A list field that was never set stays null and is passed on as null.
            List items = getItems(type);
            characterItems.setGroupItems(type, items);
        }
        // Worn item ids are applied after all groups are filled.
        characterItems.setIds(wearedIds);
        ctx.getLogic().setCharacterItems(characterItems);
    }

    /**
     * Maps each equipment type to its list field. A new EquipmentType value needs its own case
     * here, or it gets an empty list.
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
