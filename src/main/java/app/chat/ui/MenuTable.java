/*
 * Lays out the given ClanMenuButtons in one row over the SHOP_MENU_BACK_9 nine-patch and owns
 * them, so disposing the table disposes every button and takes each one off the EventBus. Clicks
 * are handled by a listener on the table itself, not only by the buttons.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class MenuTable extends Table implements Disposable {
    /**
     * Kept only for dispose, and holds the buttons in argument order.
     */
    private final List<ClanMenuButton> items = new ArrayList<ClanMenuButton>();

    public MenuTable(ClanMenuButton... items) {
        r2(UiIcon.SHOP_MENU_BACK_9.createNinePatchDrawable(1));
        K2(0);
        x2().D(ScaleUtils.toPixelsInt(4)).F(ScaleUtils.toPixelsInt(4))
                .P(ScaleUtils.toPixelsInt(62), ScaleUtils.toPixelsInt(42));
        for (ClanMenuButton btn : items) {
            this.items.add(btn);
            add(btn);
        }

        // Table defaults to childrenOnly touchability, which would stop hits on the background
        // from reaching the click listener below.
        setTouchable(Touchable.enabled);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks that reach the table close GameAssets.screens unless the event's h()
                // flag is set.
                if (!event.h()) {
                    GameAssets.screens.onBackPressed();
                }
            }
        });
    }

    @Override
    public void dispose() {
        for (ClanMenuButton item : items) {
            item.dispose();
        }
    }
}
