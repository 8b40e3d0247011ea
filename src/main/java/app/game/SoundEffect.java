/*
 * Named sound effects loaded through an AssetManager and played under one shared on/off switch.
 * addToAssetManager and loadFromAssetManager build identical paths under sounds/, so the two lists
 * match. play needs loadFromAssetManager to have run first, since sound and sounds start out null.
 * ON is read from and written back to SessionController.
 */
package app.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.List;

import top.qualemex.goland.logic.SessionController;

public enum SoundEffect {
    START_FIGHT("play_button_click.mp3", 0),
    USE_POISON("use_poison.mp3", 0),
    HIT("hit.mp3", 0),
    SUPER_HIT("super_hit.mp3", 0, false),
    HERO_FALL("character_fall.mp3", 0, false),
    ENEMY_FALL("enemy_fall.mp3", 0, false),
    MOB_FALL("mob_fall.mp3", 0, false),
    DEATH("monster-", 2, 10),
    PAIN("mo_battle_pain_0", 0, 8),
    COIN("coin.mp3", 0, false),
    GOLD("gold.mp3", 0, true),
    UPGRADE("upgrade_hero.mp3", 2, true),

    ITEM("item.mp3", 2, true),
    BUTTON("button_click.mp3", 0),
    CLICK("click.mp3", 0),
    STUN("enemy_stun.mp3", 0),
    DODGE("dodge.mp3", 0),
    SALE("sale.mp3", 0),
    CHANGE("window_changing.mp3", 0, true),
    REPAIR("repair.mp3", 0),
    BLOCK("block.mp3", 0);

    /**
     * A global switch for every effect; play does nothing while it is false.
     */
    public static boolean ON = true;
    private int priority;
    private Sound sound;
    private String name;
    private List<Sound> sounds;
    /**
     * When true, play stops this effect's sound before starting it again, so instances of it do
     * not overlap.
     */
    private boolean oneSound = false;
    /**
     * The number of variant files: 1 means name is the whole file name, and more means numbered
     * files.
     */
    private int count = 1;

    SoundEffect(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    SoundEffect(String name, int priority, int count) {
        this.name = name;
        this.priority = priority;
        this.count = count;
    }

    SoundEffect(String name, int priority, boolean oneSound) {
        this.name = name;
        this.priority = priority;
        this.oneSound = oneSound;
    }

    public static void addToAssetManager(AssetManager manager) {
        for(SoundEffect effect : SoundEffect.values()) {
            // Load the sound effects into our asset manager
            if(effect.count == 1) {
                manager.m0("sounds/" + effect.name, Sound.class);
            } else {
                // Variant names append the index and the extension; for example, PAIN with count 8
                // queues sounds/mo_battle_pain_01.mp3 through sounds/mo_battle_pain_08.mp3.
                for(int i = 1; i <= effect.count; i++){
                    manager.m0("sounds/" + effect.name + i + ".mp3", Sound.class);
                }
            }
        }
    }

    public static void init() {
        ON = SessionController.isSoundOn();
    }

    public static void loadFromAssetManager(AssetManager manager) {
        // Extract the sound effect from the asset manager
        for(SoundEffect effect : SoundEffect.values()) {
            if(effect.count == 1) {
                effect.sound = manager.P("sounds/" + effect.name, Sound.class);
            } else {
                effect.sounds = new ArrayList<Sound>();
                for(int i = 1; i <= effect.count; i++){
                    effect.sounds.add(manager.P("sounds/" + effect.name + i + ".mp3", Sound.class));
                }
            }
        }
    }

    public static boolean switchState() {
        ON = !ON;
        // The new state is stored in SessionController, the same place init reads it from.
        SessionController.setSoundOn(ON);
        return ON;
    }

    public void play() {
        play(0.4f);
    }

    public void play(float vol) {
        if(ON) {
            if(count > 1) {
                // Picks one variant uniformly, with an index from 0 to count-1; with count 10, a
                // Math.random() of 0.57 gives index 5.
                sound = sounds.get((int)(count * Math.random()));
            }
            if(oneSound) {
                sound.stop();
            }
            sound.play(vol);
        }
    }
}
