package top.qualemex.goland.logic.packets;

import s0.c_2;

/**
 * Type id 204. There is only a no-arg constructor, so targetId and hitCount stay 0 until filled.
 */
public class FightStepObserver extends BasePacket {

    @c_2("id")
    public long targetId;
    @c_2("hits")
    public int hitCount;


    public FightStepObserver(){
        super(PacketType.FIGHT_STEP_OBSERVER);
    }
}
