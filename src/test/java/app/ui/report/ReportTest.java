/*
 * Files reports from two routes and checks the ClaimPacket the server receives, read back as JSON.
 * A player report goes from a top-100 ranking row to the profile and then to "Пожаловаться". A
 * clan report goes from a clans ranking row to the clan info popup and then to "Жалоба на клан".
 * Both routes end in send(), which types into the report dialog's text area, presses its button
 * and waits for the thank-you note and for the dialog to close. claim() then turns the last
 * ClaimPacket into a JsonObject so that field names and absent fields can be checked.
 */
package app.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.google.gson.JsonObject;

import app.chat.ui.ClanMenuButton;
import app.chat.ui.PlayerCard;
import app.chat.ui.SwipeDismissTable;
import app.ui3.RatingButton;
import app.ui3.TextItemButton;
import app.network.PacketSender;
import app.ui.equipment.ProfileDialog;
import quatania.ClanInfoPopup;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.packets.ClaimPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * A report about a player (from a ranking row's profile) and about a clan (from a clan row's
 * info), with the text typed in the report dialog.
 */
public class ReportTest extends GameTest {

    /** A report without a chat message is type 1 with the player's id. */
    @Test
    public void reportsAPlayerFromTheProfile() {
        openRanking(1);
        assertTrue(until(() -> card("Ратибор") != null, 10));
        click(card("Ратибор"));
        // Waiting for the ProfileDialog as well as the text makes the click land only once the
        // profile is the current popup.
        assertTrue(until(() -> findText("Пожаловаться") != null && GameAssets.popups.getCurrent() instanceof ProfileDialog, 10));

        click(findText("Пожаловаться"));

        assertTrue(until(() -> find(ReportDialog.class) != null, 10));
        assertNotNull(findText("Имя игрока: Ратибор"));
        // The input has a double space inside it and a trailing space. The comment checked below
        // keeps the inner double space and loses only the trailing space.
        send("Обманул  в торговле ");
        JsonObject claim = claim();
        assertEquals(1, claim.get("type").getAsInt());
        assertEquals(101, claim.get("userId").getAsLong());
        assertEquals("Обманул  в торговле", claim.get("comment").getAsString());
        // A report made from a profile rather than from a chat message carries no chatId field at
        // all, not even as null.
        assertFalse(claim.has("chatId"));
    }

    /** A report about a clan is type 2 with the clan's id. */
    @Test
    public void reportsAClanFromItsInfo() {
        openRanking(2);
        assertTrue(until(() -> card("Вороны") != null, 10));
        click(card("Вороны"));
        assertTrue(until(() -> findText("Жалоба на клан") != null && GameAssets.popups.getCurrent() instanceof ClanInfoPopup, 10));

        click(findText("Жалоба на клан"));

        assertTrue(until(() -> find(ReportDialog.class) != null, 10));
        assertNotNull(findText("Название клана: Вороны"));
        send("Оскорбительное название");
        JsonObject claim = claim();
        assertEquals(2, claim.get("type").getAsInt());
        // Clan id 8 is the id the server gives the clan "Вороны"; the test reads it only from this
        // packet.
        assertEquals(8, claim.get("clanId").getAsInt());
        assertEquals("Оскорбительное название", claim.get("comment").getAsString());
    }

    /**
     * Every step must complete in order: the packet reaches the server, the thank-you note
     * appears, and the dialog is gone. A test can only read claim() after send() returns.
     */
    void send(String text) {
        type(inDialog(TextArea.class), text);
        click(inDialog(TextItemButton.class));
        assertTrue(until(() -> server.last(ClaimPacket.class) != null, 10));
        assertTrue("the thank-you note", until(() -> findText("Спасибо за бдительность") != null, 10));
        assertTrue(until(() -> find(ReportDialog.class) == null, 10));
    }

    <T extends Actor> T inDialog(Class<T> type) {
        // Returns the first actor of the type whose y0() chain leads to a ReportDialog. This skips
        // text areas and buttons of the same type elsewhere on the stage. It returns null when
        // none is inside the dialog.
        for (T each : findAll(type)) {
            for (Actor up = each; up != null; up = up.y0()) if (up instanceof ReportDialog) return each;
        }
        return null;
    }

    JsonObject claim() {
        // Serialising with PacketSender.gson gives the field names the client sends. Fields with
        // null values are missing from the tree, which is what the chatId check relies on.
        return PacketSender.gson.toJsonTree(server.last(ClaimPacket.class)).getAsJsonObject();
    }

    /** The online panel's tab: 0 online, 1 top 100, 2 clans, 3 wall of glory. */
    void openRanking(int tab) {
        // Logs in on every call, so each test starts from a fresh session before it opens the
        // rating panel.
        loginAs("hero", "secret");
        click(find(RatingButton.class));
        // Waiting for all four tab buttons keeps get(tab) inside the list's bounds.
        assertTrue(until(() -> findAll(ClanMenuButton.class).size() == 4, 10));
        click(findAll(ClanMenuButton.class).get(tab));
        // the engine stand-in lays nothing out: the list gets the height a layout would give it
        find(SwipeDismissTable.class).x1(300, 600);
    }

    /** The ranking row showing the name. */
    PlayerCard card(String name) {
        // Returns null when the text is missing or is shown by something other than a ranking row.
        // This lets the waits above poll until the row itself appears.
        Actor found = findText(name);
        return found instanceof PlayerCard ? (PlayerCard) found : null;
    }
}
