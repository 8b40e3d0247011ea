// Stand-in for the game's server: a hero of its in-memory world (the fields most areas share).
package server;

import java.util.ArrayList;
import java.util.List;

public class Hero {
    public int id;
    public String name;
    public int level = 1;
    /**
     * The race: characterId 0, 1, 5 or 6 (top.qualemex.goland.start.Race).
     */
    public int race;
    public int health = 15;
    public int healthMax = 15;
    public int experience;
    /**
     * Money: moneyReal (platina) and moneyGame (in bronze) of StatusPacket.
     */
    public int moneyReal;
    public int moneyGame;
    public int locationId = 1;
    /**
     * INIT_CONF's timer: above 0 the client keeps its game across a dropped connection.
     */
    public int timer = 1;
    /**
     * Thing type ids of the items the hero owns (World.thingTypes).
     */
    public List<Integer> items = new ArrayList<>();

    public Hero(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
