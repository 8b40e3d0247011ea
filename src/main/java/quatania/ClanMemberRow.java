/*
 * One row of the clan member list, showing place, an optional rank icon, name, chat-level icon,
 * level, damage icon, online marker and rating score. The no-arg constructor lays out empty
 * widgets once. updateFromPacket fills them from a ClanUser and can be called again to refresh the
 * same row. A tap opens the profile of the playerId stored by the last update.
 */
package quatania;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

import app.ui.equipment.ProfileDialog;
import app.screens2.ModeImage;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanChangePacket;
import top.qualemex.goland.logic.packets.ClanUser;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;
import app.ui3.ClanItemButton;

public class ClanMemberRow extends ClanItemButton {

    // Имя записи, тут id игрока
    long playerId;

    // Номер в рейтинге
    Label placeLabel;

    // Иконка ранга/должности в клане
    Container        rankBox;

    // Имя игрока
    Label nameLabel;

    // Иконка уровня чата
    Image chatLevelIcon;

    // Уровень игрока
    Label         levelLabel;
    // Контейнер картинки урона
    Container     damageBox;

    // Онлайн в клане
    Container onlineBox;

    // Очки рейтинга
    Label scoreLabel;


    /**
     * Sets up the fixed column layout with null texts and a ModeImage with a null region. No real
     * data shows until updateFromPacket runs.
     */
    public ClanMemberRow() {
        super(1);

        padTop(toPixelsInt(0));

        Color textColor = Color.e;

        // Номер в таблице
        placeLabel = UiIcon.small(null, textColor);
        placeLabel.setAlignment(Align.center);
        add(placeLabel).padRight(toPixelsInt(4)).width(toPixelsInt(24));

        // Контейнер иконки ранга
        add(rankBox = new Container<ModeImage>(
                new ModeImage((TextureRegion) null, 1)));

        // Имя игрока
        nameLabel = UiIcon.smallB(null, textColor, 2);
        add(nameLabel);

        // Иконка уровеня
        add(chatLevelIcon = UiIcon.CHAT_LEVEL.createImage(1, textColor))
                .padLeft(toPixelsInt(8)).padRight(toPixelsInt(2));

        // Уровень
        add(levelLabel = UiIcon.small(null, textColor)).padRight(2);

        // Контейнер картинки урона
        damageBox = new Container<Image>(UiIcon.DAMAGE.createImage(1));
        add(damageBox);

        // Растягиваемый отступ перед онлайном
        add().expand().padRight(toPixelsInt(8));
        // The online marker always keeps its cell, and updateFromPacket only switches its
        // visibility.
        onlineBox = new Container<>(GameAssets.createScaledImage("online.2x", 1));
        add(onlineBox);

        // Количество очков
        scoreLabel = UiIcon.small(null, textColor);
        scoreLabel.setAlignment(Align.center);
        add(scoreLabel).w(toPixelsInt(32)).pad(4);

        addListener(new ActorGestureListener() {
            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
                // The field is read at tap time, so after a refresh the tap follows the newest id.
                // Before any update it is 0.
                ProfileDialog.showProfile(playerId);
                event.cancel();
            }
        });
    }



    /**
     * Each call overwrites every widget, so a row reused for another user keeps nothing from the
     * previous one.
     */
    public void updateFromPacket(ClanUser packet) {
        playerId = packet.id;

        // A member gets the accent color only when not frozen and with a nonzero status. For
        // example, status 0 or frozen true gives the default color.
        Color color = !packet.frozen && packet.status != 0 ?
                        Colors.ACCENT : Colors.DEFAULT;

        // Номер в таблице
        placeLabel.setText(String.valueOf(packet.place));
        placeLabel.setColor(color);

        // Head and master statuses each get their own icon and a small minimum size. Any other
        // status hides the box.
        if (packet.status == ClanChangePacket.ClanChangeType.STATUS_HEAD.id) {
            ((ModeImage) rankBox.getActor()).setDrawable(UiIcon.NAME_LEVEL.getDrawable(1));
            rankBox.minWidth(toPixelsInt(12)).minHeight(toPixelsInt(2));
            rankBox.setVisible(true);
        } else if (packet.status == ClanChangePacket.ClanChangeType.STATUS_MASTER.id) {
            ((ModeImage) rankBox.getActor()).setDrawable(UiIcon.BLOCK.getDrawable(1));
            rankBox.minWidth(toPixelsInt(12)).minHeight(toPixelsInt(2));
            rankBox.setVisible(true);
        } else {
            // The minimum is set to zero along with hiding, because a hidden actor still keeps its
            // cell in the layout.
            rankBox.minWidth(0).minHeight(0);
            rankBox.setVisible(false);
        }

        // Имя игрока
        nameLabel.setText(packet.name);
        nameLabel.setColor(color);
        chatLevelIcon.setColor(color);

        // Уровень; картинка урона только у выбранных
        levelLabel.setText(String.valueOf(packet.level));
        levelLabel.setColor(color);
        // Only selected members get a 12-pixel minimum width and a 2-pixel top pad on the damage
        // box. Others get zero for both.
        damageBox.minWidth(packet.selected ? toPixelsInt(12) : 0).padTop(packet.selected ? toPixelsInt(2) : 0);

        // Онлайн в клане
        onlineBox.setVisible(AppState.connection.getSession().getLogic().getOnlineRegistry().isOnline(packet.id));
        // Online state comes from the session's online registry at the moment of the update, not
        // from the packet.
        onlineBox.minHeight(toPixelsInt(4));


        // Очки рейтинга
        scoreLabel.setText(String.valueOf(packet.ratio));
        // After the score, the clan background is switched on only when the packet id equals the
        // logged-in user's id.
        scoreLabel.setColor(color);

        // Для Этого игрока
        applyClanBackground(packet.id == AppState.connection.getSession().getLogic().getUserId());
    }



    /**
     * Builds the layout and then fills it from the packet. ClanInfoPopup creates its rows this
     * way.
     */
    public ClanMemberRow(ClanUser packet) {
        this();

        // Заполнение данных из пакета
        updateFromPacket(packet);
    }
}
