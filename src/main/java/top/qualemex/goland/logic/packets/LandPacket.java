/*
 * Land details pushed by the server: location, owning clan, day and time, attacker, fight id, and
 * the qualification, defend and attack rosters. Handling acts only on share: a share of 2 starts
 * the tournament request with two callbacks, and any other value, including null, deactivates it.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import app.network.GameSession;
import app.screens.ArenaScreen;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.TournamentRequest;
import top.qualemex.goland.resources.GameAssets;

public class LandPacket extends BasePacket {
    @SerializedName("loc")
    public int loc;

    @SerializedName("clan")
    public Integer clan;

    @SerializedName("name")
    public String name;

    @SerializedName("day")
    public Integer day;

    @SerializedName("time")
    public Long time;

    @SerializedName("state")
    public Integer state;

    @SerializedName("share")
    public Integer share;

    @SerializedName("attackId")
    public Integer attackId;

    @SerializedName("attackName")
    public String attackName;

    @SerializedName("qualification")
    public List<CharacterSummary> qualification;

    @SerializedName("fightId")
    public Long fightId;

    @SerializedName("defend")
    public List<CharacterSummary> defend;

    @SerializedName("attack")
    public List<CharacterSummary> attack;

    @Override
    public void handle(GameSession session) {
        // The null check comes first because share is an Integer, and comparing a null share with
        // 2 would unbox it.
        if (share != null && share == 2) {
            session.getLogic().getTournamentRequest().start(
                    new TournamentRequest.Callback() {
                        @Override
                        public void run() {
                            AppState.connection.send(new LandActionPacket(2));
                        }
                    },

                    new TournamentRequest.Callback() {
                        // The second callback opens an ArenaScreen with a null argument.
                        @Override
                        public void run() {
                            GameAssets.pages.show(new ArenaScreen(null));
                        }
                    }
            );
        } else {
            session.getLogic().getTournamentRequest().setActive(false);
        }
    }

    /**
     * Returns true only when both the owning clan id and the name were sent.
     */
    public boolean hasClanAndName() {
        return clan != null && name != null;
    }

    public LandPacket() { super(PacketType.LAND); }
}
