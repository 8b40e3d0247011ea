/*
 * Builds its list once, at construction, from the logic's quest journal, so entries added later
 * appear only in a new screen. Each entry becomes a QuestItem or a QuestTile, and a tap goes
 * through the tournament request's confirmation before anything acts on the entry. The constructor
 * reads getLogic(), so the logic must be attached first.
 */
package app.quests;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.List;

import app.game.SoundEffect;
import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;
import app.ui3.QuestItem;
import app.ui3.QuestTile;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.QuestEntry;
import top.qualemex.goland.logic.TournamentRequest;
import top.qualemex.goland.resources.GameAssets;

/**
 * The quest journal that the bottom bar's quest button opens over the LOCATION page: one tile
 * for each quest (QuestItem) and task (QuestTile) the hero knows of, wherever it is. A tap opens
 * it as the LOCATION page's cards do. Back or the quest button closes it.
 */
public class QuestsScreen extends BaseScreen {
    Table list = new Table();
    /**
     * Only the scroll pane is added to the screen; the table lives inside it.
     */
    ScrollPane scroll = new ScrollPane(list);

    public static void show() {
        GameAssets.pages.show(new QuestsScreen());
    }

    public QuestsScreen() {
        addActor(scroll);
        // The journal comes back as a raw list and is cast to List<QuestEntry>.
        for (final QuestEntry entry : (List<QuestEntry>) AppState.connection.getSession().getLogic().getQuests().journal()) {
            Actor row = entry.isQuest() ? new QuestItem(entry.getQuest()) : new QuestTile(entry.getTask());
            // row() ends the table row, so each entry gets its own row, with 8 scaled units of
            // space below.
            list.add(row).padBottom(ScaleUtils.toPixelsInt(8)).row();
            row.addListener(new ActorGestureListener() {
                @Override
                public void tap(InputEvent event, float x, float y, int count, int button) {
                    SoundEffect.BUTTON.play(0.1f);
                    // The action is passed as a callback to requestWithConfirm; nothing here calls
                    // it directly.
                    AppState.connection.getSession().getLogic().getTournamentRequest().requestWithConfirm(new TournamentRequest.Callback() {
                        @Override
                        public void run() {
                            // entry is captured by the callback, and its kind is checked again
                            // when the callback runs.
                            if (entry.isQuest()) {
                                GameFlow.handleDialogPacket(entry.getQuest());
                            } else {
                                GameFlow.answerTask(entry.getTask());
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void sizeChanged() {
        // Keeps the scroll pane the size of the screen, since the pane was added without a size.
        scroll.setSize(getWidth(), getHeight());
    }
}
