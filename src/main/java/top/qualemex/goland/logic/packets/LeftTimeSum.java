package top.qualemex.goland.logic.packets;

public class LeftTimeSum {

    @s0.c_2("sum")
    public int sum;

    /**
     * Declared long, so it holds values beyond the int range.
     */
    @s0.c_2("leftTime")
    public long leftTime;
}
