/*
 * Start screen that arranges background art, the LoginPanel, a scrollable GameListPanel, a footer
 * bar, a logo and a version label; H1 positions them from offsets against the screen and the login
 * panel. Its bus subscribers drive the start flow. StartGameEvent either auto-logs in or, with no
 * saved credentials, starts a new game, and it shows a one-time terms dialog. InitOkPacket opens
 * the main menu and re-posts a stored fight result, and ChatLayoutEvent shifts the login panel.
 * onActivate resets the login state and re-registers, onHide unregisters, and onDispose also
 * unregisters the login panel and disposes the footer.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;
import app.dialog.LinkAction;
import app.dialog.QuestDialog;
import app.game.SoundEffect;
import app.ui3.BottomBar;

import events.ChatLayoutEvent;
import events.StartGameEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.Colors;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameConfig;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.LoginSettings;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.logic.packets.InitOkPacket;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class MainScreen extends BaseScreen {

    long startTime = System.currentTimeMillis();

    Image backgroundImage;
    Image locationFrame;
    Image darkDotImage;
    Image topLine, bottomLine;
    BottomBar footer;
    LoginPanel loginPanel;
    GameListPanel gameListPanel;
    ScrollPane gameScroll;

    Image logoImage;
    Label versionLabel;

    /**
     * Only an empty credential list leads to a new game; one or more saved logins keep the player
     * on this screen.
     */
    private void redirectIfNoGames(){
        if (LoginSettings.getInstance().getCredentials().size() == 0) {
            GameFlow.startNewGame();
        }
    }

    @Subscribe
    public void onPacket(Login login) {
    }

    @Override
    protected void H1() {
        backgroundImage.t1(G0()/2f, u0() - ScaleUtils.toPixelsInt(32), Align.top | Align.center);
        locationFrame.t1(G0()/2f, u0(), Align.top | Align.center);

        darkDotImage.x1(G0(), u0() - ScaleUtils.toPixelsInt(288));
        darkDotImage.s1(0, ScaleUtils.toPixelsInt(16));

        topLine.t1(G0()/2f, darkDotImage.K0(Align.top) + ScaleUtils.toPixelsInt(4), Align.top | Align.center);
        bottomLine.t1(G0()/2f, darkDotImage.J0() - ScaleUtils.toPixelsInt(4), Align.bottom | Align.center);

        footer.t1(G0()/2f, u0() - ScaleUtils.toPixelsInt(277), Align.bottom | Align.center);

        // Placed before gameScroll and versionLabel, whose positions below are read from
        // loginPanel.
        loginPanel.t1(G0()/2f, u0() - ScaleUtils.toPixelsInt(287), Align.top | Align.center);

        // Takes the smaller of the list's u0() and the login panel's J0() minus a scaled 24; for
        // example, 300 against 200 - 24 at scale 1 gives 176.
        gameScroll.x1(G0(), Math.min(
                gameListPanel.u0(),
                loginPanel.J0() - ScaleUtils.toPixelsInt(24)
        ));
        gameScroll.t1(G0()/2f, loginPanel.J0() - ScaleUtils.toPixelsInt(8), Align.top | Align.center);

        logoImage.t1(G0() - ScaleUtils.toPixelsInt(32), u0() - ScaleUtils.toPixelsInt(42), Align.topRight);
        versionLabel.t1(G0() - ScaleUtils.toPixelsInt(32), loginPanel.K0(Align.top), Align.topRight);
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
        loginPanel.unregisterBus();
        footer.dispose();
    }

    @Override
    public void onHide() {
        EventBusLogger.unregister2(this);
    }

    @Override
    public void onActivate() {
        // The heartbeat timer is cancelled whenever the start screen is activated.
        AppState.connection.getSession().getConnection().getHeartbeatTimer().cancel();
        // greenrobot EventBus throws if a subscriber registers twice, so registration is skipped
        // when this screen is still registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBusLogger.register2(this);
        }
        AppState.connection.setLoggedIn(false);
        // Because pending is cleared here, the check below reduces to whether GameFlow is ready to
        // play.
        loginPanel.setPending(false);
        gameListPanel.rebuildList();

        if (!GameFlow.isReadyToPlay() || loginPanel.isPending()){
            GameAssets.screens.show(new LocationScreen());
        }

        // The screen registered as "MAIN" is removed every time this one activates.
        GameAssets.screens.remove("MAIN");
    }

    @Subscribe
    public void onMessageEvent(StartGameEvent syncEvent) {
        // Acts only when the flow is ready and no login is already in flight; with auto-login on
        // it sends the saved fields, otherwise it may start a new game.
        if (GameFlow.isReadyToPlay() && !loginPanel.isPending()){

            if (AppState.connection.isAutoLogin()){
                loginPanel.sendLogin();
            }else {
                redirectIfNoGames();
            }
        }

        if (SessionController.isTermsPending()){

            QuestDialog.showInfoWithAction(1,
                    "Продолжая, Вы принимаете условия и правила использования приложения",
                    new LinkAction("Условия использования", "https://app.example/terms.html")
            );

            // The flag is cleared after showing, so later StartGameEvents skip the terms dialog.
            SessionController.setTermsPending(false);
        }

    }

    @Subscribe
    public void onMessageEvent(ChatLayoutEvent event){


            // For example, if this value is 100 and AppState.intValue minus a scaled 24 is 150, E1
            // receives 150; the larger of the two always wins.
            float loginPanelHeight = u0() - ScaleUtils.toPixelsInt(287) - loginPanel.u0();
            loginPanel.E1(Math.max(loginPanelHeight, AppState.intValue.get() - ScaleUtils.toPixelsInt(24)), Align.bottom);
    }


    @Subscribe
    public void onMessageEvent(InitOkPacket initOkPacket){
        // Packets that arrive before the assets are loaded are dropped without opening the menu.
        if (!GameAssets.isLoaded()){
            return;
        }

        SoundEffect.CHANGE.play();

        GameFlow.openMainMenu();

        // Re-posts the stored fight result only when the packet flags a finished fight and a
        // result exists.
        if (initOkPacket.isFightFinish() && AppState.connection.getSession().getLogic().getFightResult() != null){
            EventBus.getDefault().post(AppState.connection.getSession().getLogic().getFightResult());
        }


    }

    public MainScreen() {

        backgroundImage = GameAssets.createStretchedImage("locations/crossroads.2x.jpg",
                ScaleUtils.toPixelsInt(183),
                ScaleUtils.toPixelsInt(305), false);

        K1(backgroundImage);

        locationFrame = GameAssets.createAtlasImage("location_frame.2x");

        K1(locationFrame);

        darkDotImage = new Image(GameAssets.getNinePatch("mainDarkDot"));

        topLine = GameAssets.createAtlasImage("topLine4.2x");
        bottomLine = GameAssets.createAtlasImage("bottomLine4.2x");

        K1(darkDotImage);
        footer = new BottomBar();

        loginPanel = new LoginPanel();
        loginPanel.refreshSubmitButton();
        gameListPanel = new GameListPanel();
        gameScroll = new ScrollPane(gameListPanel);

        K1(loginPanel);
        K1(gameScroll);
        K1(topLine);
        K1(bottomLine);
        K1(footer);

        logoImage = GameAssets.createAtlasImage("goland");
        K1(logoImage);

        // The label shows "v " followed by GameConfig.version.
        String versionString = "v " + GameConfig.version;

        versionLabel = new Label(versionString, FontStyle.RUBIK14.style(Colors.MUTED));

        K1(versionLabel);


    }
}
