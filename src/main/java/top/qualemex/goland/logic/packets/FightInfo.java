package top.qualemex.goland.logic.packets;

/**
 * Summary of one fight: each side has a race, a hero name, an image, and current and max hits.
 */
public class FightInfo {
    @s0.c_2("fightId")
    public long fightId;

    @s0.c_2("raceLeft")
    public int raceLeft;

    @s0.c_2("heroLeftName")
    public String heroLeftName;

    @s0.c_2("color")
    public String color;

    @s0.c_2("raceRight")
    public int raceRight;

    @s0.c_2("heroRightName")
    public String heroRightName;

    @s0.c_2("leftHits")
    public int leftHits;

    @s0.c_2("leftMaxHits")
    public int leftMaxHits;

    @s0.c_2("leftImageId")
    public int leftImageId;

    @s0.c_2("rightHits")
    public int rightHits;

    @s0.c_2("rightMaxHits")
    public int rightMaxHits;

    @s0.c_2("rightImageId")
    public int rightImageId;
}
