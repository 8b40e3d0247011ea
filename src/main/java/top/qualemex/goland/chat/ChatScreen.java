/*
 * Full-screen chat that borrows the ChatPanel and any unsent text from an embedded chat view. The
 * constructor places the panel in its own layout and builds a new input that sends to this room,
 * seeded with the parent input's text. It also adds a close button that goes back. onDispose puts
 * the panel back into the caller's cell and copies non-empty text back. Bus subscribers prefill a
 * reply on MessageEvent, drop or take focus according to AppState.intValue, and on MsgBoxPacket
 * hide the keyboard and resize the screen and popup stacks.
 */
package top.qualemex.goland.chat;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import org.greenrobot.eventbus.Subscribe;

import ui.BasePanel;

import app.screens2.ModeImage;

import events.ChatLayoutEvent;
import events.MessageEvent;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ChatScreen extends BasePanel {

    ChatPanel chatPanel;
    AnchoredButton closeButton;
    int roomId;
    /**
     * The cell that held chatPanel before this screen took it; onDispose puts the panel back into
     * it.
     */
    Cell cell;
    ChatInputField input;
    /**
     * The embedded view's input: its text is copied in at construction and copied back out on
     * dispose.
     */
    ChatInputField parentInput;

    @Override
    protected void H1() {
        closeButton.positionBelow();
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
        // hand the chat panel and any unsent text back to the parent view
        cell.setActor(chatPanel);
        // Only non-empty text is copied back, so an empty input here leaves the parent's text as
        // it was.
        if (!input.getText().isEmpty()) {
            parentInput.setText(input.getText());
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        // Replaces the current text with the author and ", ", e.g. owner "player1" gives "player1,
        // ", then focusEnd puts the cursor after it.
        input.setText(event.getMessage().owner + ", ");
        input.focusEnd();
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // A null stage, meaning the screen was removed, is skipped; when attached, a positive
        // AppState.intValue takes focus back into the input.
        if (stage != null && AppState.intValue.get() > 0) {
            input.focusEnd();
        }
    }

    @Subscribe
    public void onMessageEvent(ChatLayoutEvent event) {
        // A zero AppState.intValue drops focus from the input.
        if (AppState.intValue.get() == 0) {
            input.clearFocus();
        }
    }

    public ChatScreen(ChatPanel parent, Cell cell, ChatInputField inputField) {
        super(2);
        this.chatPanel = parent;
        this.cell = cell;
        // Copied once and never reassigned in this class, so the anonymous input keeps sending to
        // the room the panel had at construction.
        this.roomId = parent.roomId;
        this.parentInput = inputField;

        content.r2(UiIcon.MAIN_BACK.createTiledDrawable());

        ModeImage topLine = GameAssets.createScaledImage("topLine4.2x", 1);
        addCell(topLine).p().B(-toPixelsInt(8.0F)).K();
        addCell(parent).o().K();
        content.i2(topLine, parent);

        // chat input field
        input = new ChatInputField(3) {
            @Override
            protected void sendMessage(String text) {
                // Replaces the base room 0 with this screen's roomId.
                AppState.connection.send(new ChatMessage(roomId, text));
            }
        };

        if (!inputField.getText().isEmpty()) {
            input.setText(inputField.getText());
        }


        Container<?> sendPane = new Container<>(input);
        sendPane.o2(UiIcon.GRADIENT_BOTTOM_9.createNinePatchDrawable(1));
        sendPane.B2(toPixelsInt(8.0F)).C2(toPixelsInt(8.0F)).D2(0.0F).A2(6.0F);
        sendPane.r2();

        addCell(GameAssets.createScaledImage("bottomLine4.2x", 1)).p().H(-toPixelsInt(8.0F)).K();
        addCell(sendPane).p().r(toPixelsInt(46.0F)).K();

        K1(closeButton = new AnchoredButton());
        closeButton.g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float ox, float oy, int count, int button) {
                GameAssets.screens.onBackPressed();
            }
        });
        EventBusLogger.register2(this);
    }

    @Subscribe
    public void onPacket(MsgBoxPacket packet) {
        Gdx.input.setOnscreenKeyboardVisible(false);
        // Resizes the screens and popups stacks with the same two values and resets both root
        // positions to 0,0 after hiding the keyboard.
        GameAssets.screens.resize((int) D0().B0(), (int) D0().w0());
        GameAssets.screens.setRootPosition(0, 0);

        GameAssets.popups.resize((int) D0().B0(), (int) D0().w0());
        GameAssets.popups.setRootPosition(0, 0);
    }
}
