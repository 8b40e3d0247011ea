/*
 * A row that shows when the player will leave their clan and offers a button to cancel it. Its
 * content is rebuilt from the session's current clan data. The constructor builds it once and then
 * registers on the event bus. Every ClanPacket triggers a full rebuild, and dispose unregisters.
 * When the clan is null or its leaveTime is not positive, the row stays empty.
 */
package quatania;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Disposable;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;

import app.chat.ui.IconButton;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.ClanLeave;
import top.qualemex.goland.logic.packets.ClanPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;

public class ClanLeaveNotice extends HorizontalGroup implements Disposable {

    /**
     * rebuild runs before registering, so the first content does not wait for a packet.
     */
    public ClanLeaveNotice() {

        // Без трансформации
        setTransform(false);

        // Начальное заполнение
        rebuild();

        // Подписка
        EventBusLogger.register2(this);
    }


    /**
     * Children are cleared and added again on each call, so repeated packets never stack duplicate
     * labels.
     */
    private void rebuild() {
        clear();

        // Данные клана
        ClanPacket clan = AppState.connection.getSession().getLogic().getClan();
        // No clan, or a leaveTime of 0 or below, means no departure is scheduled.
        boolean hasLeaveTime = clan != null && clan.leaveTime > 0;

        // Если выход предполагается
        if (hasLeaveTime) {

            // Время выхода из клана
            Label label = UiIcon.bold("Вы покинете клан " +
                    (DateUtils.isToday(clan.leaveTime) ? "в " : "завтра в ") +
                    (new SimpleDateFormat("HH:mm").format(clan.leaveTime)), Colors.LIGHT);
            // The label text picks one prefix when the leave time falls today and another
            // otherwise, then adds the time as 24-hour HH:mm. The leaveTime number is passed to
            // format as epoch milliseconds.
            addActor(label);

            // Кнопка для отмены выхода
            IconButton cancelButton = new IconButton(UiIcon.bold("Отменить выход", Colors.LIGHT), Colors.LIGHT);
            addActor(cancelButton);

            // Клик по кнопке
            cancelButton.addListener(new ActorGestureListener() {
                @Override
                public void tap(InputEvent event, float x, float y, int count, int button) {
                    // Inside this branch hasLeaveTime is always true, so the packet always carries
                    // true.
                    AppState.connection.send(new ClanLeave(hasLeaveTime));
                }
            });
        }
    }

    //==============================================================================================
    // Disposable
    //==============================================================================================
    @Override
    public void dispose() {
        // Unregistering stops the bus from holding this actor and calling rebuild on it.
        EventBusLogger.unregister2(this);
    }

    //==============================================================================================
    // Пакеты
    //==============================================================================================

    @Subscribe
    public void onPacket(ClanPacket packet) {
        // Every ClanPacket rebuilds the row, and rebuild reads the clan from session logic, not
        // from this packet.
        rebuild();
    }
}
