/*
 * Posts a TabEvent with its ClanTab on the default EventBus when pressed, after playing the button
 * sound. Each instance registers on that bus when it is built and checks itself only when an
 * event's tab equals its own, so all live buttons act as one radio group; dispose takes the button
 * off the bus.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.game.SoundEffect;
import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

public class ClanMenuButton extends Button implements Disposable {
    ClanTab tab;

    public ClanMenuButton(UiIcon icon, final ClanTab tab) {
        super(new ClanMenuButtonStyle());
        this.tab = tab;
        add(icon.createImage(5));
        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.BUTTON.play();
                EventBus.getDefault().post(new TabEvent(tab));
                event.b();
                // Returning true keeps this listener on the touch, so touchUp is delivered to it.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Runs after Button's own click handling, so the button is left checked at the end
                // of the tap.
                ClanMenuButton.this.setChecked(true);
            }
        });
        EventBusLogger.register2(this);
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(TabEvent e) {
        // Enum identity decides: the CLAN_LIST button unchecks when it receives
        // TabEvent(MESSAGES).
        setChecked(tab == e.tab);
    }


    public static class ClanMenuButtonStyle extends ButtonStyle {

        public ClanMenuButtonStyle() {
            this.a = UiIcon.SHOP_BUTTON_UP.getDrawable(5);
            this.b = UiIcon.SHOP_BUTTON_DOWN.getDrawable(5);
            this.f = UiIcon.SHOP_BUTTON_SELECTED.getDrawable(5);
            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
