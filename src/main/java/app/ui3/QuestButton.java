/*
 * A wide button that shows the session's selected quest entry and, on tap, asks the tournament
 * request for confirmation before opening a quest dialog or answering a task. refreshQuest must be
 * called to load the entry: it reads the selection, sets the active flag that T0 combines with the
 * superclass result, and for a shown entry writes the text and compass marker. Taps do nothing
 * until refreshQuest has stored a non-null quest.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import app.dialog.YesNoQuestDialog;
import app.game.SoundEffect;
import ui.Colors;
import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.TournamentRequest;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.QuestEntry;
import top.qualemex.goland.logic.QuestStatus;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class QuestButton extends Button {

    boolean active = true;
    private QuestEntry quest;

    public QuestButton() {
        super(new QuestButtonStyle());
        K2(0);
        g0(createGestureListener());
        setWidth(ScaleUtils.toPixelsInt(296));
    }

    private EventListener createGestureListener() {
        return new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                // A tap with no stored quest is ignored, with no sound and no request.
                if (quest != null) {
                    SoundEffect.BUTTON.play(0.1f);
                    AppState.connection.getSession().getLogic().getTournamentRequest().requestWithConfirm(new TournamentRequest.Callback() {
                        @Override
                        public void run() {
                            // quest is read when the callback runs, so it uses whatever
                            // refreshQuest stored last, not what was stored at tap time; with no
                            // quest left there is nothing to open.
                            if (quest == null) return;
                            // Quest entries replace the current screen with a YesNoQuestDialog;
                            // any other entry goes to GameFlow.answerTask as a task.
                            if (quest.isQuest()) {
                                GameAssets.screens.replaceScreen(new YesNoQuestDialog(quest.getQuest()));
                            } else {
                                GameFlow.answerTask(quest.getTask());
                            }
                        }
                    });
                }
            }
        };
    }

    @Override
    public boolean T0() {
        // Both must hold, so an inactive button reports false whatever the superclass returns.
        return super.T0() && active;
    }

    public void setQuestText(String text) {
        Q1();
        // Tags are stripped before display; the 284 passed to T plus the 6 given to each of D and
        // F add up to the 296 width set in the constructor.
        o2(UiIcon.nice(FontStyle.removeTags(text), Colors.n, 5)
                .center().truncate()
        ).D(ScaleUtils.toPixelsInt(6)).F(ScaleUtils.toPixelsInt(6))
                .T(ScaleUtils.toPixelsInt(284));
    }

    public void refreshQuest() {
        quest = AppState.connection.getSession().getLogic().getQuests().selected();
        // A local quest counts as excluded when its room has ENDED or isQuestAvailable accepts its rank.
        boolean favorites = quest != null && quest.isQuest()
                && (quest.getQuest().state == QuestStatus.ENDED || AppState.connection.getSession().getLogic().getCompass().isQuestAvailable(quest.getId()));
        // An entry that is null, invisible or excluded only clears active, leaving the earlier
        // text and compass marker in place.
        if (quest != null && !quest.isInvisible() && !favorites) {
            active = true;
            setQuestText(quest.getName());
            // replaceCompass strips earlier markers first, so repeated refreshes keep at most one.
            CompassIcon.replaceCompass(this, CompassItem.CompassItemType.QUEST, quest.getId(), UiIcon.COMPASS_CURRENT_QUEST9);
        } else
            active = false;
        c0();
    }

    public static class QuestButtonStyle extends ButtonStyle {
        public QuestButtonStyle() {
            // Only k is set here; no other style field is filled in.
            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
