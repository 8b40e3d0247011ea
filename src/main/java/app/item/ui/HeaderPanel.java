/*
 * Builds a header row with the storage's style name, drawn in the style's colour, and a count of
 * owned items against capacity. The constructor creates both labels, fills the style label from
 * the session's storage, and then registers on the event bus. Each ItemsChangedEvent re-reads only
 * the style name and colour.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;

import ui.Colors;

import app.ui3.Rubik12Label;

import events.ItemsChangedEvent;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.storage.ItemStorage;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

public class HeaderPanel extends Table implements Disposable {

    Rubik12Label styleLabel;

    public HeaderPanel() {
        final ItemStorage itemStorage = AppState.connection.getSession().getLogic().getStorage();
        R2(UiIcon.HEADER_BACK.createNinePatchDrawable(1));
        K2(0);
        // Initial text; updateStyle overwrites it before the constructor returns.
        o2(styleLabel = new Rubik12Label("Без стиля", Colors.headerText)).D(toPixelsInt(48)).d();
        n2().i();
        // The count text is built once here. For example, 12 owned non-quest items and a capacity
        // of 40 give "12/40".
        o2(new Rubik12Label(itemStorage.getOwnedCountExcludingQuest() + "/" + AppState.connection.getSession().getLogic().getCapacity(), Colors.secondaryText))
            .F(toPixelsInt(8));
        updateStyle();
        // Registration comes after styleLabel is assigned because the handler writes to that
        // label.
        EventBusLogger.register2(this);
    }

    /**
     * Reads the name and colour through AppState on each call, so the label follows the session's
     * current storage style.
     */
    private void updateStyle() {
        styleLabel.V1(AppState.connection.getSession().getLogic().getStorage().getStyle().getName());
        styleLabel.F(AppState.connection.getSession().getLogic().getStorage().getStyle().getColor());
    }

    @Override
    public void a() {
        // ItemCategoryList.release() calls this to stop the name updates.
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(ItemsChangedEvent e) {
        updateStyle();
    }
}
