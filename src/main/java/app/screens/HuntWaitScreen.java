/*
 * Waiting panel shown while the hero sits in an ambush for a clan robbery. The constructor posts
 * PanelVisibilityEvent(true), refreshes hero info, lays out a picture, a message and a cancel
 * button, and then registers on the event bus. onDispose sends ClanRobberyCancel to the server and
 * posts PanelVisibilityEvent(false). A ClanRobberyCancel packet received from the bus closes the
 * panel and may show a reason dialog.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ui.BasePanel;

import app.dialog.QuestDialog;
import app.game.SoundEffect;
import app.screens2.ScaleUtils;
import app.ui2.BackButton;
import app.ui3.ItemButton;

import events.BackEvent;
import events.PanelVisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.ClanRobberyCancel;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class HuntWaitScreen extends BasePanel {
    BackButton backButton;

    public HuntWaitScreen() {
        super(3);

        EventBus.getDefault().post(new PanelVisibilityEvent(true));
        GameFlow.refreshHeroInfo();

        content.K1(backButton = new BackButton());

        // Empty cells above and below the picture and text centre them vertically.
        addEmptyCell().q().K();
        addCell(UiIcon.WAIT.createImage(1)).K();
        // The text is 44 px inset on both sides and truncated, so it stays on one line.
        addCell(UiIcon.bold("Вы залезли на дерево и поджидаете жирную добычу.", 3).
                truncate().center())
                .p().D(ScaleUtils.toPixelsInt(44)).F(ScaleUtils.toPixelsInt(44)).K();
        addEmptyCell().q().K();

        ItemButton cancelButton = new ItemButton(1);
        cancelButton.o2(UiIcon.main("Отменить")).x(ScaleUtils.toPixelsInt(16));
        cancelButton.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundEffect.BUTTON.play(0.2f);
                // The button itself sends nothing. The ClanRobberyCancel request goes out from
                // onDispose.
                GameAssets.pages.onBackPressed();
                event.b();
            }
        });

        addCell(cancelButton).x(ScaleUtils.toPixelsInt(8)).K();

        addCell(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-ScaleUtils.toPixelsInt(8)).K();

        // Registration comes last, after the layout is built.
        EventBusLogger.register2(this);
    }

    @Override
    public void onDispose() {
        // The same packet class is sent here as the request and arrives in onPacket as the reply.
        AppState.connection.send(new ClanRobberyCancel());
        EventBus.getDefault().post(new PanelVisibilityEvent(false));
        EventBusLogger.unregister2(this);
    }

    @Override
    public void onHide() {
        EventBus.getDefault().post(new BackEvent(true));
    }

    @Subscribe
    public void onPacket(ClanRobberyCancel packet) {
        // Goes back first, then picks a message by the packet's state id. States other than the
        // two known reasons close the panel without a dialog.
        GameAssets.pages.onBackPressed();

        if (packet.state == ClanRobberyCancel.CancelReason.NO_OPPONENTS.id) {
            QuestDialog.showInfo(-1, "Никаких жертв поблизости. Вы разочарованно покидаете свою засаду...");
        } else if (packet.state == ClanRobberyCancel.CancelReason.OPPONENT_FLED.id) {
            QuestDialog.showInfo(-1, "Ваша жертва бежала от боя, покрыв себя позором!");
        }

        // PanelVisibilityEvent(false) is posted here as well as in onDispose.
        EventBus.getDefault().post(new PanelVisibilityEvent(false));
    }

}
