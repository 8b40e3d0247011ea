/*
 * Popup that either leaves the current clan or cancels a pending leave, depending on whether the
 * clan's leaveTime is positive. One button sends a ClanLeave packet carrying that choice. A click
 * on the content area closes the popup through popups.onBackPressed unless event.h() is true.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ui.BasePanel;
import widgets.TableGroup;
import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanLeave;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.start.SmallButton;

public class LeaveClanDialog extends BasePanel {
    Table leaveRow;
    public LeaveClanDialog() {
        // a pending leave request can be cancelled instead
        final boolean cancel = AppState.connection.getSession().getLogic().getClan().leaveTime > 0L;
        content.setTouchable(Touchable.enabled);
        leaveRow = new TableGroup(0, 3);
        leaveRow.R2(UiIcon.ITEM_BACK.createNinePatchDrawable());
        // The button row sits in the first cell, and the empty cells after it fill the rest of the
        // popup.
        addCell(leaveRow).D(ScaleUtils.toPixelsInt(42.0F)).H(ScaleUtils.toPixelsInt(64.0F));
        addEmptyCell().p().K();
        addEmptyCell().f(2).h().K();
        content.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!event.h()) {
                    GameAssets.popups.onBackPressed();
                }
            }
        });
        // The same cancel flag picks the label and is sent with the request, so the text always
        // matches the packet.
        Actor leaveButton = new SmallButton(cancel ? "Отменить выход из клана" : "Покинуть клан");
        leaveRow.o2(leaveButton).x(ScaleUtils.toPixelsInt(16.0F));
        leaveButton.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ClanLeave(true) goes out when a leave is pending and ClanLeave(false) otherwise;
                // the popup is not closed here.
                AppState.connection.send(new ClanLeave(cancel));
            }
        });
    }
}
