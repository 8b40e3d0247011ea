package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import s0.c_2;

/**
 * Incoming packet (id 24) holding the hero's full stat block.
 */
public class CharacterInfo extends BasePacket {

    /**
     * The Val/Max stats are Integer, so an unset value stays null, distinct from 0. The int fields
     * below default to 0.
     */
    @c_2("hitmaxMax")
    public Integer hitMaxMax;
    @c_2("lossVal")
    public Integer lossVal;
    @c_2("lossMax")
    public Integer lossMax;
    @c_2("attackVal")
    public Integer attackVal;
    @c_2("attackMax")
    public Integer attackMax;
    @c_2("absorbentVal")
    public Integer absorbentVal;
    @c_2("absorbentMax")
    public Integer absorbentMax;
    @c_2("protectionVal")
    public Integer protectionVal;
    @c_2("protectionMax")
    public Integer protectionMax;
    @c_2("critVal")
    public Integer critVal;
    @c_2("critMax")
    public Integer critMax;
    @c_2("blockVal")
    public Integer blockVal;
    @c_2("blockMax")
    public Integer blockMax;

    @c_2("level")
    public int level;
    @c_2("capacity")
    public int capacity; //грузоподъемность
    @c_2("racename")
    public String raceName;
    /**
     * Ratio, reputation, experience, tournament, win counts and age are kept as text, not numbers.
     */
    @c_2("ratio")
    public String ratio;
    @c_2("reputation")
    public String reputation;
    @c_2("experience")
    public String experience;
    @c_2("endurance")
    public int endurance;
    @c_2("enduranceMax")
    public int enduranceMax;
    @c_2("enduranceTime")
    public long enduranceTime;
    @c_2("tournament")
    public String tournament;
    @c_2("winbot")
    public String winBot;
    @c_2("winplayer")
    public String winPlayer;

    @c_2("age")
    public String age;

    @c_2("failCounter")
    public int failCounter;
    @c_2("bonus_attack")
    public int bonusAttack;
    @c_2("bonus_loss")
    public int bonusLoss;
    @c_2("bonus_block")
    public int bonusBlock;
    @c_2("bonus_crit")
    public int bonusCrit;
    @c_2("bonus_protection")
    public int bonusProtection;
    @c_2("bonus_absorbent")
    public int bonusAbsorbent;
    @c_2("bonus_hitmax")
    public int bonusHitMax;
    @c_2("sblows")
    public int sblows;

    @c_2("hitmaxVal")
    public Integer hitMaxVal;


    /**
     * Forwards the whole object to the session logic in one call rather than field by field.
     */
    @Override
    public void handle(GameSession session){
        session.getLogic().updateCharacterInfo(this);
    }

    public CharacterInfo(){
        super(PacketType.CHARACTER_INFO);
    }
}
