package app.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages screen transitions, animations, and overlays in Scene2D applications.
 */
public abstract class ScreenManager {


    // ---- Fields ----
    private Group root;
    /**
     * Only read here, so the fallback branches below run only if something else sets this flag.
     */
    private boolean transitioning = false;
    protected BaseScreen current;
    /**
     * Maps names to registered screens. Registered screens are not disposed when hidden, only by
     * remove or disposeAll.
     */
    private Map screens = new HashMap();


    // Reusable vectors for positioning
    protected Vector2 screenSize = new Vector2();
    /**
     * Screens are placed here. screenSize holds the last size passed to resize.
     */
    protected Vector2 homePosition = new Vector2();

    /**
     * Creates a manager that uses a new WidgetGroup as root group.
     */
    public ScreenManager(){
        this(new WidgetGroup());
    }

    public ScreenManager(Group root) {
        this.root = root;
    }

    /**
     * Registers the screen under the given name and shows it.
     */
    public void showNamed(BaseScreen screen, String name) {
           // The screen is registered before it is shown, so hiding it later does not dispose it.
           this.register(screen,name);
            this.show(screen);
    }

    /**
     * Show a screen with immediate transition (no animation).
     */
    public void show(BaseScreen screen) {
        // The old current screen is disposed here unless it is registered.
        this.showScreen(screen, true);
    }

    /**
     * Advanced screen display with transition options.
     *
     * @param screen         Screen to display
     * @param slideCurrentOut Transition to animate current screen out, or null
     * @param slideNextIn    Transition to animate next screen in, or null
     * @param async          If true, the current screen is hidden when the transition finishes
     *                       and is given an action lasting as long as slideNextIn
     */
    public void showWithTransition(final BaseScreen screen,
                                   TemporalAction slideCurrentOut,
                                   final TemporalAction slideNextIn,
                                   final boolean async) {

        screen.A1(false);
        placeScreen(screen);

        SequenceAction sequence = Actions.action(SequenceAction.class);

        // Without slideCurrentOut, only the finish action is queued and slideNextIn is never run.
        if (slideCurrentOut != null) {
            if (isTransitioning()) {
                // Input stays off while this transition runs after the other one.
                sequence.i(inputAction(false));
            }

            sequence.i(slideCurrentOut);
            sequence.i(Actions.show());
            sequence.i(slideNextIn);

            if (isTransitioning()) {
                // The finish action below turns input back on as well.
                sequence.i(inputAction(true));
            }
        }

        // onShow runs when the sequence ends. The previous screen is hidden then only if async is
        // true.
        sequence.i(createFinishAction(screen, true, async));

        // Captured now, because the finish action will replace current later.
        final Actor currentOne = this.current;

        if (currentOne != null && async && slideNextIn != null) {
            currentOne.addAction(Actions.alpha(0f, slideNextIn.getDuration()));
        }

        screen.addAction(sequence);
    }

    /**
     * Adds the next screen to the root and runs the transitions on the current screen.
     */
    protected void transitionTo(BaseScreen next,
                             TemporalAction currentTransition,
                             TemporalAction nextTransition) {


        // current must be non-null here and at the end, otherwise a NullPointerException is
        // thrown.
        if (next != null) {
            root.K1(next);
            if (nextTransition != null)
                next.addAction(Actions.alpha(1f, nextTransition.getDuration()));
            // Reorder the two screens if the new one lies above the current one.
            int nextIdx = next.L0();
            int currIdx = current.L0();
            if (nextIdx > currIdx) {
                root.h2(nextIdx, currIdx);
            }
        }

        SequenceAction sequence = Actions.action(SequenceAction.class);

        if (currentTransition != null) {
            if (isTransitioning()) {
                // Input stays off while this transition runs after the other one.
                sequence.i(inputAction(false));
            }

            sequence.i(currentTransition);
            sequence.i(nextTransition);

            if (isTransitioning()) {
                // The finish action below turns input back on as well.
                sequence.i(inputAction(true));
            }
        }
        // Wrap up the transitions by finishing with the new current
        sequence.i(createFinishAction(next, false, true));
        current.addAction(sequence);
        current.d0(0f);

    }


    /**
     * Instantly displays a screen.
     *
     * @param screen         Screen to show
     * @param hideCurrent    If true and current screen exists, hides it immediately
     */
    public void showScreen(final BaseScreen screen, boolean hideCurrent) {
        // The old screen is hidden before the new one is set. setCurrent calls onActivate before
        // onShow is called.
        if (hideCurrent) hideCurrent();
        placeScreen(screen);
        setCurrent(screen);
        screen.onShow();
    }



    /**
     * Exits the application.
     */
    public void exitApp() {
        Gdx.graphics.setContinuousRendering(true);
        Gdx.graphics.requestRendering();
        Gdx.app.exit();
    }

    /**
     * Handles back button/navigation.
     * <p/>
     * If the current screen signals it can be left, the application
     * will be closed.
     */
    public void onBackPressed() {
        // canExit reads current.canLeave(), so this throws when there is no current screen.
        if (canExit()) exitApp();

    }

    /**
     * Creates the action that ends a transition: it re-enables input
     * and makes the given screen current.
     * @param screen the screen to make current, may be null
     * @param animate if true, onShow is called on the screen
     * @param finalizeShow if true, the previous current screen is hidden first
     * @return an action that finishes a screen transition.
     */
    protected Action createFinishAction(final BaseScreen screen,final boolean animate,final boolean finalizeShow) {

        RunnableAction finishTransition = Actions.action(RunnableAction.class);

        finishTransition.setRunnable(new Runnable() {
            @Override
            public void run() {
                // Order matters: input is re-enabled, then the old screen is hidden, and only then
                // the new one is made current. With a null screen, current is left null after
                // hiding.
                setInputActive(true);
                if( finalizeShow) hideCurrent();

                if (screen != null) {
                    setCurrent(screen);
                    if (animate) screen.onShow();
                }
            }
        });
        return finishTransition;
    }

    /**
     * Creates an action that turns input on or off when its sequence reaches it.
     */
    protected Action inputAction(final boolean active) {
        RunnableAction action = Actions.action(RunnableAction.class);
        action.setRunnable(new Runnable() {
            @Override
            public void run() {
                setInputActive(active);
            }
        });
        return action;
    }

    void setCurrent(BaseScreen screen) {
        // screen must be non-null, because onActivate is called on it.
        current = screen;
        screen.onActivate();
    }

    protected  boolean isStored(BaseScreen screen){
        // Linear search over all registered screens.
        return screens.containsValue(screen);
    }

    /**
     * Disposes of all managed screens and the current screen.
     */
    public void disposeAll() {
        // An unregistered current screen is disposed here. A registered one is disposed by the
        // loop, so it is not disposed twice.
        if (current != null && !screens.containsValue(current))
            current.onDispose();
        Collection<BaseScreen> values = screens.values();
        for (BaseScreen screen : values) {
            screen.onDispose();
        }
        current = null;
        screens.clear();
        root.i0();
    }

    /**
     * Goes back if the given screen is the current one (==).
     * @param screen
     */
    public boolean goBackIfCurrent(BaseScreen screen){
        if( getCurrent() == screen){
            onBackPressed();
            return true;
        }
        else return false;
    }

    /**
     * Goes back if the current screen is of exactly the given class.
     */
    public boolean goBackIfClass(Class aClass){
        // Only the exact class matches, not subclasses. Throws when there is no current screen.
        if( getCurrent().getClass() == aClass) {
            onBackPressed();
            return true;
        }
        else return false;
    }

    public  boolean canExit(){
        return current.canLeave();
    }


    /**
     * Calls onHide() on the screen, then c1(), and disposes it
     * if it is not in the list of managed screens.
     */
    protected void hide(BaseScreen screen) {
        // Order: onHide, then c1(), then disposal of unregistered screens.
        screen.onHide();
        screen.c1();
        disposeIfUnused(screen);
    }

    protected void hideCurrent(){
        if( current != null) {
            BaseScreen scr = current;
            // current is cleared before hide runs, so callbacks during hiding see no current
            // screen.
            current = null;
            hide(scr);

        }
    }

    /**
     * Disposes the given screen if it is not managed.
     *
     * @param screen Screen to dispose
     */
    private void disposeIfUnused(BaseScreen screen) {
        if (! this.isStored(screen)) {
            screen.onDispose();
        }
    }

    /**
     * Enables or disables input to the managed screens
     * by setting or clearing the root's stage as input processor.
     *
     * @param active If true, enables input,
     *               otherwise input is disabled.
     */
    void setInputActive(boolean active) {
        Gdx.input.setInputProcessor(active ? root.D0() : null);
    }

    /**
     * Creates an action that moves a screen to the home position.
     *
     * @param duration duration of the move
     * @return the move action
     */
    public TemporalAction slideOutAction(float duration) {
        MoveToAction action = Actions.action(MoveToAction.class);
        action.setPosition(homePosition.d, homePosition.e);
        action.setDuration(duration);
        action.setInterpolation(Interpolation.circleOut);
        return action;
    }

    /**
     * Creates an action that moves a screen to the home position
     * shifted by the screen width.
     *
     * @param duration duration of the move
     * @return the move action
     */
    public TemporalAction slideInAction(float duration) {
        MoveToAction action = Actions.action(MoveToAction.class);
        // The target x is shifted by the last resize width. For example, home x 0 and width 800
        // give a target x of 800.
        action.setPosition(homePosition.d + screenSize.d, homePosition.e);
        action.setDuration(duration);
        action.setInterpolation(Interpolation.circleIn);
        return action;
    }

    void placeScreen(BaseScreen screen) {
        // Uses the values stored by the last resize, so resize should run before any screen is
        // placed.
        screen.x1(screenSize.d, screenSize.e);
        screen.s1(homePosition.d, homePosition.e);
        root.K1(screen);
        Gdx.graphics.requestRendering();
    }


    /**
     * Gets a managed screen by name.
     *
     * @param name Name of the screen to retrieve
     * @return Managed screen, or null if none found
     */
    public BaseScreen getScreen(String name) {
        return (BaseScreen)screens.get(name);
    }

    /**
     * Returns whether a screen with the specified name exists.
     *
     * @param name Screen name to search for
     * @return True if the given screen exists, otherwise false
     */
    public boolean hasScreen(String name) {
        return screens.containsKey(name);
    }

    /**
     * Gets the current managed screen.
     *
     * @return Current screen
     */
    public BaseScreen getCurrent() {
        return this.current;
    }

    /**
     * Gets the root group.
     *
     * @return The root group containing all screen actors
     */
    public Group getRoot() {
        return root;
    }

    /**
     * Whether a screen transition is currently in progress.
     *
     * @return True if transitioning, otherwise false
     */
    public boolean isTransitioning() {
        return transitioning;
    }

    /**
     * Resizes the root group and all of its children.
     *
     * @param width  New width
     * @param height New height
     */
    public void resize(int width, int height) {
        // Does nothing when the size is unchanged. Only direct children of root are updated.
        if (width != this.screenSize.d ||
                height != this.screenSize.e) {

            screenSize.f(width, height);
            root.x1(width, height);
            for (Actor actor : root.getChildren()) {
                actor.x1(width, height);
            }
        }
    }

    /**
     * Registers a screen to be managed.
     *
     * @param screen Screen to manage
     * @param name   Name for the screen
     */
    public void register(BaseScreen screen, String name) {
        // An existing screen with the same name is replaced and is not disposed.
        this.screens.put(name, screen);
    }

    /**
     * Removes a managed screen and disposes it,
     * unless it is the current screen.
     *
     * @param name Name of screen to remove
     */
    public void remove(String name) {
        BaseScreen screen = (BaseScreen)this.screens.remove(name);
        // The current screen is not disposed here. Once unregistered, it is disposed when it is
        // next hidden.
        if (screen != null && screen != current)
            screen.onDispose();
    }


    /**
     * Sets the position of the managed screens group.
     *
     * @param x Horizontal position
     * @param y Vertical position
     */
    public void setRootPosition(int x, int y) {
        root.s1(x, y);
    }

}
