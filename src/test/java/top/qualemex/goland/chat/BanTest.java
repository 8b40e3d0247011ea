/*
 * Bans for a chat message. The moderator id 1 is added on the server before entering the game,
 * message 19 is tapped to open its owner's profile, a reason is picked and the ban is sent. The
 * received BanGivePacket is turned into JSON with the client's own gson, so the checks use the
 * field names as serialized. The message must then leave the chat.
 */
package top.qualemex.goland.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.google.gson.JsonObject;

import app.network.PacketSender;
import app.ui.equipment.ProfileDialog;
import top.qualemex.goland.logic.packets.BanGivePacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * A moderator opens the profile from a chat message, "Выдать бан" shows the reasons of
 * BanListPacket; one picked reason and "Забанить" send BanGivePacket; the message leaves the chat.
 */
public class BanTest extends SocialTest {
    @Test
    public void aModeratorBansForAMessage() {
        server.chat.moderators.add(1);
        enterGame();
        openChat();
        assertTrue(until(() -> shown("Сообщение 19"), 30));
        tapMessage("Сообщение 19");
        assertTrue(until(() -> GameAssets.popups.getCurrent() instanceof ProfileDialog, 30));
        assertTrue(until(() -> findText("Выдать бан") != null, 30));

        click(findText("Выдать бан"));
        assertTrue(until(() -> find(BanPlayersTable.class) != null, 30));
        // The reason list shown must not contain this text.
        assertNull(findText("Мат"));
        click(findText("Оскорбления"));
        click(findText("Забанить"));

        assertTrue(until(() -> server.last(BanGivePacket.class) != null, 30));
        // Read through a JsonObject, so chatId, msgId and banId are checked under their serialized
        // names.
        JsonObject ban = PacketSender.gson.toJsonTree(server.last(BanGivePacket.class)).getAsJsonObject();
        assertEquals(0, ban.get("chatId").getAsInt());
        assertEquals(19, ban.get("msgId").getAsLong());
        assertEquals(2, ban.get("banId").getAsInt());
        assertTrue(until(() -> !shown("Сообщение 19"), 30));
    }
}
