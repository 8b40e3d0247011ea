/*
 * Fight kinds, each paired with a lowercase string that getDbValue returns.
 */
package top.qualemex.goland.logic.packets;

public enum FightType {
    NONE("none"),
    HUNTER("hunter"),
    QUEST("quest"),
    PRIVATE("private"),
    PUBLIC("public"),
    DEATH("death"),
    DEATHRACE("deathrace"),
    STEALING("stealing"),
    SELECTION("selection"),
    CAPTURE("capture"),
    TOURNEY("tourney");


    final String dbValue;

    FightType(String dbValue) {
        this.dbValue = dbValue;
    }


    /**
     * Upper-cases the input, then matches constant names, so hunter gives HUNTER; unknown names
     * throw IllegalArgumentException.
     */
    public static FightType getByString(String name) {
        return valueOf(name.toUpperCase());
    }

    public String getDbValue() {
        return dbValue;
    }
}
