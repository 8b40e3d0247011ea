package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ui.BasePanel;
import top.qualemex.goland.resources.GameAssets;

/**
 * Places the given panel between two identically set-up cells on the black04Dot background.
 * Closing goes through GameAssets.popups, not through this panel.
 */
public class DismissablePanel extends BasePanel {
    public DismissablePanel(WidgetGroup panel) {
        this.r2("black04Dot");
        this.addEmptyCell().h().K();
        this.addCell(panel).K();
        this.addEmptyCell().h().K();
        this.g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                // clicks that the content did not stop close the panel
                if(!event.h()) {
                    GameAssets.popups.onBackPressed();
                }

            }
        });
    }
}
