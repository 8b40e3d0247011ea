package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.network.GameSession;
import app.screens.LandListScreen;
import top.qualemex.goland.resources.GameAssets;

/**
 * Entries are LandPacket objects, each built with its own LAND type.
 */
public class LandListPacket extends BasePacket {
    @SerializedName("list")
    public List<LandPacket> landList;

    public LandListPacket() { super(PacketType.LAND_LIST); }

    /**
     * Opens the land list; a tap on a land opens its ArenaScreen.
     */
    @Override
    public void handle(GameSession session) {
        GameAssets.pages.show(new LandListScreen(this));
    }
}
