/*
 * Uses ClanGameTest's fake server, where the player under test acts as head of the GUARDS clan, to
 * drive clan actions from ProfileDialog and from the member list. Each tap is checked twice: by
 * the ClanInvite or ClanAssignPacket the server receives, and by the server's clan record or the
 * client's session logic once the server has answered.
 */
package app.ui.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.chat.ui.ClanGameTest;
import quatania.ClanMemberRow;
import server.ClanArea;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanAssignPacket;
import top.qualemex.goland.logic.packets.ClanInvite;

/**
 * The clan head's actions in a player's profile.
 */
public class ClanActionsTest extends ClanGameTest {
    /**
     * "Пригласить в клан" invites a player without a clan; his profile then offers "Отменить
     * приглашение в клан", which cancels it.
     */
    @Test
    public void inviteAndCancelTheInvitation() {
        enterGame();
        // Shows the profile of the player with id ClanArea.DOBRYNYA, who has no clan, so the
        // invite action is offered.
        ProfileDialog.showProfile(ClanArea.DOBRYNYA);
        assertTrue(until(() -> findText("Пригласить в клан") != null, 30));
        click(findText("Пригласить в клан"));
        assertTrue(until(() -> server.last(ClanInvite.class) != null, 30));
        assertEquals(ClanArea.DOBRYNYA, server.last(ClanInvite.class).userId);
        // The server records the invitation in the GUARDS clan's invited set.
        assertTrue(server.clans.clans.get(ClanArea.GUARDS).invited.contains(ClanArea.DOBRYNYA));

        // The profile is shown again so its actions reflect the pending invitation.
        ProfileDialog.showProfile(ClanArea.DOBRYNYA);
        assertTrue(until(() -> findText("Отменить приглашение в клан") != null, 30));
        click(findText("Отменить приглашение в клан"));
        // The cancel is the same ClanInvite packet with cancel set.
        assertTrue(until(() -> server.last(ClanInvite.class).cancel, 30));
        assertTrue(server.clans.clans.get(ClanArea.GUARDS).invited.isEmpty());
    }

    /**
     * From a member's row, his profile lets the head appoint him a master and expel him; the
     * member list follows.
     */
    @Test
    public void appointAndExpelAMember() {
        openClan();
        // sizeMemberList runs before the rows are counted; three members must show.
        sizeMemberList();
        assertTrue(until(() -> findAll(ClanMemberRow.class).size() == 3, 30));
        ClanMemberRow zabava = null;
        // The row is picked by its text; if several match the last one wins, and if none matches
        // the click gets null.
        for (ClanMemberRow row : findAll(ClanMemberRow.class)) {
            if (texts(row).contains("Забава")) zabava = row;
        }
        click(zabava);
        assertTrue(until(() -> findText("Назначить") != null, 30));
        click(findText("Назначить"));
        assertTrue(until(() -> server.last(ClanAssignPacket.class) != null, 30));
        // assignType 1 appoints a master; expelling below sends 3.
        assertEquals(1, server.last(ClanAssignPacket.class).assignType);
        // 103 is the member on the tapped row; the session logic must report him a master after
        // the server answers.
        assertTrue(until(() -> AppState.connection.getSession().getLogic().isClanMaster(103), 30));

        // Выгнать is tapped without reopening the profile.
        click(findText("Выгнать"));
        assertTrue(until(() -> server.last(ClanAssignPacket.class).assignType == 3, 30));
        // Expelling must drop the client's member list from three to two and remove 103 from the
        // server's members.
        assertTrue(until(() -> AppState.connection.getSession().getLogic().getClanUsers().list.size() == 2, 30));
        assertFalse(server.clans.clans.get(ClanArea.GUARDS).members.containsKey(103));
    }
}
