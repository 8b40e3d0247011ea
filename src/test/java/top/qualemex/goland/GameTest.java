/*
 * Every test gets its own GameServer, created with port 0 so its real port is read back with
 * getPort(), and a freshly built AndroidLauncher that connects to it; subclasses then drive the
 * game's UI with the helpers here. startGame clears static state left by the previous test,
 * installs a new default EventBus, starts the server and sets the system properties before the
 * activity exists, with beforeLaunch as a hook between those steps. frames and until advance the
 * main looper in step with real time. find, findAll and findText walk the stage's actor tree, and
 * click, type, back and tapRight fire events and then advance a frame. stopGame tears down the
 * activity first and the server last.
 */
package top.qualemex.goland;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import server.GameServer;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.LoginSettings;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.logic.packets.PingPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * Base of the tests that run the game: for each test a stand-in game server on a free port, the
 * client pointed at it (system properties game.server / game.port, a fresh settings folder) and the
 * real AndroidLauncher built by Robolectric; both are stopped after the test. Frames run on the main
 * looper, 16 ms of the looper's clock each and paced to about 16 ms of real time, since the network
 * and the game's timers run on real time.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * One frame's length, used both as the looper's clock step and as the wall-clock pacing target
     * in frames.
     */
    static final int FRAME_MILLIS = 16;

    protected GameServer server;
    protected AndroidLauncher activity;
    protected ActivityController<AndroidLauncher> controller;

    @Before
    public void startGame() throws Exception {
        // The process outlives a test: what a fresh install would not have is dropped.
        reset(SessionController.class, "settings");
        // Each static holder is set to null so the next access starts it afresh, as on a first
        // launch.
        reset(LoginSettings.class, "instance");
        // installDefaultEventBus refuses to run while a default instance already exists, so the
        // previous test's bus must be cleared first.
        reset(EventBus.class, "defaultInstance");
        // The game's bus, reporting a failing subscriber on the console (not only in Android's log).
        EventBus.builder().logger(new Logger.SystemOutLogger()).logNoSubscriberMessages(false).installDefaultEventBus();
        // These static values would otherwise carry the previous test's notice and ping timing
        // into this one.
        AppState.notice = null;
        PingPacket.pingSentAt = 0;
        PingPacket.latency = 0;
        server = new GameServer(0);
        server.start();
        // These properties must be set before buildActivity, which launches the client that reads
        // them.
        System.setProperty("game.server", "127.0.0.1");
        System.setProperty("game.port", String.valueOf(server.getPort()));
        // Subclasses run here after the server and properties exist, but before any client code
        // starts.
        beforeLaunch();
        // setup() takes the activity through create, start and resume, which launches the game.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
    }

    /**
     * Runs after the server has started, just before the activity is built.
     */
    protected void beforeLaunch() throws Exception {
    }

    @After
    public void stopGame() {
        // The null checks cover a startGame that failed early; the finally stops the server even
        // if the activity teardown throws.
        try {
            if (controller != null) controller.pause().stop().destroy();
        } finally {
            if (server != null) server.stop();
        }
    }

    /**
     * Nulls a static field whatever its access; a wrong name throws NoSuchFieldException, which
     * fails setup.
     */
    private static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Advances n frames.
     */
    protected void frames(int n) {
        // Each frame idles the looper for 16 ms of its clock and then sleeps whatever is left of
        // 16 ms of real time, but never less than 1 ms. If idling took 5 ms it sleeps 11; if it
        // took 20 ms it still sleeps 1. n frames therefore last at least about n × 16 ms, which
        // gives the network and timer threads real time to run.
        for (int i = 0; i < n; i++) {
            long start = System.nanoTime();
            ShadowLooper.idleMainLooper(FRAME_MILLIS, TimeUnit.MILLISECONDS);
            long left = FRAME_MILLIS - TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            try {
                Thread.sleep(Math.max(1, left));
            } catch (InterruptedException e) {
                // The interrupt flag is restored, so every later sleep throws at once and the
                // remaining frames run unpaced.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Advances frames until the condition holds or the seconds (real time) have passed.
     */
    protected boolean until(BooleanSupplier condition, double seconds) {
        // The deadline is in real time, not frames. The condition is tested before any frame, so
        // one that already holds returns true without advancing.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean()) {
            // The deadline is checked only between frames, so a wait can overrun it by one frame.
            if (System.nanoTime() > end) return false;
            frames(1);
        }
        return true;
    }

    protected Group root() {
        // The search starts from the stage's root, not the current screen's, so it covers every
        // actor on that stage.
        return GameAssets.screens.getRoot().getStage().getRoot();
    }

    protected <T extends Actor> T find(Class<T> type) {
        List<T> all = findAll(type);
        // Returns null rather than throwing when nothing visible matches; otherwise returns the
        // first match in depth-first order.
        return all.isEmpty() ? null : all.get(0);
    }

    protected <T extends Actor> List<T> findAll(Class<T> type) {
        return findAll(root(), type);
    }

    /**
     * The visible actors of that class in the actor's tree (depth first).
     */
    protected <T extends Actor> List<T> findAll(Actor in, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(in, type, found);
        return found;
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        // A hidden actor is skipped together with its whole subtree, so children of a hidden group
        // are never found.
        if (!visible(actor)) return;
        if (type.isInstance(actor)) found.add(type.cast(actor));
        if (actor instanceof Group) {
            // The walk goes over a copy of the child list, not the group's live array.
            for (Actor child : new ArrayList<>(listOf((Group) actor))) collect(child, type, found);
        }
    }

    /**
     * The actor's own visible flag: isVisible() of some labels also depends on the draw pass
     * (app.screens2.Counter), which is over between frames.
     */
    private static boolean visible(Actor actor) {
        try {
            Field field = Actor.class.getDeclaredField("visible");
            field.setAccessible(true);
            return field.getBoolean(actor);
        } catch (ReflectiveOperationException e) {
            // A missing field is rethrown unchecked so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static List<Actor> listOf(Group group) {
        List<Actor> children = new ArrayList<>();
        for (Actor child : group.getChildren()) children.add(child);
        return children;
    }

    /**
     * The first visible Label, TextButton or TextField whose text contains the text, or the
     * Button it sits in.
     */
    protected Actor findText(String text) {
        // Matching is a case-sensitive substring test over visible actors in depth-first order, so
        // a short text also matches any longer one that contains it. A TextButton is visited
        // before its own Label and matches through getLabel.
        for (Actor actor : findAll(Actor.class)) {
            String shown = actor instanceof Label ? ((Label) actor).getText().toString()
                    : actor instanceof TextButton ? ((TextButton) actor).getLabel().getText().toString()
                    : actor instanceof TextField ? ((TextField) actor).getText() : null;
            if (shown != null && shown.contains(text)) {
                // The climb starts at the match itself, so a label inside a button yields the
                // button that takes the click, and text outside any Button yields the text actor.
                for (Actor up = actor; up != null; up = up.getParent()) {
                    if (up instanceof Button) return up;
                }
                return actor;
            }
        }
        return null;
    }

    /**
     * A tap on the right part of the actor, past its image column: the stand-in's input events
     * carry no position, so the actor's click and gesture listeners are given one.
     */
    protected void tapRight(Actor actor) throws Exception {
        // The listeners are called directly with x = 1000 and y = 10 in the actor's coordinates, a
        // tap count of 1 and button 0. Listeners of any other kind on the actor are left out.
        Field field = Actor.class.getDeclaredField("listeners");
        field.setAccessible(true);
        for (Object listener : (List<?>) field.get(actor)) {
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 1000, 10);
            if (listener instanceof ActorGestureListener) ((ActorGestureListener) listener).tap(new InputEvent(), 1000, 10, 1, 0);
        }
        frames(1);
    }

    /**
     * A tap: touchDown then touchUp fired at the actor, then a frame.
     */
    protected void click(Actor actor) {
        // Fails with "nothing to click" on null, so a findText that found nothing fails here. The
        // events carry no position and target only this actor.
        assertNotNull("nothing to click", actor);
        actor.fire(input(InputEvent.Type.touchDown));
        actor.fire(input(InputEvent.Type.touchUp));
        frames(1);
    }

    /**
     * Types the characters one by one, as the on-screen keyboard does.
     */
    protected void type(TextField field, String text) {
        // Every char becomes one keyTyped event, "\b" included, which loginAs uses to erase text.
        // Only one frame follows the whole string.
        for (char c : text.toCharArray()) {
            InputEvent event = input(InputEvent.Type.keyTyped);
            event.setCharacter(c);
            field.fire(event);
        }
        frames(1);
    }

    /**
     * The Android back key, as the stage gets it.
     */
    protected void back() {
        InputEvent event = input(InputEvent.Type.keyDown);
        event.setKeyCode(Input.Keys.BACK);
        // Fired at the stage root rather than at a focused actor.
        root().fire(event);
        frames(1);
    }

    private static InputEvent input(InputEvent.Type type) {
        // The event has only its type set: no stage, target or coordinates.
        InputEvent event = new InputEvent();
        event.setType(type);
        return event;
    }

    /**
     * Waits until the start screen is shown and the handshake is done. On a fresh install (no saved
     * account) the start screen goes straight on to a new game; a player who has an account then
     * taps "Уже есть персонаж" to get back to it.
     */
    protected void startAtStartScreen() {
        // Waits up to 30 s for the handshake with LocationScreen not current, then two frames so
        // the start flow settles on its page.
        assertTrue("handshake done", until(() -> GameFlow.isReadyToPlay()
                && !(GameAssets.screens.getCurrent() instanceof top.qualemex.goland.start.LocationScreen), 30));
        frames(2);
        // The character-select page means no saved account; its button leads back to the main
        // screen.
        if (GameAssets.pages.getCurrent() instanceof top.qualemex.goland.start.CharacterSelectScreen) {
            click(findText("Уже есть персонаж"));
        }
        assertTrue("start screen", until(() -> GameAssets.screens.getCurrent() instanceof top.qualemex.goland.start.MainScreen, 10));
    }

    /**
     * From the start screen, logs in with the login panel and waits for the in-game frame.
     */
    protected void loginAs(String login, String password) {
        startAtStartScreen();
        List<TextField> fields = findAll(TextField.class);
        // Takes the first two visible TextFields, depth first, as login and password. Each is
        // cleared with one backspace per character it holds before the new text goes in, so a
        // stored 4-char login gets "\b\b\b\b" and then the login.
        for (int i = 0; i < 2; i++) {
            TextField field = fields.get(i);
            type(field, "\b".repeat(field.getText().length()) + (i == 0 ? login : password));
        }
        click(findText("Вход"));
        // 30 s, because the frame appears only after the server's answer.
        assertTrue("in-game frame after login", until(() -> GameAssets.screens.getCurrent() instanceof app.ui3.InGameScreen, 30));
    }
}
