/*
 * A BasePanel that places the given table in a ScrollPane and keeps references to both. A gesture
 * listener on the scroll pane calls GameAssets.pages.onBackPressed from its overridden h method
 * unless event.h() returns true, and onActivate resets touched to false.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import top.qualemex.goland.resources.GameAssets;
import ui.BasePanel;

public class PageView extends BasePanel {
    public PageView(Table table) {
        content = table;
        addCell(scrollPane = new ScrollPane(table)).o();
        scrollPane.U2(true, false);
        // A gesture on the page can call pages.dismiss, the same call the back button makes.
        scrollPane.g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                if (!event.h())
                    GameAssets.pages.onBackPressed();
            }

        });
    }

    @Override
    public void onActivate() {
        touched = false;
    }

    boolean touched;
    Table content;
    ScrollPane scrollPane;
}
