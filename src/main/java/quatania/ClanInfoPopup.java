/*
 * A popup that asks the server for one clan's details and fills itself when the reply arrives. The
 * constructor registers the instance on the event bus and sends a ClanInfoRequest. onPacket then
 * rebuilds the content table from the ClanInfo packet: a title, a row of captured-land icons, a
 * scrollable member list and a report button. onDispose unregisters, so the subscription ends when
 * the popup is disposed.
 */
package quatania;

import static app.screens2.ScaleUtils.toPixels;
import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import org.greenrobot.eventbus.Subscribe;

import app.ui.report.ReportDialog;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanInfo;
import top.qualemex.goland.logic.packets.ClanInfoRequest;
import top.qualemex.goland.logic.packets.ClanUser;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.start.SmallButton;
import ui.Colors;

public class ClanInfoPopup extends ClosablePopup {
    /**
     * This is the inner table that onPacket clears and refills. It is created empty in the
     * constructor, so the dark frame shows before any data arrives.
     */
    Table content;

    public ClanInfoPopup(int clanId) {
        super(4);
        addCell(content = new Table()).x(toPixelsInt(16)).expand().v(toPixelsInt(300));

        // Контейнер в виде тёмной окантовки
        content.setBackground(UiIcon.DARK_POPUP_BACK_9.createNinePatchDrawable(1));

        // Подписка на пакеты
        EventBusLogger.register2(this);

        // Запрос о клане
        AppState.connection.send(new ClanInfoRequest(clanId));
    }


    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
    }


    /**
     * Runs for each ClanInfo posted while this popup is registered. It rebuilds the content from
     * scratch, so a repeated packet replaces the rows rather than adding to them.
     */
    @Subscribe
    public void onPacket(ClanInfo clan) {
        // Clearing first is what lets a second packet be applied without leaving the earlier rows
        // in place.
        content.clear();

        // Узнаванка и название клана
        Table title = new Table();
        title.add(UiIcon.CLAN_ICO_SMALL.createImage(1)).pad(toPixelsInt(4));
        title.add(UiIcon.bold(clan.clanName));
        content.add(title).padBottom(toPixelsInt(4)).row();

        // Разделительная линия
        content.add(new ColorDot(Colors.LIGHT)).expand().padTop(toPixelsInt(4)).padBottom(toPixelsInt(4)).row();

        // Число захваченных территорий
        if (clan.lands != null && clan.lands > 0) {
            // The enclosing check rules out null and zero, so the division is never by zero. In
            // unscaled units, 5 lands gives 270/5 - 32 = 22, capped at 2. Ten lands gives 27 - 32
            // = -5, so the icons overlap by 5 to fit the width.
            float space = Math.min(toPixelsInt(2), toPixels(270) / clan.lands - toPixelsInt(32));
            Group lands = new HorizontalGroup().space(space);

            // Без трансформации детей
            // Чтобы перекрытие картинок было корректным
            lands.setTransform(false);

            // One capture icon is added per land, each sized to 32 scaled pixels.
            for (int i = 0; i < clan.lands; i++) {
                lands.addActor(GameAssets.createSizedImage(UiIcon.CAPTURE.getName(), toPixelsInt(32), 0, 1));
            }

            // Добавляем в контент
            content.add(lands).fill().row();

            // Разделительная линия
            content.add(new ColorDot(Colors.LIGHT)).expand().padTop(toPixelsInt(4)).padBottom(toPixelsInt(4)).row();
        }

        // Таблица с участниками клана
        Table members = new Table();
        // The member table sits inside a ScrollPane, so a long member list can scroll instead of
        // stretching the popup.
        ScrollPane memberScrollPane = new ScrollPane(members);
        // Rows follow the order of clan.members, and each ClanMemberRow fills itself from its
        // ClanUser.
        for (ClanUser user : clan.members) {
            members.add(new ClanMemberRow(user)).height(toPixelsInt(28)).expand().padBottom(toPixelsInt(2)).row();
        }

        // Прокрутка участников
        content.add(memberScrollPane).padTop(toPixelsInt(4)).expand().row();
        // Пустая ячейка на всю ширину
        content.add().fillX().row();

        // Разделительная линия
        content.add(new ColorDot(Colors.LIGHT)).expand().padBottom(toPixelsInt(4)).row();

        // Кнопка "жалоба на клан"
        Actor button = new SmallButton("Жалоба на клан");

        // Клик по кнопке
        button.addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                // The whole ClanInfo packet goes to the report dialog, which the listener can do
                // because clan is effectively final.
                GameAssets.popups.show(new ReportDialog(clan));
                // Cancelling stops the ClosablePopup click handler from closing this popup on the
                // same tap.
                event.cancel();
            }
        });

        content.add(button).right().padBottom(-toPixelsInt(8)).row();
    }
}
