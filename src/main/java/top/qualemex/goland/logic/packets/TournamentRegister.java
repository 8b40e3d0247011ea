/*
 * Tournament registration packet that is both built for sending and received. When registered is
 * true, handle starts the session's tournament request with two callbacks. The first sends a
 * TournamentRegister for the same id with registered and stateRequested false; the second shows a
 * TournamentScreen. When registered is false, handle deactivates the request. In both cases the
 * carried tournament is then stored on the request.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.TournamentRequest;
import top.qualemex.goland.resources.GameAssets;
import tournament.TournamentScreen;

public class TournamentRegister extends BasePacket {
    @SerializedName("id")
    public int tournamentId;

    /**
     * The wire key is state. The no-argument constructor defaults this to true, so a payload
     * without state is handled as registered.
     */
    @SerializedName("state")
    public boolean registered;

    @SerializedName("getState")
    public boolean stateRequested;

    @SerializedName("item")
    public Tournament tournament;

    @Override
    public void handle(GameSession session) {
        if (registered) {
            session.getLogic().getTournamentRequest().start(
                    new TournamentRequest.Callback() {
                        @Override
                        public void run() {
                            // Sends through the global AppState connection, not the session passed
                            // to handle, and captures this packet's tournamentId when it runs.
                            AppState.connection.send(
                                    new TournamentRegister(tournamentId, false, false));
                        }
                    }, new TournamentRequest.Callback() {
                        @Override
                        public void run() {
                            GameAssets.pages.show(new TournamentScreen());
                        }
                    });
        } else {
            session.getLogic().getTournamentRequest().setActive(false);
        }
        // Runs after either branch and stores null when the payload has no item.
        session.getLogic().getTournamentRequest().setTournament(tournament);
    }

    public TournamentRegister() {
        super(PacketType.TOURNAMENT_REGISTER);
        this.tournamentId = 0;
        this.registered = true;
        this.stateRequested = false;
    }

    public TournamentRegister(int tournamentId, boolean registered, boolean stateRequested) {
        super(PacketType.TOURNAMENT_REGISTER);
        this.tournamentId = tournamentId;
        this.registered = registered;
        this.stateRequested = stateRequested;
    }
}
