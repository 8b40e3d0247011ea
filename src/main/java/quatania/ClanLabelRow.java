/*
 * A clickable row with the clan icon and a clan name label, and tapping it opens ClanInfoPopup for
 * the given clan. The two public constructors choose between a wrapping label that stretches and a
 * label with a width cap. Both delegate to the private constructor.
 */
package quatania;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.resources.GameAssets;
import app.ui3.ItemButton;
import app.ui3.RubikLabel;

public class ClanLabelRow extends ItemButton {

    // Надпись
    RubikLabel label;

    /**
     * A width of 0 means no cap, so the label cell expands to fill the row.
     */
    public ClanLabelRow (int clanId, String text, boolean wrap) {
        this(clanId, text, 0, wrap);
    }

    /**
     * Wrapping is off here, and a positive width limits the label cell.
     */
    public ClanLabelRow (final int clanId, String text, int width) {
        this(clanId, text, width, false);
    }

    private ClanLabelRow (final int clanId, String text, int width, boolean wrap) {
        super(1);

        padTop(toPixelsInt(2)).padBottom(toPixelsInt(6)).padLeft(toPixelsInt(8));

        // Иконка
        add(UiIcon.CLAN_ICO_SMALL.createImage(1)).size(toPixelsInt(14), toPixelsInt(16)).pad(toPixelsInt(4));

        // Надпись
        (label = new RubikLabel(text)).T1(true);
        label.setWrap(wrap);
        // A width of 120 with a preferred label width of 200 gives the cell 120. A preferred width
        // of 80 gives it 80. A width of 0 or less makes the cell expand instead.
        Cell cell = add(label);

        // Конечная ширина
        if (width > 0)
            cell.width(Math.min(label.getPrefWidth(), width));
        else
            cell.expand();

        // Клик по ссылке
        addListener(new ActorGestureListener() {
            @Override
            public void tap (InputEvent event, float x, float y, int count, int button) {
                GameAssets.popups.show(new ClanInfoPopup(clanId));
                // The event is cancelled so that listeners on ancestor actors skip this tap.
                event.cancel();
            }
        });
    }
}
