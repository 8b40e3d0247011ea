package top.qualemex.goland.logic;

import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.Subscribe;

import events.NetStateEvent;
import app.game.ConfigLoader;
import game.ErrorNotice;
import top.qualemex.goland.resources.EventBusLogger;

/**
 * Subscribes to the event bus on construction. dispose() must be called to stop receiving events.
 */
public class ReconnectHandler implements Disposable {

    /**
     * Three reconnect tries. The count resets to 3 on every connected event.
     */
    int attemptsLeft = 3;

    private void reconnect() {
        ConfigLoader.logMessage("RECONNECT ");
        AppState.config.connect(SessionController.getServer(), SessionController.getPort());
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
        if (!AppState.config.isConnected()) {
            // With an active timer, the screen goes to the main menu unless the arena is blocked,
            // in which case the screen stays. With no logic or no timer, it goes to the start
            // screen.
            if (AppState.config.getClient().getLogic() != null && AppState.config.getClient().getLogic().hasActiveTimer()) {
                if (!AppState.config.getClient().getLogic().getArenaState().isBlocked())
                    GameFlow.openMainMenu();
            } else {
                GameFlow.openStartScreen();
            }

            // Nothing is counted while a notice is showing or a connect is in progress.
            if (!ErrorNotice.showNotice() && !AppState.config.isConnecting()) {
                // The count is decremented before the check. Tries run at 2, 1 and 0, and the
                // fourth failure shows the error text.
                this.attemptsLeft = this.attemptsLeft - 1;

                if (this.attemptsLeft >= 0) {
                    reconnect();
                } else {
                    AppState.serverName = "Невозможно соединиться с сервером!";
                    ErrorNotice.showNotice();
                }
            }

        } else {
            ConfigLoader.logMessage("connected to server");
            this.attemptsLeft = 3;
        }
    }
}
