package top.qualemex.goland.logic.packets;

/**
 * One ban option; id maps to entryId and name to entryName.
 */
public class BanEntry {
    @s0.c_2("id")
    public int entryId;

    @s0.c_2("name")
    public String entryName;
}
