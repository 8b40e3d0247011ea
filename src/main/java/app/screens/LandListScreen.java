/*
 * Builds a scrolling list from a land list packet, with one tappable row per land. Tapping a row
 * shows that land's ArenaScreen through GameAssets.pages. Rows are created once, in the
 * constructor, so a newer packet needs a new screen.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;
import app.ui3.ItemButton;
import app.ui3.RubikLabel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.LandListPacket;
import top.qualemex.goland.logic.packets.LandPacket;
import top.qualemex.goland.resources.GameAssets;

/**
 * The lands of a LandListPacket, one row each with the land's location name. A tap opens the land's
 * ArenaScreen above the list, which asks for its state; registering or leaving there closes the list
 * (ArenaScreen.createActionButton).
 */
public class LandListScreen extends BaseScreen {
    Table list = new Table();
    /**
     * The scroll pane wraps list, so rows added to list later in the constructor still scroll
     * inside it.
     */
    ScrollPane scroll = new ScrollPane(list);

    public LandListScreen(LandListPacket packet) {
        addActor(scroll);
        for (final LandPacket land : packet.landList) {
            ItemButton row = new ItemButton(1);
            // The row text is read from the session's world by the land's loc, not from the packet
            // itself.
            row.add(new RubikLabel(AppState.connection.getSession().getLogic().getWorld().getOrCreateLocation(land.loc).getName())).pad(ScaleUtils.toPixelsInt(8));
            row.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GameAssets.pages.show(new ArenaScreen(land));
                    // Cancelling the event stops the tap from going on to actors behind the row.
                    event.cancel();
                }
            });
            list.add(row).fillX().padBottom(ScaleUtils.toPixelsInt(4)).row();
        }
    }

    @Override
    protected void sizeChanged() {
        // The scroll pane is the only child, so it is stretched over the whole screen on every
        // size change.
        scroll.setSize(getWidth(), getHeight());
    }
}
