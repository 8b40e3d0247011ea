package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import s0.c_2;
import top.qualemex.goland.logic.GameContext;

public class Url extends BasePacket {

    @c_2("url")
    public String url;

    @Override
    public void handle(GameSession session){
        // Order matters: the message box is shown first, then url goes to the cache loader as
        // received.
        GameContext.config.showMessageBox(new MsgBoxActionPacket());
        GameContext.cache.loadUrl(url);
    }

    public Url(){
        super(PacketType.URL);
    }

}
