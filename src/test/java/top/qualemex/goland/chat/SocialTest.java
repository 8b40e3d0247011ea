/*
 * Chat-side helpers on top of GameTest: entering the game as the prepared account, opening the
 * tavern chat with its list laid out, and finding, tapping and checking message views, user chips
 * and labels. Searches through findAll see only actors whose own visible flag is set and whose
 * ancestors are all visible. labelOf and touchableIn walk trees themselves and use T0() to decide
 * which groups to enter. within climbs through y0() to tell which screen an actor sits in.
 */
package top.qualemex.goland.chat;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import app.ui3.BottomBar;
import app.ui3.LabeledButton;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.resources.GameAssets;

/**
 * Base of the chat, mail, friends and profile tests: the ready account, as a hero who has finished
 * the training (a characterId above 0 in INIT_CONF), enters the game.
 */
public abstract class SocialTest extends GameTest {
    protected void enterGame() {
        // The server's stored hero is changed before loginAs, so the login's answer carries race
        // 1.
        server.world.accounts.get("hero").hero.race = 1;
        loginAs("hero", "secret");
    }

    /**
     * The bottom bar's first button (chat); the others follow in order: help, profile, quests, fights.
     */
    protected LabeledButton bottomButton(int index) {
        // Throws if no BottomBar is visible (find gives null) or if the index is past its
        // children.
        return (LabeledButton) ((Group) find(BottomBar.class)).getChildren().get(index);
    }

    /**
     * The engine stand-in lays nothing out: the list gets the size a layout would give it.
     */
    protected void lay(Actor list) {
        // Two frames follow before anything in the list is looked up.
        list.x1(300, 600);
        frames(2);
    }

    /**
     * The open tavern chat, with its 15 first messages laid out (reading near the first asks for
     * the 5 older ones).
     */
    protected ChatRoomScreen openChat() {
        // The chat room is awaited in GameAssets.pages, not in screens.
        click(bottomButton(0));
        assertTrue(until(() -> GameAssets.pages.getCurrent() instanceof ChatRoomScreen, 30));
        ChatRoomScreen chat = (ChatRoomScreen) GameAssets.pages.getCurrent();
        // Laying out waits until the model reaches index 15, so the first 15 messages are already
        // in it.
        assertTrue(until(() -> chat.chatPanel.chatModel.getLastIndex() >= 15, 30));
        lay(chat.chatPanel.messageList);
        return chat;
    }

    /**
     * A chat message with this text is shown in a visible message view.
     */
    protected boolean shown(String text) {
        for (ChatMessageView view : findAll(ChatMessageView.class)) {
            // The message text must match exactly, not as a substring; views with no message are
            // skipped.
            if (view.message != null && text.equals(view.message.message)) return true;
        }
        return false;
    }

    /**
     * Taps the shown chat message with this text (the tap opens the owner's profile).
     */
    protected void tapMessage(String text) {
        for (ChatMessageView view : findAll(ChatMessageView.class)) {
            if (view.message != null && text.equals(view.message.message)) {
                // The view's first child is clicked, and the event bubbles from there to the view.
                click(view.getChildren().get(0));
                return;
            }
        }
        // Throws instead of returning when no visible view shows the text, so the test fails here.
        throw new AssertionError("no message " + text);
    }

    /**
     * A label with exactly this text inside the actor (in its shown groups).
     */
    protected static boolean labelIn(Actor actor, String text) {
        return labelOf(actor, text) != null;
    }

    protected static Actor labelOf(Actor actor, String text) {
        // An exact match, unlike findText's substring test.
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) {
            if (text.equals(((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).getText().toString())) return actor;
        }
        // Only groups for which T0() holds are entered. The actor itself is tested before that, so
        // a matching label is found whatever its T0().
        if (actor instanceof Group && actor.T0()) {
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = labelOf(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the chat user chip of this hero: the hero's profile opens.
     */
    protected app.ui.equipment.ProfileDialog openProfileFromChip(long id) {
        assertTrue(until(() -> chip(id) != null, 30));
        // The chip is looked up again for the click, since the wait keeps no result.
        click(chip(id));
        assertTrue(until(() -> GameAssets.popups.getCurrent() instanceof app.ui.equipment.ProfileDialog, 30));
        return (app.ui.equipment.ProfileDialog) GameAssets.popups.getCurrent();
    }

    protected ChatItemButton chip(long id) {
        for (ChatItemButton button : findAll(ChatItemButton.class)) {
            // Returns the first visible chip whose itemId equals the id.
            if (button.itemId == id) return button;
        }
        return null;
    }

    /**
     * Types the text into a chat input and taps its send icon.
     */
    protected void say(ChatInputField field, String text) {
        type(field.inputArea, text);
        click(field.sendButton);
    }

    /**
     * A tap on a table-like row (touchable only through its children): it lands on the first
     * shown child that takes touches, and bubbles up to the row.
     */
    protected void tap(Actor row) {
        // Falls back to clicking the row itself when nothing under it is touchable.
        Actor target = touchableIn(row);
        click(target != null ? target : row);
    }

    private static Actor touchableIn(Actor actor) {
        // A subtree whose root fails T0() is skipped whole. The first actor met depth first with
        // Touchable.enabled wins, which may be the row itself.
        if (!actor.T0()) return null;
        if (touchable(actor) == com.badlogic.gdx.scenes.scene2d.Touchable.enabled) return actor;
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                Actor found = touchableIn(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The actor's own visible flag: images and labels drawn in one of the layered draw passes
     * answer isVisible only during their pass, and the stand-in draws nothing.
     */
    protected static boolean visible(Actor actor) {
        try {
            java.lang.reflect.Field field = Actor.class.getDeclaredField("visible");
            field.setAccessible(true);
            // Reads the same field as GameTest's private visible, but is reachable from
            // subclasses.
            return (Boolean) field.get(actor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The actor's touchable state (the engine stand-in has no getter for it). */
    private static Object touchable(Actor actor) {
        try {
            java.lang.reflect.Field field = Actor.class.getDeclaredField("touchable");
            field.setAccessible(true);
            // Returned as Object and compared by identity with Touchable.enabled, which holds for
            // an enum constant.
            return field.get(actor);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static boolean within(Actor actor, Class<?> type) {
        // Climbs from the actor itself through y0() until null, and is true at the first one of
        // that type.
        for (Actor a = actor; a != null; a = a.y0()) {
            if (type.isInstance(a)) return true;
        }
        return false;
    }
}
