/*
 * A panel that shows a given table over a dark backdrop and closes when the player clicks outside
 * that table. A listener on the table cancels the events it receives. The panel's own click
 * handler ignores cancelled events, so only clicks outside the table reach onBackPressed.
 */
package quatania;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import ui.BasePanel;

public class ClanTablePopup extends BasePanel {

    public ClanTablePopup (Table table) {
        super(5);
        content.setBackground(UiIcon.BLACK04.createNinePatchDrawable());

        // Окно
        addCell(table);

        // Блокировка клика в контенте окна
        table.setTouchable(Touchable.enabled);
        // Making the table touchable lets it receive input, so its listener can cancel the event
        // before it reaches the panel.
        table.addListener(new ActorGestureListener() {
            @Override
            public void j(InputEvent event, float x, float y, int pointer, int button) {
                event.cancel();
            }
        });

        // Клик вне окна
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A cancelled event came from inside the table and must not close the popup.
                if (event.isCancelled()) return;
                GameAssets.popups.onBackPressed();
            }
        });
    }
}
