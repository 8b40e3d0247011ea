/*
 * Gives the clan tests shared steps: logging in and waiting for the login's packets, opening the
 * clan screen through its button, choosing its tabs, and reading labels from actor trees. Each
 * step waits with until and a limit of 30 and asserts that the wait succeeded, so a missing screen
 * fails the test at that step rather than later.
 */
package app.chat.ui;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.resources.GameAssets;

/**
 * Base of the clan tests: the hero's login and his clan screen.
 */
public abstract class ClanGameTest extends GameTest {
    /**
     * Logs in as the hero and waits for his clan (it comes after the login's INITOK; its last
     * packet is the list of the clan's lands).
     */
    protected void enterGame() {
        loginAs("hero", "secret");
        // The LAND_OWN_LIST packet turning up in the client's registry is the sign that the login
        // traffic is over.
        assertTrue(until(() -> AppState.connection.getPacketRegistry().getPacket(PacketType.LAND_OWN_LIST) != null, 30));
    }

    /**
     * Logs in and taps the clan tab of the LOCATION page.
     */
    protected void openClan() {
        enterGame();
        assertTrue(until(() -> find(app.ui3.ClanButton.class) != null, 30));
        click(find(app.ui3.ClanButton.class));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ClanScreen, 30));
    }

    /**
     * Taps the clan screen's tab button (0 members, 1 treasury, 2 totem, 3 fights, 4 lands).
     */
    protected void tab(int index) {
        // The index follows the order in which findAll returns the ClanMenuButtons.
        click(findAll(ClanMenuButton.class).get(index));
    }

    /**
     * The member list with the height a layout would give it (the engine stand-in lays nothing
     * out), so its rows are bound.
     */
    protected void sizeMemberList() {
        assertTrue(until(() -> find(SwipeDismissTable.class) != null, 30));
        find(SwipeDismissTable.class).x1(300, 600);
    }

    /**
     * The texts of the labels inside the actor.
     */
    protected static List<String> texts(Actor actor) {
        List<String> texts = new ArrayList<>();
        // The walk is depth first, putting a parent's text before its children's, and every Label
        // in the tree is counted, whether visible or not.
        if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) texts.addAll(texts(child));
        }
        return texts;
    }

    /**
     * The first visible actor of the type inside the actor, or null.
     */
    protected static <T extends Actor> T inside(Actor actor, Class<T> type) {
        // The actor itself is checked first, then its children in order, so the first match of a
        // depth-first walk wins. Visibility is not checked.
        if (type.isInstance(actor)) return type.cast(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                T found = inside(child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The first visible label whose text is exactly the text, or the button it sits in.
     */
    protected Actor findExact(String text) {
        for (Label label : findAll(Label.class)) {
            if (label.getText().toString().equals(text)) {
                // From the first label with the text, the loop follows y0 while it is non-null and
                // returns the first Button it meets, or else the label itself. The method returns
                // null when no label has the text.
                for (Actor up = label; up != null; up = up.y0()) {
                    if (up instanceof com.badlogic.gdx.scenes.scene2d.ui.Button) return up;
                }
                return label;
            }
        }
        return null;
    }
}
