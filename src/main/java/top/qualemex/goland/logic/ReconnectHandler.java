/*
 * Reacts to network state events. After a disconnect it moves to the main menu or the start screen
 * and retries the connection a limited number of times. A successful connection restores the retry
 * budget.
 */
package top.qualemex.goland.logic;

import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.Subscribe;

import events.NetStateEvent;
import app.game.ConfigLoader;
import app.game.EventLog;
import top.qualemex.goland.resources.EventBusLogger;

public class ReconnectHandler implements Disposable {

    int attemptsLeft = 3;

    private void reconnect() {
        EventLog.logMessage("RECONNECT ");
        AppState.connection.connect(SessionController.getServer(), SessionController.getPort());
    }

    public ReconnectHandler() {
        super();
        EventBusLogger.register2(this);
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(NetStateEvent event) {
        // With an active session timer the main menu opens unless the arena state is blocked; in
        // every other case the start screen opens.
        if (!AppState.connection.isConnected()) {
            if (AppState.connection.getSession().getLogic() != null && AppState.connection.getSession().getLogic().hasActiveTimer()) {
                if (!AppState.connection.getSession().getLogic().getArenaState().isBlocked())
                    GameFlow.openMainMenu();
            } else {
                GameFlow.openStartScreen();
            }

            // A retry happens only when showNotice returns false and no connection attempt is
            // already in progress.
            if (!ConfigLoader.showNotice() && !AppState.connection.isConnecting()) {
                this.attemptsLeft = this.attemptsLeft - 1;

                // Starting from 3, the first three disconnects leave 2, 1 and 0 and each
                // reconnects. The fourth leaves -1 and sets the notice instead.
                if (this.attemptsLeft >= 0) {
                    reconnect();
                } else {
                    AppState.notice = "Невозможно соединиться с сервером!";
                    ConfigLoader.showNotice();
                }
            }

        } else {
            EventLog.logMessage("connected to server");
            this.attemptsLeft = 3;
        }
    }
}
