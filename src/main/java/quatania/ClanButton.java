/*
 * Builds a tappable clan badge: a caption, the clan icon and the clan name on an accent-tinted
 * underline background, all in one row. Tapping it opens a ClanInfoPopup for the clanId given to
 * the constructor. The tap event is then cancelled, so click handlers on ancestor actors skip it.
 */
package quatania;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;

public class ClanButton extends Button {

    public ClanButton (final int clanId, String clan) {
        super(new ClanButtonStyle());

        // "Клан:" "иконка" "название клана"
        add(UiIcon.small("Клан:", Colors.DEFAULT)).pad(toPixelsInt(4));
        add(UiIcon.CLAN_ICO_SMALL.createImage(1)).size(toPixelsInt(14), toPixelsInt(16)).pad(toPixelsInt(4));
        // Wrapping the name in a Container lets a background be set on that one cell's actor
        // alone.
        Container<Label> c = new Container<Label>(UiIcon.small(clan));
        c.background(UiIcon.UNDER.createNinePatchDrawable(1).tint(Colors.ACCENT));
        add(c);

        // Нет отступа сверху
        padTop(0);

        // Запаковка
        pack();

        // Клик по кнопке
        addListener(new ActorGestureListener() {
            @Override
            public void tap (InputEvent event, float x, float y, int count, int button) {
                GameAssets.popups.show(new ClanInfoPopup(clanId));
                // Cancelling stops the tap here, so a ClosablePopup that contains this button does
                // not close; its click handler skips cancelled events.
                event.cancel();
            }
        });
    }


    /**
     * This style is built only for this button, and its constructor sets one inherited field from
     * a scaled pixel value.
     */
    public static class ClanButtonStyle extends Button.ButtonStyle {
        public ClanButtonStyle() {
            k = -toPixelsInt(1);
        }
    }
}
