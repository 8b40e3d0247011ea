/*
 * Maps the server's numeric quest states to names.
 */
package top.qualemex.goland.logic;

public enum QuestStatus {
    AVAILABLE(1),
    STARTED(2),
    OLD(3),
    ENDED(4),
    REMOVED(5),
    JUST_NOW(6),
    KILL(7),
    UNKNOWN(0);

    /**
     * The number the server sends for this state, matched by getById.
     */
    private int id;

    QuestStatus(int id) {
        this.id = id;
    }

    /**
     * Linear search. Unknown ids, and 0, give UNKNOWN, never null.
     */
    public static QuestStatus getById(int id) {
        for (QuestStatus questStatus : QuestStatus.values()) {
            if (id == questStatus.getId()) {
                return questStatus;
            }
        }
        return UNKNOWN;
    }

    public int getId() {
        return this.id;
    }
}
