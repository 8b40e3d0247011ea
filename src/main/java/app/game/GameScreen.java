/*
 * Application root that owns the shared connection, UI managers and per-frame loop. onStageReady
 * builds the screen, overlay, page and popup managers, starts networking and the config fetch, and
 * loads assets around opening the start screen. Each frame, render advances the stage, ticks the
 * keep-alive timer and flushes the connection and assets; pause and resume stop and start the
 * connection. keepAliveTimer and reconnectHandler are created in onStageReady and used by render
 * and dispose, so onStageReady must run first.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import events.ChatEvent;
import app.events.LogEvent;

import ui.Colors;

import app.network.GameConnection;
import app.screens2.ScaleUtils;
import app.screens2.ScreenManager;
import app.screens2.StackedScreenManager;
import app.screens2.StageApp;
import app.ui2.PageLoader;
import app.ui3.InGameScreen;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.chat.ChatActionQueue;
import top.qualemex.goland.data.HeroData;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.KeepAliveTimer;
import top.qualemex.goland.logic.ReconnectHandler;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.logic.packets.AppStatePacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;

public class GameScreen extends StageApp {
    KeepAliveTimer keepAliveTimer;
    ReconnectHandler reconnectHandler;

    public GameScreen() {
        // Created here, before onStageReady, so AppState.connection already exists for pause,
        // resume and the connect call made there.
        AppState.connection = new GameConnection();
    }

    @Override
    public void dispose() {
        // Subscribers and handlers go first, then the connection, assets and session; the final
        // check expects the subscriber count to be zero by this point.
        super.dispose();
        EventBusLogger.unregister2(this);
        reconnectHandler.dispose();
        AppState.connection.dispose();
        GameAssets.dispose();
        AppState.session.unregister();
        AppState.session = null;
        EventBusLogger.assertSubscriberCount(0);
        EventBusLogger.logSubscribers();
    }

    @Override
    public void pause() {
        AppState.connection.stop();
    }

    @Override
    public void resume() {
        AppState.connection.start();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Only screens, overlays and popups receive the new size here; pages do not.
        GameAssets.screens.resize(width, height);
        GameAssets.overlays.resize(width, height);
        GameAssets.popups.resize(width, height);
    }

    @Override
    public void render() {
        Color c = Colors.background;
        Gdx.gl.glClearColor(c.a, c.b, c.c, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.W(Gdx.graphics.getDeltaTime());
        stage.n0();
        // Keep-alive ticks and the connection and asset flushes happen once per frame, after the
        // stage calls.
        keepAliveTimer.tick();
        AppState.connection.flush();
        GameAssets.flushAssets();
    }

    @Override
    public void onBackPressed() {
        // Back acts on the topmost layer: an open popup first, then a page pop when the in-game
        // screen holds more than one page, otherwise the screen stack.
        if(GameAssets.popups.getStackSize() > 0) {
            GameAssets.popups.onBackPressed();
        }
        else if(GameAssets.screens.getCurrent() instanceof InGameScreen && GameAssets.pages.getStackSize() > 1){
            GameAssets.pages.onBackPressed();
        } else {
            GameAssets.screens.onBackPressed();
        }
    }

    @Override
    public void onStageReady() {
        EventBusLogger.register2(this);
        EventLog.logMessage("app init");
        reconnectHandler = new ReconnectHandler();
        keepAliveTimer = new KeepAliveTimer();
        GameAssets.uiBuilder = new PageLoader();
        GameAssets.screens = new StackedScreenManager();
        GameAssets.overlays = new ScreenManager() {
            @Override
            public void onBackPressed() {
                // Overlays close only when canExit allows it, fading to zero alpha over 0.1 s;
                // hideCurrent runs after the fade.
                if(canExit()) {
                    current.addAction(Actions.sequence(Actions.alpha(0, 0.1f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            hideCurrent();
                        }
                    })));
                }
            }
        };
        GameAssets.pages = new StackedScreenManager();
        GameAssets.popups = new ChatActionQueue();
        GameAssets.locationChat = new ChatActionQueue();
        stage.d0(GameAssets.screens.getRoot());
        stage.d0(GameAssets.overlays.getRoot());
        stage.d0(GameAssets.popups.getRoot());
        // A disabled overlay root and its children receive no touches, so input reaches what lies
        // beneath it.
        GameAssets.overlays.getRoot().setTouchable(Touchable.disabled);
        EventLog.logMessage("start network...");
        // Connects before the config fetch, so a config that changes server or port, or carries a
        // message, can drop this socket.
        AppState.connection.connect(SessionController.getServer(), SessionController.getPort());
        ConfigLoader.fetchConfig();
        // The session wraps AppState.connection.getSession(), so the connection must already exist
        // here.
        AppState.session = new SessionController();
        AppState.session.init(AppState.connection.getSession());

        GameAssets.batch = batch;

        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        AppState.hero = HeroData.readHeroDataFromJsonFile();
        GameAssets.bootAssets = new AssetManager();
        GameAssets.init();
        // The start package loads before the start screen opens; the second package is requested
        // only afterwards.
        GameAssets.loadStartPackage();
        ScaleUtils.toPixelsInt(1f);
        GameFlow.openStartScreen();
        GameAssets.loadSecondPackage();
    }

    @Subscribe
    public void onMessageEvent(LogEvent event) {
    }

    @Subscribe
    public void onPacket(AppStatePacket packet) {
        // An AppStatePacket with state 3 closes the application; other states are ignored here.
        if(packet.state == 3) {
            Gdx.app.exit();
        }
    }

    @Subscribe
    public void onMessageEvent(ChatEvent event) {
        // Chat offsets apply only while no popup is showing: the screens and popups roots shift by
        // the offset, and on a resize request their height argument is stage.w0() minus the
        // offset.
        if(GameAssets.popups.getStackSize() == 0){
            GameAssets.screens.setRootPosition(0, event.getOffset());
            GameAssets.popups.setRootPosition(0, event.getOffset());
            if(event.shouldResize()) {
                GameAssets.screens.resize((int) stage.B0(),
                        (int) stage.w0() - event.getOffset());
                GameAssets.popups.resize((int) stage.B0(),
                        (int) stage.w0() - event.getOffset());
            }
        }

    }

}
