package top.qualemex.goland.logic.packets;

import java.util.List;
import app.network.GameSession;
import app.screens.ArenaScreen;
import top.qualemex.goland.logic.GameController;
import top.qualemex.goland.logic.TournamentRequest;
import top.qualemex.goland.resources.GameAssets;

public class LandPacket extends BasePacket {
    @s0.c_2("loc")
    public int loc;

    @s0.c_2("clan")
    public Integer clan;

    @s0.c_2("name")
    public String name;

    @s0.c_2("day")
    public Integer day;

    @s0.c_2("time")
    public Long time;

    @s0.c_2("state")
    public Integer state;

    @s0.c_2("share")
    public Integer share;

    @s0.c_2("attackId")
    public Integer attackId;

    @s0.c_2("attackName")
    public String attackName;

    @s0.c_2("qualification")
    public List<CharacterSummary> qualification;

    @s0.c_2("fightId")
    public Long fightId;

    @s0.c_2("defend")
    public List<CharacterSummary> defend;

    @s0.c_2("attack")
    public List<CharacterSummary> attack;

    @Override
    public void handle(GameSession session) {
        // share is nullable. Only the value 2 starts the tournament request; null or any other
        // value deactivates it.
        if (share != null && share == 2) {
            // The first callback sends LandActionPacket with action 2. The second opens the arena
            // screen with a null argument.
            session.getLogic().getTournamentRequest().start(
                    new TournamentRequest.Callback() {
                        @Override
                        public void run() {
                            GameController.instance.send(new LandActionPacket(2));
                        }
                    },

                    new TournamentRequest.Callback() {
                        @Override
                        public void run() {
                            GameAssets.game.showScreen(new ArenaScreen(null));
                        }
                    }
            );
        } else {
            session.getLogic().getTournamentRequest().setActive(false);
        }
    }

    /**
     * True only when both the clan id and the name are present.
     */
    public boolean hasClanAndName() {
        return clan != null && name != null;
    }

    public LandPacket() { super(PacketType.LAND); }
}
