/*
 * Builds and sends a report about either a clan or a player. A constructor stores the target and
 * then calls build, which the base class routes to buildBody. buildBody lays out a header for that
 * target, an input box and a send button. Clicking the button reads the input and sends one
 * ClaimPacket through sendReport. It then flushes GameAssets.popups and shows a thank-you dialog.
 * Both buildBody and sendReport pick their branch only by whether clan is null.
 */
package app.ui.report;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.dialog.QuestDialog;
import app.screens2.ScaleUtils;
import ui.Colors;
import app.ui3.TextItemButton;

import top.qualemex.goland.chat.TimeLabel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.ClaimPacket;
import top.qualemex.goland.logic.packets.ClanInfo;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ReportDialog extends ReportDialogBase {
    /**
     * Assigned in buildBody, so it is non-null once a constructor has returned; onHide and the
     * click handler both rely on that.
     */
    ReportInput messageInput;

    CharacterOther reportedPlayer;
    TextItemButton sendButton;
    ClanInfo clan;
    ChatMessage reportedMessage;

    /**
     * Clan mode: reportedPlayer and reportedMessage stay null. Fields are set before build()
     * because buildBody reads them, and the base constructor never calls build itself.
     */
    public ReportDialog(ClanInfo clanInfo) {
        clan = clanInfo;
        build();
    }

    /**
     * Player mode: clan stays null, so sendReport falls through to reportedPlayer.userId. A null
     * message just skips the chat excerpt in buildBody.
     */
    public ReportDialog(CharacterOther other, ChatMessage message) {
        reportedPlayer = other;
        reportedMessage = message;
        build();
    }

    /**
     * A non-null clan is reported by clanId. Otherwise reportedPlayer.userId is sent with the
     * message, which may be null.
     */
    private void sendReport(String text, ChatMessage message, ClanInfo clanInfo) {
        if (clanInfo != null) {
            AppState.connection.send(new ClaimPacket(clanInfo.clanId, text));
        } else {
            AppState.connection.send(new ClaimPacket(reportedPlayer.userId, text, message));
        }
    }

    @Override
    protected String getTitle() {
        return "Отправить жалобу";
    }

    @Override
    public void onHide() {
        messageInput.focusInput();
        Gdx.input.setOnscreenKeyboardVisible(true);
    }

    @Override
    protected void buildBody(Table content) {
        String reportText;
        float pad1 = ScaleUtils.toPixelsInt(1.0F);
        float pad4 = ScaleUtils.toPixelsInt(4.0F);
        if (clan != null) {
            content.o2(UiIcon.small("Название клана: " + clan.clanName)).H(pad1).t().K();
            reportText = "Сообщите о нарушении правил:";
        } else {
            Table table = new Table();
            table.o2(UiIcon.small("Имя игрока: " + reportedPlayer.name)).F(pad4);
            table.o2(GameAssets.createScaledImage("nameLevel.2x", 1)).F(pad4);
            table.o2(UiIcon.small(String.valueOf(reportedPlayer.level)));
            content.o2(table).H(pad1).t().K();
            // The excerpt is shown only for a report opened on a specific chat message. It holds
            // the message time, a caption and the message text, left-aligned.
            if (reportedMessage != null) {
                TimeLabel timeLabel = new TimeLabel(Colors.fontColor);
                timeLabel.setTime(reportedMessage.time);
                HorizontalGroup horizontalGroup = new HorizontalGroup();
                horizontalGroup.g2(false);
                horizontalGroup.x2(pad4);
                horizontalGroup.K1(timeLabel);
                horizontalGroup.K1(UiIcon.small("Сообщение в чате:"));
                content.o2(horizontalGroup).H(pad1).t().H(ScaleUtils.toPixelsInt(8.0F)).K();
                Label labelSmall = UiIcon.small(reportedMessage.message);
                labelSmall.X1(true);
                labelSmall.R1(Align.left);
                content.o2(labelSmall).H(pad1).p().B(ScaleUtils.toPixelsInt(8.0F)).K();
            }
            reportText = "Сообщите о нарушении игроком правил игры:";
        }
        content.o2(UiIcon.small(reportText).truncate()).p().H(ScaleUtils.toPixelsInt(0.0F)).K();
        content.o2(messageInput = new ReportInput(3)).p().H(pad4).K();
        content.o2(sendButton = new TextItemButton("Отправить")).H(ScaleUtils.toPixelsInt(8.0F)).B(pad1).p().K();
        sendButton.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The text arrives with every newline removed and its ends trimmed. The packet
                // form is still decided by the clan and reportedMessage values set in the
                // constructor.
                String text = messageInput.getText();
                sendReport(text, reportedMessage, clan);
                // Popups are flushed before the confirmation dialog opens, and the on-screen
                // keyboard is hidden last.
                GameAssets.popups.flush();
                QuestDialog.showInfo(2, "Спасибо за бдительность!\nМодераторы Goland Heroes рассмотрят Вашу жалобу!");
                event.b();
                Gdx.input.setOnscreenKeyboardVisible(false);
            }
        });
    }
}
