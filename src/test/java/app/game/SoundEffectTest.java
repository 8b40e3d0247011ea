/*
 * After login, checks that the boot assets hold the click sound and two numbered effect sounds. It
 * then taps the second child of the bottom bar and checks that the click sound's play count rose
 * by exactly one.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;

import app.ui3.BottomBar;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.resources.GameAssets;

/**
 * The sound effects are loaded with the second package, numbered sets included, and a
 * button plays its click.
 */
public class SoundEffectTest extends GameTest {

    @Test
    public void theEffectsAreLoadedAndPlayed() throws Exception {
        loginAs("hero", "secret");
        assertTrue(GameAssets.bootAssets.l0("sounds/button_click.mp3"));
        assertTrue(GameAssets.bootAssets.l0("sounds/monster-10.mp3"));
        assertTrue(GameAssets.bootAssets.l0("sounds/mo_battle_pain_08.mp3"));
        // Counted before the click, so the assertion measures this tap alone.
        long plays = plays("button_click.mp3");

        click(((Group) find(BottomBar.class)).getChildren().get(1));

        assertEquals(plays + 1, plays("button_click.mp3"));
    }

    /** How many times the sound has played (the engine stand-in counts them). */
    static long plays(String file) throws Exception {
        // The sound is looked up under sounds/ and its lastId field is read by reflection on the
        // object's runtime class, since the field is not public.
        Sound sound = GameAssets.bootAssets.P("sounds/" + file, Sound.class);
        Field count = sound.getClass().getDeclaredField("lastId");
        count.setAccessible(true);
        return count.getLong(sound);
    }
}
