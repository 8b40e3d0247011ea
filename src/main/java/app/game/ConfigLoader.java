/*
 * Loads a remote JSON config and applies it to session state, then lets the game show any notice
 * it carried. fetchConfig sends an asynchronous GET, and a 200 response is parsed with Gson into
 * ServerConfig. The config's message becomes AppState.notice, and its port and server may replace
 * the stored ones; the socket is dropped whenever something changed or a message was given.
 * showNotice later reads the same AppState.notice to decide whether to open a dialog.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;
import com.google.gson.Gson;

import app.dialog.QuestDialog;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.logic.packets.MsgBoxButton;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.ServerConfig;
import top.qualemex.goland.logic.packets.SignalColor;
import top.qualemex.goland.resources.GameAssets;

public abstract class ConfigLoader {

    /**
     * Returns true only when a notice is pending and a dialog was opened, so callers can skip
     * their normal flow; the dialog's canLeave disposes all screens and returns false.
     */
    public static boolean showNotice() {
        if(AppState.notice != null) {
            MsgBoxPacket msg = new MsgBoxPacket();
            msg.text = AppState.notice;
            msg.buttons = new MsgBoxButton[] {
                    new MsgBoxButton(1, "Ok", SignalColor.GREEN)
            };
            new QuestDialog(msg) {
                @Override
                public boolean canLeave() {
                    GameAssets.screens.disposeAll();
                    return false;
                }
            }.show();
            return true;
        } else {
            return false;
        }
    }

    public static void fetchConfig() {
        // When GameAssets.enabled is set, no request is made at all.
        if(GameAssets.enabled) {
            return;
        }
        String url = "https://studio.example/game.json";
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl(url);
        // The timeout is in milliseconds, so two seconds.
        httpRequest.setTimeOut(2000);
        EventLog.logMessage("request config...");
        Gdx.net.sendHttpRequest(httpRequest,
                new Net.HttpResponseListener() {
                    @Override
                    public void handleHttpResponse(Net.HttpResponse response) {
                        // Any status other than 200 is ignored without logging, leaving notice,
                        // port and server as they were.
                        if (response.getStatus().getStatusCode() == HttpStatus.SC_OK) {
                            EventLog.logMessage("config received");
                            String body = response.getResultAsString();
                            Gson gson = new Gson();
                            ServerConfig config = gson.fromJson(body, ServerConfig.class);
                            // Assigned unconditionally, so a config without a message clears an
                            // earlier notice.
                            AppState.notice = config.message;
                            boolean cleanConnection = false;
                            // Example: a stored port of 7001 and a config.port of 7000 stores 7000
                            // and flags a disconnect; a missing port keeps the stored one.
                            if (config.port != null && SessionController.getPort() != config.port) {
                                SessionController.setPort(config.port);
                                cleanConnection = true;
                            }
                            if(!SessionController.getServer().equalsIgnoreCase(config.server)) {
                                SessionController.setServer(config.server);
                                cleanConnection = true;
                            }
                            // A message both marks the connection as errored and forces a
                            // disconnect, even when server and port are unchanged.
                            if (config.message != null) {
                                AppState.connection.setHasError();
                                cleanConnection = true;
                            }
                            // One disconnect covers any mix of changes, and the new server and
                            // port are already stored before it runs.
                            if(cleanConnection){
                                AppState.connection.disconnectSocket();
                            }
                        }
                    }

                    @Override
                    public void failed(Throwable t) {
                        EventLog.logMessage("config failed");
                    }
                });
    }

}
