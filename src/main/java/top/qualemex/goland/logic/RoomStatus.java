package top.qualemex.goland.logic;

public enum RoomStatus {
    AVAILABLE(1),
    STARTED(2),
    OLD(3),
    ENDED(4),
    REMOVED(5),
    JUST_NOW(6),
    KILL(7),
    UNKNOWN(0);

    private int id;

    RoomStatus(int id) {
        this.id = id;
    }

    /**
     * Linear search. Unknown ids, and 0, give UNKNOWN, never null.
     */
    public static RoomStatus getById(int id) {
        for (RoomStatus roomStatus : RoomStatus.values()) {
            if (id == roomStatus.getId()) {
                return roomStatus;
            }
        }
        return UNKNOWN;
    }

    public int getId() {
        return this.id;
    }
}
