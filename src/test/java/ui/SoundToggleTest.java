/*
 * Logs in, opens the character sheet from the bottom bar and taps the SoundToggle, then checks
 * that SoundEffect.ON turns false, the local settings.json holds "sound":false and a later tap
 * leaves the click sound's play count unchanged. It then clears the held settings by reflection,
 * sets ON back to true and calls SoundEffect.init, so the last assertion passes only if init turns
 * the sound off from what was stored.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import app.game.SoundEffect;
import app.ui3.BottomBar;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.resources.GameAssets;

/**
 * The sound toggle of the character sheet mutes the game, and the setting is stored and read at
 * the next start.
 */
public class SoundToggleTest extends GameTest {

    @Test
    public void theToggleMutesAndIsStored() throws Exception {
        loginAs("hero", "secret");
        // The child at index 2 is kept in profile because the same actor is tapped again after
        // muting.
        Actor profile = ((Group) find(BottomBar.class)).getChildren().get(2);
        click(profile);
        assertTrue(until(() -> find(SoundToggle.class) != null, 10));
        assertTrue(SoundEffect.ON);

        click(find(SoundToggle.class));

        assertFalse(SoundEffect.ON);
        assertTrue(Gdx.files.local("settings.json").readString().contains("\"sound\":false"));
        long plays = plays();
        click(profile);
        assertEquals("a muted tap plays nothing", plays, plays());
        // the next start reads the stored setting
        Field settings = SessionController.class.getDeclaredField("settings");
        settings.setAccessible(true);
        // Field.set with a null target works only on a static field, so this clears the class-wide
        // settings before init runs.
        settings.set(null, null);
        SoundEffect.ON = true;
        SoundEffect.init();
        assertFalse(SoundEffect.ON);
    }

    /** How many times the bottom bar's click sound has played (the engine stand-in counts them). */
    static long plays() throws Exception {
        Sound sound = GameAssets.bootAssets.P("sounds/button_click.mp3", Sound.class);
        Field count = sound.getClass().getDeclaredField("lastId");
        count.setAccessible(true);
        return count.getLong(sound);
    }
}
