/*
 * Opens player 101's profile from a chat chip. It checks that the client asks the server for that
 * character, and that the dialog shows the name, level, worn items and both player actions; the
 * clan name sits on a ClanButton. It then opens player 103's profile over the first one. It checks
 * that the new popup takes that player's name and that the earlier dialog keeps its own.
 */
package app.ui.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import quatania.ClanButton;
import top.qualemex.goland.chat.SocialTest;
import top.qualemex.goland.logic.packets.CharacterOtherRequest;
import top.qualemex.goland.resources.GameAssets;

/**
 * A chat user's chip opens their profile: CharacterOtherRequest, then name, level, worn items,
 * clan link, and the actions another player allows.
 */
public class ProfileTest extends SocialTest {
    @Test
    public void aChipOpensThePlayersProfile() {
        enterGame();
        openChat();

        ProfileDialog dialog = openProfileFromChip(101);

        assertTrue(until(() -> server.last(CharacterOtherRequest.class) != null, 30));
        assertEquals(101, server.last(CharacterOtherRequest.class).characterId);
        assertTrue(until(() -> labelIn(dialog, "Ратибор"), 30));
        // The level is matched as the bare text "7".
        assertTrue(labelIn(dialog, "7"));
        assertTrue(labelIn(dialog, "Меч"));
        assertTrue(labelIn(dialog, "Шлем"));
        // The ClanButton is found anywhere on the stage, not only inside this dialog, so a second
        // ClanButton elsewhere could match instead.
        assertTrue(labelIn(find(ClanButton.class), "Стражи"));
        assertTrue(labelIn(dialog, "Предложить\nдружбу"));
        assertTrue(labelIn(dialog, "Написать\nигроку"));

        // A second profile over this one leaves this one on its own player.
        ProfileDialog.showProfile(103);
        // The wait needs both conditions: the current popup must be a different dialog, and it
        // must already show the second player's name.
        assertTrue(until(() -> GameAssets.popups.getCurrent() != dialog
                && labelIn(GameAssets.popups.getCurrent(), "Забава"), 30));
        // Both checks run on the first dialog object. A profile that reused or refilled that
        // dialog would fail here.
        assertTrue(labelIn(dialog, "Ратибор") && !labelIn(dialog, "Забава"));
    }
}
