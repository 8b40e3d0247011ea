package top.qualemex.goland.logic;

import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import app.dialog.QuestDialog;
import top.qualemex.goland.logic.packets.MsgBoxButton;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.SignalColor;
import top.qualemex.goland.logic.packets.Tournament;

/**
 * Holds the player's tournament request and the actions that wait for it to end.
 */
public class TournamentRequest {

    Tournament tournament;

    /**
     * {@code true} while a tournament request is active.
     */
    boolean active;
    Callback onAccept;
    Callback onDecline;
    Array pending = new Array();

    public TournamentRequest() {
        super();
    }

    /**
     * Runs the callback at once when no request is active; otherwise asks the player to withdraw
     * the request and, if agreed, runs the callback once the request is no longer active.
     */
    public void requestWithConfirm(Callback callback) {
        // If a request is active but start() never set onAccept, nothing is shown and the callback
        // is dropped.
        if (this.active) {
            if (this.onAccept != null) {
                MsgBoxPacket packet = new MsgBoxPacket();
                packet.text = "Чтобы продолжить Вам необходимо отозвать заявку на участие в турнире.";
                // Answer 1 means withdraw and answer 0 means wait.
                packet.buttonsIds = new int[] { 1, 0 };
                packet.buttons = new MsgBoxButton[] { new MsgBoxButton(1, "Отозвать", SignalColor.GREEN), new MsgBoxButton(0, "Подождать", SignalColor.RED)};
                QuestDialog dialog = new QuestDialog(packet) {

                    @Override
                    protected void sendAnswer(int answer) {
                        if (answer == 1) {
                            // onAccept runs before the callback is queued. Queued callbacks run
                            // only on a later setActive(false). Answer 0 queues nothing.
                            onAccept.run();
                            pending.add(callback);
                        }
                        // Runs for both answers.
                        markFinished();
                    }
                };
                dialog.show();
            }
        } else {
            callback.run();
        }
    }

    public Tournament getTournament() {
        return this.tournament;
    }

    public void decline() {
        // Needs start() to have been called first, otherwise onDecline is null.
        this.onDecline.run();
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Does not clear callbacks still pending from an earlier request.
     */
    public void start(Callback onAccept, Callback onDecline) {
        this.active = true;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Deactivating runs the pending callbacks in the order they were added, then empties the
        // list. Activating leaves them waiting.
        if (!active) {
            Iterator it = this.pending.iterator();
            while (it.hasNext()) {
                Callback req = (Callback) it.next();
                req.run();
            }
            this.pending.clear();
        }
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public interface Callback {
        void run();
    }
}
