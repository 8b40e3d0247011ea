/*
 * A button labelled "->" that calls onBackPressed on the page stack when tapped, plus a helper
 * that places it in a table on a row of its own.
 */
package quatania;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import top.qualemex.goland.chat.LabeledButton;
import top.qualemex.goland.resources.GameAssets;

/**
 * Класс кнопки отправки сообщений в чат
 */
public class ClanChatSendButton extends LabeledButton {
    public ClanChatSendButton() {
        super("->");

        addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {

                // Отправка сообщения в чат
                GameAssets.pages.onBackPressed();
            }
        });
    }

    /**
     * Adds this button to the given table and pads it. It ends the row so later cells start below,
     * then returns this for chaining.
     */
    public ClanChatSendButton addToTable(Table table) {
        table.add(this).J().padTop(toPixelsInt(7))
                .padBottom(-u0() - toPixelsInt(16)).row();
        return this;
    }
}
