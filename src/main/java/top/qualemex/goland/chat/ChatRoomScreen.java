/*
 * Builds a chat room page: the message panel, an input bar that sends ChatMessage over
 * AppState.connection, a tab bar that switches rooms, and a button on the MAIN screen that opens
 * ChatScreen. It listens on the event bus for replies, keyboard-height changes and message boxes,
 * and answers by refocusing the input, opening ChatScreen or resetting the layer sizes. chatId is
 * shared state: the tab bar writes it and the input reads it when sending. onDispose tears down
 * what the constructor sets up.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

import events.ActivateEvent;
import events.ChatEvent;
import events.LocationEvent;
import events.MessageEvent;
import events.ChatLayoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.BasePanel;
import ui.Colors;
import quatania.ClanChatSendButton;
import app.screens2.ScaleUtils;
import app.screens2.WrappingLabel;
import app.dialog.QuestDialog;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.SessionController;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.ChatStopPacket;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * Chat screen for one room at a time. chatId follows the selected tab and addresses every outgoing
 * message.
 */
public class ChatRoomScreen extends BasePanel {
    /**
     * Besides addressing messages, the id picks the background: 0 gives the tavern image and any
     * other value the armory. 5 also adds the clan send button.
     */
    int chatId;
    ChatInputField inputField;
    ChatPanel chatPanel;
    /**
     * The cell that holds chatPanel; it is passed with chatPanel and inputField to every
     * ChatScreen created here.
     */
    Cell panelCell;
    boolean isMuted = false;
    ChatTabBar tabBar;
    WrappingLabel tabLabel;
    /**
     * Set to true on each touch-down on this screen; this class does not clear it.
     */
    boolean inputFocused = false;
    AnchoredButton openButton;

    /**
     * Opens room 0 through the main constructor. By the time the rules check runs, that
     * constructor has already registered on the bus and posted the tavern background.
     */
    public ChatRoomScreen() {
        this(0);
        // The rules dialog appears only while the flag is set, and the flag is cleared right after
        // showing it.
        if(SessionController.isChatRulesPending()) {
            QuestDialog.showInfo(1, "В чате запрещены оскорбительные, незаконные, угрожающие, разжигающие ненависть или иным образом нарушающие закон сообщения. Заметив нарушение правил игроками нажмите, пожалуйста, кнопку \'пожаловаться\'");
            SessionController.setChatRulesPending(false);
        }

    }

    @Override
    protected void H1() {
        // Positions are G0() minus or u0() plus a scaled offset, aligned top-right, e.g. the tab
        // bar goes 28 units left of G0() and 238 above u0(). c0() runs on the label before it is
        // placed, in the same order as in onTabChanged.
        this.tabBar.t1(this.G0() - ScaleUtils.toPixelsInt(28.0F), this.u0() + ScaleUtils.toPixelsInt(238.0F), Align.topRight);
        this.tabLabel.c0();
        this.tabLabel.t1(this.G0() - ScaleUtils.toPixelsInt(72.0F), this.u0() + ScaleUtils.toPixelsInt(233.0F), Align.topRight);
        // The open button sits on the MAIN screen, so it is repositioned from here after the
        // layout.
        this.openButton.positionBelow();
    }

    /**
     * Teardown unregisters from the bus before leaving the room and releasing the panel. The stop
     * and location events are posted only after that.
     */
    @Override
    public void onDispose() {
        this.openButton.c1();
        GameAssets.locationChat.onBackPressed();
        Gdx.input.setOnscreenKeyboardVisible(false);
        // ChatEvent(0, true) removes any upward shift the screen managers got for the keyboard.
        EventBus.getDefault().post(new ChatEvent(0, true));
        EventBusLogger.unregister2(this);
        this.chatPanel.leaveRoom();
        this.chatPanel.unregister();
        // The stop notice goes out on the bus, not directly on the connection.
        EventBus.getDefault().post(new ChatStopPacket());
        EventBus.getDefault().post(new LocationEvent());
        super.onDispose();
    }

    @Override
    public void onShow() {
        // Posts activation with value 0 each time the screen is shown.
        EventBus.getDefault().post(new ActivateEvent(0));
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only when D0() is non-null: prefills the input with the message owner followed by ", "
        // and moves focus to its end.
        if(this.D0() != null) {
            Gdx.input.setOnscreenKeyboardVisible(true);
            this.inputField.setText(event.getMessage().owner + ", ");
            this.inputField.focusEnd();
        }

    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // When the screen joins a stage while the keyboard height in AppState.intValue is
        // positive, focus goes back to the end of the input. A null stage does nothing more than
        // the parent call.
        if(stage != null && AppState.intValue.get() > 0) {
            this.inputField.focusEnd();
        }

    }

    public ChatRoomScreen(int chatId) {
        super(3);
        this.chatId = chatId;
        // The panel is made once for the first room; later tab changes call switchRoom on this
        // same panel.
        this.chatPanel = new ChatPanel(chatId);
        // Room 5 is the clan chat, which also gets a send button in the header.
        boolean clanChat = chatId == 5;
        ClanChatSendButton sendButton = null;
        if(clanChat) {
            sendButton = (new ClanChatSendButton()).addToTable(this.content);
        }

        // The cell is kept in panelCell so each ChatScreen opened later gets the same cell.
        this.panelCell = this.addCell(this.chatPanel).o();
        this.content.Q2();
        if(clanChat) {
            // Only the clan room links the panel to its send button through i2.
            this.content.i2(this.chatPanel, sendButton);
        }

        // An anonymous subclass is used so each send reads this screen's current chatId and looks
        // up the connection in AppState at that moment.
        this.inputField = new ChatInputField(3) {
            @Override
            protected void sendMessage(String text) {
                // chatId is read at send time, so text goes to whichever tab was chosen last.
                AppState.connection.send(new ChatMessage(ChatRoomScreen.this.chatId, text));
            }
        };
        // The input is wrapped in a padded Container with a gradient background. It is placed
        // below a divider image, and the wrapper's cell is given 46 scaled units.
        Container wrapper = new Container(this.inputField);
        wrapper.o2(UiIcon.GRADIENT_BOTTOM_9.createNinePatchDrawable(1));
        wrapper.B2(ScaleUtils.toPixelsInt(8.0F)).C2(ScaleUtils.toPixelsInt(8.0F)).D2(0.0F).A2(6.0F);
        wrapper.r2();
        this.addCell(GameAssets.createScaledImage("bottomLine4.2x", 1)).p().H(-ScaleUtils.toPixelsInt(8.0F)).K();
        this.addCell(wrapper).p().r(ScaleUtils.toPixelsInt(46.0F)).K();
        this.K1(this.tabBar = new ChatTabBar() {
            @Override
            void onTabChanged(int id) {
                // chatId is updated before switching rooms so later sends follow the new room.
                // Room 0 gets the tavern background and any other id the armory.
                ChatRoomScreen.this.chatId = id;
                ChatRoomScreen.this.chatPanel.switchRoom(id);
                EventBus.getDefault().post(new LocationEvent(id == 0?"locations/tavern.2x.jpg":"locations/armory.2x.jpg"));
                ChatRoomScreen.this.tabLabel.setText(ChatRoomScreen.this.tabBar.getSelectedTab().getName());
                ChatRoomScreen.this.tabLabel.c0();
                ChatRoomScreen.this.tabLabel.t1(ChatRoomScreen.this.G0() - ScaleUtils.toPixelsInt(72.0F), ChatRoomScreen.this.u0() + ScaleUtils.toPixelsInt(233.0F), Align.topRight);
            }
        });
        // The label starts with the MAIN tab title regardless of the chatId passed in.
        this.K1(this.tabLabel = UiIcon.bold("таверна", Colors.titleColor));
        this.tabLabel.setMode(0);
        // Records that the user touched this screen; the super call keeps the default return value
        // for the event.
        this.g0(new InputListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                ChatRoomScreen.this.inputFocused = true;
                return super.i(event, x, y, pointer, button);
            }
        });
        // History is requested first, and then the screen registers on the bus so that reply,
        // layout and message-box events reach it.
        this.chatPanel.requestHistory();
        EventBusLogger.register2(this);
        // The open button is added to the MAIN screen, not to this panel, so onDispose deals with
        // it first.
        GameAssets.screens.getScreen("MAIN").K1(this.openButton = new AnchoredButton());
        this.openButton.g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                // A tap hands the shared panel, cell and input to a new ChatScreen.
                GameAssets.screens.show(new ChatScreen(ChatRoomScreen.this.chatPanel, ChatRoomScreen.this.panelCell, ChatRoomScreen.this.inputField));
            }
        });
        // The user list is shown in the location chat area; onDispose calls onBackPressed on that
        // same area.
        GameAssets.locationChat.show(new ChatUsersPanel());
        // For example, chatId 0 gives the tavern image and chatId 5 the armory.
        EventBus.getDefault().post(new LocationEvent(chatId == 0?"locations/tavern.2x.jpg":"locations/armory.2x.jpg"));
    }

    @Subscribe
    public void onMessageEvent(ChatLayoutEvent event) {
        // Opens ChatScreen only when one is not already current and intValue is positive. The
        // later check repeats this condition, so a screen is not opened twice.
        if(!(GameAssets.screens.getCurrent() instanceof ChatScreen)) {
            if(AppState.intValue.get() > 0) {
                GameAssets.screens.show(new ChatScreen(this.chatPanel, this.panelCell, this.inputField));
            } else {
                // When there is no keyboard height, the input loses focus and no screen is opened.
                this.inputField.clearFocus();
            }
        }

        if(AppState.intValue.get() > 0 && !(GameAssets.screens.getCurrent() instanceof ChatScreen)) {
            GameAssets.screens.show(new ChatScreen(this.chatPanel, this.panelCell, this.inputField));
        }

        // The posted ChatEvent carries the current intValue.
        EventBus.getDefault().post(new ChatEvent(AppState.intValue.get(), true));
    }

    @Subscribe
    public void onPacket(MsgBoxPacket msgBoxPacket) {
        // Both font layers are resized to the stage size and moved back to the origin.
        Gdx.input.setOnscreenKeyboardVisible(false);
        GameAssets.screens.resize((int)this.D0().B0(), (int)this.D0().w0());
        GameAssets.screens.setRootPosition(0, 0);
        GameAssets.popups.resize((int)this.D0().B0(), (int)this.D0().w0());
        GameAssets.popups.setRootPosition(0, 0);
    }
}
