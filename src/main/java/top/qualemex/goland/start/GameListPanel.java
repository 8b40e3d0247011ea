/*
 * Builds one button per credential stored in LoginSettings, followed by a "new game" button. The
 * listener on each credential button sends the session revision, then a Login packet with that
 * credential's login and password. The new-game listener calls GameFlow.startNewGame only when
 * GameFlow.isReadyToPlay() is true. rebuildList runs from the constructor and again from
 * MainScreen.onActivate.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import app.screens2.ScaleUtils;
import app.ui3.TextItemButton;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.LoginSettings;
import top.qualemex.goland.logic.packets.Login;

public class GameListPanel extends Table {

    public void rebuildList( ){
        i0();

        for (LoginSettings.Credentials credentials: LoginSettings.getInstance().getCredentials()) {

            // The login is used as the button label; the password is captured by the listener
            // below and never shown.
            TextItemButton textButton = new TextItemButton(credentials.login);
            textButton.e3().T1(true);
            textButton.e3().X1(true);
            textButton.g0(new ActorGestureListener() {
                @Override
                public void h(InputEvent event, float x, float y, int count, int button) {
                    // Revision first, then Login, the same order LoginPanel.sendLogin uses.
                    AppState.session.sendRevision();
                    AppState.connection.send(
                            new Login(credentials.login, credentials.password
                    ));
                }
            });

            o2(textButton).P(ScaleUtils.toPixelsInt(160), ScaleUtils.toPixelsInt(30)).H(ScaleUtils.toPixelsInt(8)).K();

        }

        MenuTextButton addGameButton = new MenuTextButton("Новая игра");

        o2(addGameButton).H(ScaleUtils.toPixelsInt(16)).K();

        addGameButton.g0(new ActorGestureListener(){
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                // When the flow is not ready, the listener silently does nothing.
                if (GameFlow.isReadyToPlay() ){
                    GameFlow.startNewGame();
                }
            }
        });

        c0();
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(160);
    }

    public GameListPanel() {
        rebuildList();
    }
}
