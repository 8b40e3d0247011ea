/*
 * Chat entry row made of a TextArea with a hint and a send button, laid out in a TableGroup.
 * Typing Enter or Return in the area, or tapping the button, calls submit. submit strips newlines,
 * trims the text, hands any non-empty result to sendMessage and then clears the area. The base
 * sendMessage posts a ChatMessage for room 0; ChatScreen overrides it to use its own room.
 */
package top.qualemex.goland.chat;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.ui3.ItemButton;

import ui.Colors;
import widgets.TableGroup;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ChatInputField extends TableGroup {

    TextArea inputArea;
    ItemButton sendButton;

    private void submit() {
        // Newlines are removed before trimming, e.g. "  hi\n" becomes "hi"; text made only of
        // spaces or newlines sends nothing.
        String text = inputArea.b2().replace("\n", "").trim();
        if (text.length() > 0) {
            sendMessage(text);
        }
        inputArea.u2(null);
    }

    public void openEditor(String text) {
        sendButton.A1(false);
        inputArea.o2(true);

        inputArea.p2(text);
        inputArea.m2(1);
        C2(sendButton).T(0.0F);
    }

    public void focusEnd() {
        // ChatScreen calls this right after setText, so the length passed here points past the
        // text it just set, such as an "owner, " prefix.
        D0().H0(inputArea);
        inputArea.n2(inputArea.b2().length());
    }

    public String getText() {
        return inputArea.b2();
    }

    /**
     * Overridable hook: the base version always targets room 0, and ChatScreen's anonymous
     * subclass substitutes its roomId.
     */
    protected void sendMessage(String text) {
        AppState.connection.send(new ChatMessage(0, text));
    }

    public void setText(String s) {
        inputArea.u2(s);

    }

    public void clearFocus() {
        D0().H0(null);
    }


    /**
     * mode is passed on to TableGroup along with group id 1.
     */
    public ChatInputField(int mode) {
        super(mode, 1);

        R2(UiIcon.INPUT_CHAT_9.createNinePatchDrawable());
        K2(toPixelsInt(4.0F));

        NinePatch white2 = new NinePatch(GameAssets.getNinePatch("cursor"));
        TextField.TextFieldStyle msgStyle = new TextField.TextFieldStyle(FontStyle.RUBIK14.font(), Colors.TEXT, new NinePatchDrawable(white2), null, null);
        msgStyle.k = Colors.HINT;

        inputArea = new TextArea(null, msgStyle);
        inputArea.p2("Сообщение");
        inputArea.G2(2.0F);
        sendButton = new ItemButton();
        sendButton.o2(GameAssets.createAtlasImage("sendIcon.2x")).D(toPixelsInt(7.0F));

        o2(inputArea).F(toPixelsInt(4.0F)).p();
        o2(sendButton).P(toPixelsInt(48.0F), toPixelsInt(32.0F)).K();

        inputArea.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void keyTyped(TextField field, char c) {
                // Only a carriage return or a line feed calls submit; any other character just
                // edits the text.
                if (c == '\r' || c == '\n') {
                    submit();
                }
            }
        });

        // The button and the Enter key both go through the same submit, so both trim and clear the
        // text the same way.
        sendButton.g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float ox, float oy, int count, int button) {
                submit();
            }

        });
    }
}
