package top.qualemex.goland.logic.packets;

import s0.c_2;

public class FightHero {
    @c_2(value = "id")
    public long id;
    @c_2(value = "name")
    public String name;
    @c_2(value = "health")
    public int health;
    @c_2(value = "healthMax")
    public int healthMax;
    @c_2(value = "level")
    public int level;
    @c_2(value = "shield")
    public boolean shield;
    @c_2(value = "weapon")
    public int weapon;

    /**
     * Not annotated, so this is client-side state; it starts false.
     */
    public boolean enabled = false;
}
