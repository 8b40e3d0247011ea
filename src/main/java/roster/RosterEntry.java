/*
 * Holds an id, level and name; RosterManager matches the id against product ids.
 */
package roster;

public class RosterEntry {
    String id;
    int level;
    String name;

    public RosterEntry(String id, int level, String name) {
        this.id = id;
        this.level = level;
        this.name = name;
    }
}
