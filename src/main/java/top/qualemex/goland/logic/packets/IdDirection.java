package top.qualemex.goland.logic.packets;

/**
 * Pairs an item id with a direction, sent as id and dir.
 */
public class IdDirection {
    @s0.c_2("id")
    public int itemId;

    @s0.c_2("dir")
    public int direction;
}
