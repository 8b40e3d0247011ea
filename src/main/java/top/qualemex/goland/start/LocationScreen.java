/*
 * Builds the loading screen and drives the start of the game. The screen shows location art, a
 * bottom bar, a logo, the version label and a scrolling message log. Whenever d0 runs, more than
 * 60 ms after creation and while GameAssets is not loaded, it advances boot asset loading and
 * posts AssetsLoadedEvent once loading reports completion. Log lines come from sticky LogEvents
 * and from the names of priced item types as their packets arrive. Network, resource and revision
 * events each re-check GameFlow.isReadyToPlay, and a ready state without a pending notice leaves
 * the screen and posts StartGameEvent.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import ui.Colors;
import events.AssetsLoadedEvent;
import app.events.LogEvent;
import events.NetStateEvent;
import events.ResourcesLoadedEvent;
import events.StartGameEvent;

import app.game.ConfigLoader;
import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;
import app.ui3.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.GameConfig;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.Revision;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class LocationScreen extends BaseScreen {
    Image crossroadsImage;
    Image locationFrame;
    Image background;
    Image topLine;
    Image bottomLine;
    BottomBar bottomBar;
    Table infoTable;
    Image logo;
    Label versionLabel;
    Table messages;
    ScrollPane messageScroll;
    /**
     * Set only by refreshAvailability; canLeave returns it, so the screen cannot be left before
     * the game reports it is ready.
     */
    boolean ready = false;
    /**
     * Time of the last item name shown, used to thin out the packet log; it starts at 0, so the
     * first priced packet is always shown.
     */
    long lastPacketTime;
    long startTime = System.currentTimeMillis();

    @Override
    protected void H1() {
        // Positions depend on G0() and u0(), so a size change moves every element.
        crossroadsImage.setPosition(G0() / 2f, u0() - ScaleUtils.toPixelsInt(32), Align.top | Align.center);
        locationFrame.setPosition(G0() / 2f, u0(), Align.top | Align.center);
        background.x1(G0(), u0() - ScaleUtils.toPixelsInt(288));
        background.s1(0, ScaleUtils.toPixelsInt(16));
        // Top and bottom lines are placed against the background's edges, so the background must
        // be positioned first; infoTable is placed after topLine for the same reason.
        topLine.setPosition(G0() / 2f, background.K0(Align.top), Align.top | Align.center);
        bottomLine.setPosition(G0() / 2f, background.J0(), Align.bottom | Align.center);
        bottomBar.setPosition(G0() / 2f, u0() - ScaleUtils.toPixelsInt(277), Align.bottom | Align.center);
        logo.setPosition(G0() - ScaleUtils.toPixelsInt(32), u0() - ScaleUtils.toPixelsInt(42), Align.topRight);
        infoTable.x1(G0(), topLine.K0(Align.top) - ScaleUtils.toPixelsInt(8));
        infoTable.s1(0, ScaleUtils.toPixelsInt(8));
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
        bottomBar.dispose();
    }

    private void updateAssetLoading() {
        // Each call passes 100 to bootAssets.update; completion triggers finishSecondPackage and
        // then the AssetsLoadedEvent post.
        if (GameAssets.bootAssets.update(100)) {
            GameAssets.finishSecondPackage();
            EventBus.getDefault().post(new AssetsLoadedEvent());
        }
    }

    @Override
    public void d0(float deltaTime) {
        super.d0(deltaTime);
        // Loading waits until more than 60 ms after construction, e.g. a d0 call 40 ms in does
        // nothing.
        if (!GameAssets.isLoaded() && System.currentTimeMillis() > startTime + 60) {
           updateAssetLoading();
        }
    }

    public LocationScreen() {
        K1(crossroadsImage = GameAssets.createStretchedImage("locations/crossroads.2x.jpg", ScaleUtils.toPixelsInt(183), ScaleUtils.toPixelsInt(305), false));
        K1(locationFrame = GameAssets.createAtlasImage("location_frame.2x"));
        background = new Image(GameAssets.getNinePatch("mainDarkDot"));
        topLine = GameAssets.createAtlasImage("topLine.2x");
        bottomLine = GameAssets.createAtlasImage("bottomLine.2x");
        K1(background);
        bottomBar = new BottomBar();
        // Touch is disabled on the bottom bar, so it takes no input on this screen.
        bottomBar.setTouchable(Touchable.disabled);
        K1(bottomBar);
        K1(infoTable = new Table());

        K1(topLine);
        K1(bottomLine);

        K1(logo = GameAssets.createAtlasImage("goland"));
        K1(versionLabel = new Label("v " + GameConfig.version, FontStyle.RUBIK14.style(Color.valueOf("92703B"))));

        messages = new Table();
        messageScroll = new ScrollPane(messages);
        messageScroll.U2(true, false);

        // infoTable holds only the message scroll and a filler row under it.
        infoTable.o2(messageScroll).x(ScaleUtils.toPixelsInt(8)).p().K();
        infoTable.n2().h().K();

        EventBusLogger.register2(this);
    }

    @Override
    public boolean canLeave() {
        return ready;
    }

    /**
     * Sticky, so the last LogEvent posted before registration is shown too.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(LogEvent consoleEvent) {
        // Each event adds a new label that is never removed, so the log grows for as long as the
        // screen lives.
        Label label = new Label(consoleEvent.getMessage(), FontStyle.RUBIK14.style(Colors.TEXT));
        label.X1(true);
        label.R1(Align.left);

        messages.o2(label).p().K();
        messageScroll.k2();
        // Called after k2, the same pair the packet log uses, so both sources leave the log in the
        // same scroll state.
        messageScroll.Q2(1f);
    }

    private void refreshAvailability() {
        // ready is stored even when a notice blocks the automatic start, so canLeave still permits
        // leaving by hand.
        ready = GameFlow.isReadyToPlay();
        if (ready && !ConfigLoader.showNotice()) {
            // Leaves this screen before StartGameEvent is posted.
            GameAssets.screens.onBackPressed();
            EventBus.getDefault().post(new StartGameEvent());
        }
    }

    @Subscribe
    public void onMessageEvent(NetStateEvent event) {
        refreshAvailability();
    }

    @Subscribe
    public void onMessageEvent(ResourcesLoadedEvent setEvent) {
        refreshAvailability();
    }

    @Subscribe
    public void onMessageEvent(Revision revision) {
        refreshAvailability();
    }

    @Subscribe
    public void onPacket(ThingTypePacket p) {
        // A packet is shown only if more than 10 ms have passed since the last shown one and
        // cost[0] or cost[1] is non-zero, e.g. after one shown at t, one at t+5 is skipped and one
        // at t+11 is shown; skipped packets do not reset the timer.
        if (System.currentTimeMillis() - lastPacketTime > 10 && (p.cost[0] != 0 || p.cost[1] != 0)) {
            lastPacketTime = System.currentTimeMillis();
            Label label = new Label(p.name, FontStyle.RUBIK14.style(Colors.TEXT));
            label.X1(true);
            label.R1(Align.left);

            messages.o2(label).p().K();
            messageScroll.k2();
            messageScroll.Q2(1f);
        }
    }
}
