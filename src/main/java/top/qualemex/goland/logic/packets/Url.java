/*
 * On receipt, sends a MsgBoxActionPacket through the static AppState connection, then opens url
 * via AppState.platform; the session argument is unused.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;
import top.qualemex.goland.logic.AppState;

public class Url extends BasePacket {

    @SerializedName("url")
    public String url;

    @Override
    public void handle(GameSession session){
        AppState.connection.send(new MsgBoxActionPacket());
        AppState.platform.openUrl(url);
    }

    public Url(){
        super(PacketType.URL);
    }

}
