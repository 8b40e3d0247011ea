package app.quests;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;
import app.ui3.QuestItem;
import app.ui3.QuestTile;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.PlayerInfo;
import top.qualemex.goland.resources.GameAssets;

/**
 * The quest journal that the bottom bar's quest button opens over the LOCATION page: one tile
 * for each quest (QuestItem) and task (QuestTile) of the session's list. Back or the quest button
 * closes it.
 */
public class QuestsScreen extends BaseScreen {
    Table list = new Table();
    ScrollPane scroll = new ScrollPane(list);

    public static void show() {
        GameAssets.labelFonts.show(new QuestsScreen());
    }

    public QuestsScreen() {
        addActor(scroll);
        for (PlayerInfo entry : (List<PlayerInfo>) AppState.connection.getSession().getLogic().getQuests().entries()) {
            list.add(entry.isLocal() ? new QuestItem(entry.getLocal()) : new QuestTile(entry.getRemote()))
                    .padBottom(ScaleUtils.toPixelsInt(8)).row();
        }
    }

    @Override
    protected void sizeChanged() {
        scroll.setSize(getWidth(), getHeight());
    }
}
