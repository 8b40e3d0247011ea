/*
 * Gives each client platform a numeric id.
 */
package top.qualemex.goland.logic;

public enum Platform {
    DESKTOP(4),
    ANDROID(5),
    IOS(6);

    int id;

    Platform(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
