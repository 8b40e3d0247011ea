package top.qualemex.goland.logic.packets;

public class HeroBid {

    @s0.c_2("userId")
    public long userId;

    @s0.c_2("name")
    public String name;

    @s0.c_2("level")
    public int level;

    @s0.c_2("money")
    public int money;

    @Override
    public String toString() {
        // Shows only userId and money; name and level are left out.
        return "HeroBid{" +
                "userId=" + userId +
                ", money=" + money +
                '}';
    }
}
