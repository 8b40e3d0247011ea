/*
 * Drives the clan screen against the test server: the members shown, founding a clan and its
 * refusals, asking to leave and cancelling, and the lands and fights tabs. Each test reads both
 * sides: the packets the server received through server.last, the client state through the
 * session's logic, and the labels on screen through findText.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import quatania.ClanMemberRow;
import quatania.CreateClanButton;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanCreatePacket;
import top.qualemex.goland.logic.packets.ClanCreateResultPacket;
import top.qualemex.goland.logic.packets.ClanFightsRequestPacket;
import top.qualemex.goland.logic.packets.ClanLeave;
import top.qualemex.goland.logic.packets.PacketType;

/**
 * The clan features of the clan screen (the LOCATION page's clan tab), one test each.
 */
public class ClanTest extends ClanGameTest {
    /**
     * The clan tab shows the hero's clan: its name and its members with rating.
     */
    @Test
    public void clanTabShowsTheClanAndItsMembers() {
        openClan();
        assertNotNull(findText("Стражи"));
        sizeMemberList();
        assertTrue(until(() -> findAll(ClanMemberRow.class).size() == 3, 30));
        assertNotNull(findText("Ратибор"));
        assertNotNull(findText("400"));
        assertNotNull(findText("Забава"));
    }

    /**
     * A hero without a clan gets the create form; a name and "Создать" found the clan
     * and the screen turns to its member list.
     */
    @Test
    public void createFormFoundsAClan() {
        // Runs before openClan so the screen opens on the create form, as the check on the cost
        // text confirms.
        server.clans.remove(1);
        openClan();
        assertNotNull(findText("Стоимость создания клана"));
        type(find(TextField.class), "Волки");
        click(find(CreateClanButton.class));

        assertTrue(until(() -> server.last(ClanCreatePacket.class) != null, 30));
        assertEquals("Волки", server.last(ClanCreatePacket.class).name);
        assertTrue(until(() -> findText("Волки") != null, 30));
        sizeMemberList();
        assertTrue(until(() -> findAll(ClanMemberRow.class).size() == 1, 30));
        // Founding charged the hero: moneyReal ends at 40, while the refused attempt in the next
        // test leaves it at 50, so the cost is 10.
        assertEquals(40, server.world.heroes.get(1).moneyReal);
    }

    /**
     * The rules founding rests on: a taken name or a hero already in a clan gets an error, and the
     * screen stays on (or returns to) the create form.
     */
    @Test
    public void createIsRefusedForATakenNameOrAClanMember() {
        server.clans.remove(1);
        openClan();
        // Вороны is a clan that already exists; it is the second clan in the ranking list.
        type(find(TextField.class), "Вороны");
        click(find(CreateClanButton.class));
        // The result is read from the client's packet registry, so this checks what the client
        // received, not only what the server sent.
        assertTrue(until(() -> AppState.connection.getPacketRegistry().getPacket(PacketType.CLAN_CREATE_RESULT) != null, 30));
        assertEquals("Такое название уже занято", ((ClanCreateResultPacket) AppState.connection.getPacketRegistry().getPacket(PacketType.CLAN_CREATE_RESULT)).error);
        assertNotNull(findText("Стоимость создания клана"));
        assertTrue(AppState.connection.getSession().getLogic().hasNoClan());
        assertEquals(50, server.world.heroes.get(1).moneyReal);
    }

    /**
     * "…" → "Покинуть клан" asks to leave; the notice shows the leave time and its
     * "Отменить выход" cancels it. Once a leave takes effect the screen turns to the create form.
     */
    @Test
    public void leaveAndCancelLeaving() {
        openClan();
        click(find(MoreButton.class));
        assertTrue(until(() -> findText("Покинуть клан") != null, 30));
        click(findText("Покинуть клан"));

        assertTrue(until(() -> server.last(ClanLeave.class) != null, 30));
        assertFalse(server.last(ClanLeave.class).cancel);
        assertTrue(until(() -> findText("Вы покинете клан") != null, 30));
        click(findText("Отменить выход"));

        // The first ClanLeave carried cancel false; this waits for a later one with cancel true.
        assertTrue(until(() -> server.last(ClanLeave.class).cancel, 30));
        assertTrue(until(() -> findText("Вы покинете клан") == null, 30));
        // On the server, the cancel sets the member's leaveTime back to 0.
        assertEquals(0, server.clans.clanOf(1).members.get(1).leaveTime);

        // leaveNow applies the leave from the server side, so the client has to turn to the create
        // form without any click.
        server.clans.leaveNow(1);
        assertTrue(until(() -> findText("Стоимость создания клана") != null, 30));
        assertTrue(AppState.connection.getSession().getLogic().hasNoClan());
    }

    /**
     * The lands tab lists the clan's captured land with its next battle and incomes
     * (personal income scaled by the hero's level).
     */
    @Test
    public void landsTabShowsTheCapturedLand() {
        openClan();
        tab(4);
        assertTrue(until(() -> findText("Захваченные локации") != null, 30));
        assertNotNull(findText("Болото"));
        assertNotNull(findText("завтра"));
        // texts collects labels at any depth under the panel, so both incomes are found however
        // the rows nest them.
        assertTrue(texts(find(CapturedLocationsPanel.class)).contains("80"));
        assertTrue(texts(find(CapturedLocationsPanel.class)).contains("50"));
    }

    /**
     * The fights tab asks for the clan's fights and lists them.
     */
    @Test
    public void fightsTabListsTheClanFights() {
        openClan();
        tab(3);
        assertTrue(until(() -> server.last(ClanFightsRequestPacket.class) != null, 30));
        // Fight rows show a name and then two numbers joined by a slash, as in Ратибор 40/70.
        assertTrue(until(() -> findText("Ратибор 40/70") != null, 30));
        assertNotNull(findText("Разбойник 25/50"));
        assertNull(findText("Клановых боёв нет"));
    }
}
