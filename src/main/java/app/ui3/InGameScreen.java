/*
 * Builds the main in-game view and keeps its panels in step with event-bus messages. The
 * constructor builds every actor, sets the non-fight panel state, registers with the bus and
 * applies the default band heights. After that, bus handlers switch panel sets, move the top and
 * road bands, refresh health and open dialogs. topHeight and roadHeight are the shared state that
 * H1 and animateTopHeight both read to size the pages area.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import org.greenrobot.eventbus.Subscribe;

import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;
import app.hud.ScorePanel;
import app.hud.CountersPanel;
import app.hud.LocationPanel;
import app.ui.BattleActions;
import events.LocationUpdateEvent;
import app.events.CompassUpdateEvent;
import app.events.StateEvent;
import events.PanelVisibilityEvent;
import app.events.PanelHideEvent;
import events.DispatchPacketEvent;
import events.DispatchIdEvent;
import app.event.NetStateEvent;
import events.FightEvent;
import events.BattleRoundEvent;
import app.dialog.QuestDialog;
import app.dialog.YesNoQuestDialog;
import app.ui.BottomBarPanel;
import app.prompt.Flag;
import app.game.SoundEffect;
import app.hero.AnimationActor;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.LoginSettings;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.FightEffect;
import top.qualemex.goland.logic.packets.StatusPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * Screen made of a fixed background, side and bottom panels, and a top block whose two groups
 * shift with topHeight and roadHeight. The pages area fills the space between them.
 */
public class InGameScreen extends BaseScreen {

    /**
     * These sizes are converted to pixels once, when the class loads. topHeight and roadHeight
     * start at the open and closed values.
     */
    public static int OPEN_OFFSET = ScaleUtils.toPixelsInt(274f);
    public static int FULL_HEIGHT = ScaleUtils.toPixelsInt(293f);
    public static int CLOSED_HEIGHT = ScaleUtils.toPixelsInt(130f);
    public static int ZERO_OFFSET = ScaleUtils.toPixelsInt(0);
    private ScorePanel topBar;
    private CountersPanel bottomPanel;
    private LocationPanel leftPanel;
    /**
     * topGroup and roadGroup share one parent but are moved separately, so shifting one never
     * moves the other.
     */
    private Group topGroup;
    private Group roadGroup;
    private Image roadBack;

    private BattleActions battleActions;
    private BottomBar menu;
    private ProgressRow healthRow;
    private BalanceLabel balanceLabel;
    private Image background;
    private JumpListPanel road;
    private Image topLine;
    private OnlineStatusIcon onlineIcon;
    /**
     * Kept in step with the last animateTopHeight call; H1 subtracts both from the screen height
     * to size the pages area.
     */
    private int topHeight = OPEN_OFFSET;
    private int roadHeight = CLOSED_HEIGHT;

    /**
     * buildUi must run first because every later call here uses the fields it assigns. The
     * LocationUpdateEvent is a direct method call, not a bus post, so the road is filled even before any
     * event arrives.
     */
    public InGameScreen() {
        super();
        buildUi();
        // The screen starts in the same panel state that a PanelHideEvent restores, the opposite
        // of what a FightEvent sets.
        setPanelsEnabled(false);
        // Registration comes after buildUi, so no handler can run while the panel fields are still
        // null.
        EventBusLogger.register2(this);
        onMessageEvent(new LocationUpdateEvent());
        // The default open top and closed road heights go through animateTopHeight with no
        // animation, which also sizes the background and pages.
        setTopHeight(OPEN_OFFSET, CLOSED_HEIGHT);
        AppState.connection.getSession().getLogic().setWaiting(true);
    }

    private void buildUi() {
        // The location page is shown under the name LOCATION before the pages root is added to
        // this screen further down.
        GameAssets.pages.showNamed(new LocationPage(), "LOCATION");

        // roadGroup is added after topGroup, so scene2d draws it above topGroup.
        Group top = new Group();
        top.addActor(topGroup = new Group());
        top.addActor(roadGroup = new Group());

        // topLine, topBar and menu move together with topGroup when the top height changes.
        topGroup.addActor(topLine = GameAssets.createAtlasImage("topLine4.2x"));
        topGroup.addActor(topBar = new ScorePanel());
        topGroup.addActor(menu = new BottomBar());

        // roadBack and road move together with roadGroup.
        roadGroup.addActor(roadBack = GameAssets.createAtlasImage("roadBack.2x"));
        roadGroup.addActor(road = new JumpListPanel());

        // The add order is the draw order. The background goes first and the online icon last, so
        // the online icon ends up on top of everything.
        addActor(background = new Image(UiIcon.MAIN_BACK.createTiledDrawable()));
        addActor(leftPanel = new LocationPanel());
        addActor(bottomPanel = new CountersPanel());
        // The health row starts from the session's current health and maximum. Later updates come
        // from StatusPacket, PanelVisibilityEvent and BattleRoundEvent.
        addActor(healthRow = new ProgressRow(AppState.connection.getSession().getLogic().getHealth(), AppState.connection.getSession().getLogic().getMaxHealth(), false));
        addActor(balanceLabel = new BalanceLabel(AppState.connection.getSession().getLogic().getPlayerName(), true));
        // The pages root is drawn after the side panels and before the top block, so the top and
        // road groups cover any overlap with the pages.
        addActor(GameAssets.pages.getRoot());
        addActor(top);
        addActor(battleActions = new BattleActions());
        addActor(onlineIcon = new OnlineStatusIcon());
    }

    private void setTopPanelsVisible(boolean visible) {
        // leftPanel and healthRow always get the same flag, which the StateEvent handler derives
        // from the top height.
        leftPanel.A1(visible);
        healthRow.setInteractive(visible);
    }

    /**
     * enable goes to leftPanel, battleActions and bottomPanel, and its negation goes to topBar,
     * menu and road. The two sets are therefore always in opposite states.
     */
    private void setPanelsEnabled(boolean enable) {
        leftPanel.setHeroPanelActive(enable);
        battleActions.A1(enable);
        topBar.A1(!enable);
        bottomPanel.A1(enable);
        menu.A1(!enable);
        road.A1(!enable);
    }

    @Override
    protected void H1() {
        // Positions are taken from getHeight() downward, so a height change moves each panel along
        // with the top edge.
        topBar.t1(getWidth() / 2, getHeight(), Align.center | Align.top);
        bottomPanel.t1(getWidth() / 2, getHeight(), Align.center | Align.top);
        leftPanel.t1(0, getHeight(), Align.topLeft);
        onlineIcon.t1(ScaleUtils.toPixelsInt(4), getHeight() - ScaleUtils.toPixelsInt(4), Align.topLeft);
        healthRow.t1(ScaleUtils.toPixelsInt(36), getHeight() - ScaleUtils.toPixelsInt(38), Align.topLeft);
        balanceLabel.t1(ScaleUtils.toPixelsInt(36), getHeight() - ScaleUtils.toPixelsInt(53), Align.topLeft);
        battleActions.t1(0, getHeight() - ScaleUtils.toPixelsInt(222), Align.topLeft);
        // The middle area is the screen height minus both bands. With a height of 800 and the
        // default 274 and 130, that gives 396, placed 130 above the bottom.
        GameAssets.pages.resize((int) getWidth(), (int) (getHeight() - topHeight - roadHeight));
        GameAssets.pages.setRootPosition(0, roadHeight);
        // The background gets the full width and the height left below topHeight, matching the
        // pages resize above.
        background.x1(getWidth(), ((int) getHeight() - topHeight));
        // The menu's place depends on leftPanel's height, so leftPanel must already have its size
        // when this runs.
        menu.t1(0, getHeight() - leftPanel.getHeight() + ScaleUtils.toPixelsInt(24), Align.topLeft);
        topLine.setWidth(getWidth());
        // topLine uses the fixed OPEN_OFFSET rather than topHeight because it lives in topGroup,
        // whose own move already carries any change in top height.
        topLine.E1(getHeight() - OPEN_OFFSET + ScaleUtils.toPixelsInt(4), Align.top);
    }

    /**
     * The screen unregisters from the bus before releasing its children, so no handler runs
     * against a released panel.
     */
    @Override
    public void onDispose() {
        AppState.connection.setLoggedIn(false);
        EventBusLogger.unregister2(this);
        leftPanel.release();
        bottomPanel.release();
        GameAssets.pages.disposeAll();
        battleActions.unregister();
        topBar.release();
        onlineIcon.dispose();
        menu.dispose();
        balanceLabel.dispose();
        // The check runs last, after every child that registered has been released.
        EventBusLogger.assertSubscriberCount(9);
    }

    @Override
    public void onActivate() {
        // The session's packet queue resumes every time the screen becomes active, not only the
        // first time.
        AppState.connection.getSession().getLogic().getPacketQueue().resume();
    }

    @Subscribe
    public void onMessageEvent(Flag event) {
        // The menu receives the inverse of the flag.
        menu.A1(!event.getValue());
    }

    /**
     * With animate false the duration is 0.
     */
    public void setTopHeight(int offset, int roadOffset) {
        animateTopHeight(offset, roadOffset, false);
    }


    /**
     * The fields are stored first so that a later H1 layout uses the new heights. The values
     * passed are OPEN_OFFSET - offset and roadOffset - CLOSED_HEIGHT, both 0 in the default state.
     * For example, offset 200 gives 74. The road call takes no duration.
     */
    public void animateTopHeight(int offset, int roadOffset, boolean animate) {
        topHeight = offset;
        roadHeight = roadOffset;
        float duration = animate ? 0.1f : 0;
        topGroup.addAction(Actions.moveTo(0, OPEN_OFFSET - offset, duration));
        // At a scale of 1, a roadOffset of 200 with CLOSED_HEIGHT 130 places roadGroup at 70,
        // above its closed place; a roadOffset of 130 gives 0.
        roadGroup.addAction(Actions.moveTo(0, roadOffset - CLOSED_HEIGHT));
        int width = (int) getWidth();
        float height = getHeight();
        // This repeats H1's sizing with the new values, so the background and pages follow at once
        // rather than at the next layout.
        background.x1(width, (int) (getHeight() - offset));
        GameAssets.pages.resize(width, (int) (height - offset - roadOffset));
        GameAssets.pages.setRootPosition(0, roadOffset);
    }

    @Subscribe
    public void onMessageEvent(StateEvent event) {
        // The event's heights become the new topHeight and roadHeight, so later layouts keep them.
        animateTopHeight(event.getTopHeight(), event.getRoadHeight(), event.isAnimated());
        // The top panels are shown only when the top is at least fully open.
        setTopPanelsVisible(event.getTopHeight() >= OPEN_OFFSET);
        // road and roadBack get true only while the road is at exactly CLOSED_HEIGHT.
        road.A1(event.getRoadHeight() == CLOSED_HEIGHT);
        roadBack.A1(event.getRoadHeight() == CLOSED_HEIGHT);
    }

    @Subscribe
    public void onMessageEvent(PanelVisibilityEvent event) {
        // The health row is updated only when isVisible() is false.
        if (!event.isVisible()) healthRow.setProgress(AppState.connection.getSession().getLogic().getStats().health, AppState.connection.getSession().getLogic().getStats().healthMax);
    }

    @Subscribe
    public void onMessageEvent(PanelHideEvent event) {
        // This restores the same state the constructor sets up.
        setPanelsEnabled(false);
        setTopHeight(OPEN_OFFSET, CLOSED_HEIGHT);
    }

    @Subscribe
    public void onMessageEvent(DispatchPacketEvent event) {
        new QuestDialog(event.getPacket()).show();
    }

    @Subscribe
    public void onMessageEvent(NetStateEvent event) {
        // Only when both checks pass is the session reset and a fresh Login sent with the stored
        // settings. Otherwise GameFlow.openStartScreen() runs.
        if (GameFlow.isReadyToPlay()
                && AppState.connection.getSession().getLogic().isActive()) {
            // sendRevision runs before the Login is sent, and this order holds on every such state
            // event.
            AppState.session.sendRevision();
            // The current login and password are read fresh on each event, so changed settings
            // apply to the next attempt.
            AppState.connection.send(new Login(
                    LoginSettings.getInstance().getCurrent().login,
                    LoginSettings.getInstance().getCurrent().password));
        } else {
            GameFlow.openStartScreen();
        }
    }

    @Subscribe
    public void onMessageEvent(DispatchIdEvent event) {
        // This dialog replaces the current screen, unlike the DispatchPacketEvent handler, which
        // shows its dialog with show().
        GameAssets.screens.replaceScreen(new YesNoQuestDialog(event.getQuest()));
    }

    @Subscribe
    public void onMessageEvent(FightEvent event) {
        // The bottom bar page is shown and the counters are refreshed only after openMainMenu has
        // run.
        GameFlow.openMainMenu();

        GameAssets.pages.show(new BottomBarPanel());
        bottomPanel.refresh();
        // This switches every panel to the opposite set from the constructor's.
        setPanelsEnabled(true);
        SoundEffect.START_FIGHT.play(0.1f);
    }

    @Subscribe
    public void onMessageEvent(LocationUpdateEvent event) {
        // The id always comes from the current location, so the event supplies only the second
        // argument.
        int locationId = AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getId();
        road.showItems(locationId, event.a);
    }

    /**
     * The road's jump markers follow the compass at once.
     */
    @Subscribe
    public void onMessageEvent(CompassUpdateEvent event) {
        onMessageEvent(new LocationUpdateEvent());
    }

    @Subscribe
    public void onMessageEvent(BattleRoundEvent event) {
        // An empty effects list throws IndexOutOfBoundsException here, before any other check.
        FightEffect firstEffect = event.round.effects.get(0);
        // The duration comes from the round's action and is used only as the delay below.
        float duration = AnimationActor.durationForAction(event.round.action);
        // The health update is deferred by the action's duration and happens only when left is
        // set and hits is non-negative.
        if (event.round.left && event.round.hits >= 0) {
            // Actions added to the screen run on later frames, so the health row takes hits and
            // hitsMax from the event when the delay ends, not at once.
            addAction(Actions.sequence(Actions.delay(duration),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            healthRow.setProgress(event.round.hits, event.round.hitsMax);
                        }
                    })));
        }
    }

    @Subscribe
    public void onMessageEvent(StatusPacket event) {
        // The packet is ignored while the arena state is visible.
        if (AppState.connection.getSession().getLogic().getArenaState().isVisible()) return;
        healthRow.setProgress(event.health, event.healthMax);
    }

}
