/*
 * Holds the player's own hero stats as read from JSON: Gson fills each public field from the key
 * in its @SerializedName, and handle then passes the whole object to the session's logic through
 * setHero. Stats mostly come as value and maximum pairs, alongside bonus, endurance, level and
 * fight-record fields, and ratio, reputation and experience arrive as strings rather than numbers.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;

public class CharacterInfo extends BasePacket {

    /**
     * The paired stats are boxed Integer, so a key absent from the JSON leaves the field null
     * rather than 0, and unboxing it without a check throws. The Java name here differs in case
     * from its key hitmaxMax.
     */
    @SerializedName("hitmaxMax")
    public Integer hitMaxMax;
    @SerializedName("lossVal")
    public Integer lossVal;
    @SerializedName("lossMax")
    public Integer lossMax;
    @SerializedName("attackVal")
    public Integer attackVal;
    @SerializedName("attackMax")
    public Integer attackMax;
    @SerializedName("absorbentVal")
    public Integer absorbentVal;
    @SerializedName("absorbentMax")
    public Integer absorbentMax;
    @SerializedName("protectionVal")
    public Integer protectionVal;
    @SerializedName("protectionMax")
    public Integer protectionMax;
    @SerializedName("critVal")
    public Integer critVal;
    @SerializedName("critMax")
    public Integer critMax;
    @SerializedName("blockVal")
    public Integer blockVal;
    @SerializedName("blockMax")
    public Integer blockMax;

    /**
     * Primitive fields fall back to 0 when their key is absent, so a missing level cannot be told
     * apart from a real level of 0.
     */
    @SerializedName("level")
    public int level;
    @SerializedName("capacity")
    public int capacity; //грузоподъемность
    @SerializedName("racename")
    public String raceName;
    @SerializedName("name")
    public String name;
    @SerializedName("race")
    public int race;
    @SerializedName("ratio")
    public String ratio;
    @SerializedName("reputation")
    public String reputation;
    @SerializedName("experience")
    public String experience;
    @SerializedName("endurance")
    public int endurance;
    @SerializedName("enduranceMax")
    public int enduranceMax;
    @SerializedName("enduranceTime")
    public long enduranceTime;
    @SerializedName("tournament")
    public String tournament;
    @SerializedName("winbot")
    public String winBot;
    @SerializedName("winplayer")
    public String winPlayer;

    @SerializedName("age")
    public String age;

    @SerializedName("failCounter")
    public int failCounter;
    @SerializedName("bonus_attack")
    public int bonusAttack;
    @SerializedName("bonus_loss")
    public int bonusLoss;
    @SerializedName("bonus_block")
    public int bonusBlock;
    @SerializedName("bonus_crit")
    public int bonusCrit;
    @SerializedName("bonus_protection")
    public int bonusProtection;
    @SerializedName("bonus_absorbent")
    public int bonusAbsorbent;
    @SerializedName("bonus_hitmax")
    public int bonusHitMax;
    @SerializedName("sblows")
    public int sblows;

    /**
     * Filled from hitmaxVal like the other pairs and, being boxed, can also be null.
     */
    @SerializedName("hitmaxVal")
    public Integer hitMaxVal;


    /**
     * On receipt, only hands this decoded packet to the logic's setHero.
     */
    @Override
    public void handle(GameSession session){
        session.getLogic().setHero(this);
    }

    /**
     * Gson uses this no-argument constructor before filling fields, and it tags the packet
     * CHARACTER_INFO, which PacketType maps to id 24.
     */
    public CharacterInfo(){
        super(PacketType.CHARACTER_INFO);
    }
}
