/*
 * A base for popups that sets a dark content background. It closes the top popup through
 * onBackPressed on any click that reaches it without having been cancelled. Child widgets cancel
 * their taps to keep the popup open.
 */
package quatania;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import ui.BasePanel;

/**
 * Класс всплывающего попапа-окна.
 */
public abstract class ClosablePopup extends BasePanel {
    /**
     * Конструктор попапа-окна.
     */
    public ClosablePopup(int passes) {
        // passes goes to BasePanel as is.
        super(passes);

        // тёмный фон
        content.setBackground(UiIcon.BLACK05.createNinePatchDrawable());

        // Клик вне попапа.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A cancelled event means a child has already handled it, as ClanInfoPopup's
                // report button does.
                if (event.isCancelled()) return;

                // Закрытие попапа.
                GameAssets.popups.onBackPressed();
            }
        });
    }
}
