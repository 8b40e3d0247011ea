/*
 * Shows a virtual list of chat messages above an input field set in a gradient container, with a
 * divider image between them. Chat traffic reaches the panel through the event bus: a
 * ChatLayoutEvent is answered with a ChatEvent, and a ChatMessage packet may scroll the list to
 * its end. The message buffer is shared by the adapter and the list pane and is disposed with the
 * panel.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

import events.ChatEvent;
import events.ChatLayoutEvent;
import app.events.StateEvent;

import static app.screens2.ScaleUtils.toPixelsInt;

import app.screens2.Counter;
import app.screens2.VirtualListPane;
import app.ui3.InGameScreen;

import ui.BasePanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.chat.ChatInputField;
import top.qualemex.goland.chat.ChatListAdapter;
import top.qualemex.goland.chat.MessageBuffer;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.ChatStart;
import top.qualemex.goland.logic.packets.ChatStopPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * Opens a chat session on construction (ChatStart) and closes it in onDispose() (ChatStopPacket). It
 * stays on the event bus in between.
 */
public class ChatPanel extends BasePanel {

    boolean pending = false;
    boolean sent = false;
    /**
     * Owned by this panel and read by the list pane through chatBox; onDispose disposes it.
     */
    MessageBuffer chatList = new MessageBuffer(0);
    ChatListAdapter chatBox = new ChatListAdapter(chatList);
    ChatInputField inputField;
    VirtualListPane chatScroll;


    public ChatPanel() {
        chatScroll = new VirtualListPane(chatBox, 0, 3);
        chatScroll.setFillEmpty(true);
        chatScroll.setAutoFill(false);
        addCell(chatScroll).o().K();
        addEmptyCell().r(toPixelsInt(2)).K();
        inputField = new ChatInputField(0);
        Container holder = new Container<>(inputField);
        holder.o2(UiIcon.GRADIENT_BOTTOM_9.createNinePatchDrawable());
        holder.B2(toPixelsInt(8)).C2(toPixelsInt(8)).D2(0);
        holder.A2(6);
        holder.r2();
        addCell(GameAssets.createAtlasImage("bottomLine4.2x")).p().H(-toPixelsInt(8)).K();
        addCell(holder).p().r(toPixelsInt(46)).K();

        AppState.connection.send(new ChatStart());
        EventBusLogger.register2(this);
    }

    @Override
    public void onDispose() {
        // Teardown order: hide the keyboard, post a ChatEvent, leave the bus so no handler runs on
        // a disposed buffer, dispose the buffer, tell the server, and call super last.
        Gdx.input.setOnscreenKeyboardVisible(false);
        EventBus.getDefault().post(new ChatEvent(0, true));
        EventBusLogger.unregister2(this);
        chatList.dispose();
        AppState.connection.send(new ChatStopPacket());
        super.onDispose();
    }

    @Override
    public void onActivate() {
        EventBus.getDefault().post(new StateEvent(InGameScreen.FULL_HEIGHT, 0));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Counter's limit is static, so it is set to 3 on every draw of this panel, before its
        // children draw.
        Counter.setLimit(3);
        super.draw(batch, parentAlpha);
    }

    @Subscribe
    public void onMessageEvent(ChatLayoutEvent event) {
        // Answers a layout change by posting a ChatEvent built from the current AppState.intValue.
        EventBus.getDefault().post(new ChatEvent(AppState.intValue.get(), true));
    }

    /**
     * Example: with the buffer's last index at 20, a last visible index of 18 (above 17) scrolls
     * to the end, while 17 or less leaves the user's position alone.
     */
    @Subscribe
    public void onPacket(ChatMessage chatMessage) {
        // follow new messages only while the list is scrolled near its end
        if (chatScroll.getLastVisibleIndex() > chatList.getLastIndex() - 3)
            chatScroll.scrollToEnd();
    }

}
