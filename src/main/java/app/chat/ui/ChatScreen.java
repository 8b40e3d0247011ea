/*
 * A chat screen for one contact. openChat asks the server for the newest page of messages and
 * pushes the screen. The constructor wires a MessageHistory into a MessageListAdapter and a
 * VirtualListPane, placed between a header and an input field. The screen and its history each
 * subscribe to the event bus, so onDispose must run to unregister both. Horizontal swipes and
 * header taps lead back or to the partner's profile.
 */
package app.chat.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import org.greenrobot.eventbus.Subscribe;

import ui.BasePanel;
import ui.Colors;
import events.ChatLayoutEvent;
import app.screens2.ScaleUtils;
import app.screens2.VirtualListPane;
import app.ui.equipment.ProfileDialog;
import app.ui3.RubikLabel;
import top.qualemex.goland.chat.ChatInputField;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.logic.packets.DialogPacket;
import top.qualemex.goland.logic.packets.DialogRequestPacket;
import top.qualemex.goland.logic.packets.MailSend;
import top.qualemex.goland.logic.packets.MailThreadAdd;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ChatScreen extends BasePanel {

	MessageHistory history;
	MessageListAdapter adapter;
	VirtualListPane messageList;
	ChatInputField chatInput;
	ContactPacket chatInfo;
	private boolean historyLoaded;
	private boolean swipeHandled;

	public static void openChat(ContactPacket chat) {
		// Offset 0 and count 20 ask for the newest page; MessageHistory later continues from the
		// count it holds.
		AppState.connection.send(new DialogRequestPacket(chat.id, 0, 20));
		GameFlow.markThreadRead(chat);
		ChatScreen screen = new ChatScreen(chat);
		GameAssets.popups.pushScreen(screen, GameAssets.popups.slideInAction(0f), GameAssets.popups.slideOutAction(0.15f), GameAssets.popups.slideOutAction(0f), GameAssets.popups.slideInAction(0.15f));
	}

	public ChatScreen(ContactPacket chatInfo) {
		this.chatInfo = chatInfo;
		r2("mainDarkDot");
		// The adapter reads this same MessageHistory for counts and items, so the list shows
		// whatever the history has received.
		history = new MessageHistory(chatInfo.id);
		adapter = new MessageListAdapter(history);
		messageList = new VirtualListPane(adapter, 0, 3) {
			@Override
			protected void initScrolling() {
				M2(false);
			}
		};
		messageList.setFillEmpty(true);
		messageList.setAutoFill(false);
		chatInput = new ChatInputField(0) {
			@Override
			protected void sendMessage(String text) {
				// Sending adds nothing locally; a message enters the history only when a
				// MailThreadAdd for this chat reaches MessageHistory.
				AppState.connection.send(new MailSend(chatInfo.id, text));
			}
		};
		Image topLine = GameAssets.createAtlasImage("topLine4.2x");
		Container upperIconContainer = new Container(UiIcon.BACK_ICON.createImage());
		upperIconContainer.w2().B2(ScaleUtils.toPixelsInt(8f));
		upperIconContainer.setTouchable(Touchable.enabled);
		upperIconContainer.g0(new ActorGestureListener() {
			@Override
			public void i(InputEvent event, float x, float y, int count, int button) {
				GameAssets.popups.onBackPressed();
				event.b();
			}
		});
		Container topMargin = new Container(chatInput);
		topMargin.o2(UiIcon.GRADIENT_BOTTOM_9.createNinePatchDrawable());
		topMargin.B2(ScaleUtils.toPixelsInt(8f)).C2(ScaleUtils.toPixelsInt(8f)).D2(0).A2(5);
		topMargin.r2();
		Table headerTable = new Table();
		headerTable.setTouchable(Touchable.enabled);
		headerTable.o2(upperIconContainer).T(ScaleUtils.toPixelsInt(50f)).c().B(-ScaleUtils.toPixelsInt(2f));
		headerTable.n2().i();
		headerTable.o2(new RubikLabel(chatInfo.name, Colors.primaryText, 0)).H(ScaleUtils.toPixelsInt(4f));
		headerTable.n2().i();
		headerTable.n2().T(ScaleUtils.toPixelsInt(50f));
		headerTable.r2(UiIcon.MAIN_DOT.createNinePatchDrawable());
		headerTable.g0(new ActorGestureListener() {
			@Override
			public void h(InputEvent event, float x, float y, int count, int button) {
				// Unless event.h() is true, a header tap hides the keyboard and opens the
				// partner's profile.
				if (!event.h()) {
					Gdx.input.setOnscreenKeyboardVisible(false);
					ProfileDialog.showPlayer(chatInfo.id);
				}
			}
		});
		Image baseline = GameAssets.createAtlasImage("bottomLine4.2x");
		// Rows from top to bottom are the header, top line, message list, bottom line, input and a
		// spacer.
		addCell(headerTable).j().K();
		addCell(topLine).p().B(-ScaleUtils.toPixelsInt(10f)).K();
		addCell(messageList).o().K();
		addCell(baseline).p().H(-ScaleUtils.toPixelsInt(8f)).K();
		addCell(topMargin).p().r(ScaleUtils.toPixelsInt(46f)).K();
		// A Value is asked for during layout, so the spacer follows the current AppState.intValue
		// instead of a number fixed here.
		addEmptyCell().C(new Value() {
			@Override
			public float get(Actor context) {
				return AppState.intValue.get();
			}
		}).K();
		content.i2(messageList, topLine);
		// horizontal swipe: right closes the chat, left opens the profile
		messageList.g0(new ActorGestureListener() {
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				// Counts as a swipe only when horizontal movement is over four times the vertical.
				// For example, deltaX 20 with deltaY 4 passes (20 > 16), but deltaY 5 does not.
				// swipeHandled limits this to one action until onShow resets it.
				if (Math.abs(deltaX) > Math.abs(deltaY) * 4 && !swipeHandled) {
					if (deltaX > 0) {
						swipeHandled = true;
						GameAssets.popups.onBackPressed();
					} else if (chatInfo.id > 0) {
						swipeHandled = true;
						ProfileDialog.showPlayer(chatInfo.id);
					}
				}
			}
		});
		// This registration pairs with unregister2 in onDispose, which also disposes the history.
		EventBusLogger.register2(this);
	}

	@Override
	public void onDispose() {
		history.dispose();
		EventBusLogger.unregister2(this);
	}

	@Override
	public boolean canLeave() {
		// Hides the keyboard and passes true to the root's A1, the opposite of onShow's false;
		// returning true means leaving is never blocked.
		Gdx.input.setOnscreenKeyboardVisible(false);
		GameAssets.screens.getRoot().A1(true);
		return true;
	}

	@Override
	public void onShow() {
		GameAssets.screens.getRoot().A1(false);
		// Re-arms the swipe so that one gesture can act again each time the screen is shown.
		swipeHandled = false;
	}

	@Subscribe
	public void onMessageEvent(ChatLayoutEvent event) {
		content.h();
	}

	@Subscribe
	public void onPacket(ContactPacket chat) {
		// Only a contact update for this chat's id is marked read again; updates for other chats
		// are ignored here.
		if (chatInfo.id == chat.id) {
			GameFlow.markThreadRead(chat);
		}
	}

	@Subscribe
	public void onPacket(DialogPacket dialog) {
		// Only the first DialogPacket scrolls to the end. Later pages requested by MessageHistory
		// also arrive as DialogPacket and would otherwise jump the view each time.
		if (!historyLoaded) {
			historyLoaded = true;
			messageList.scrollToEnd();
		}
		// If the partner does not accept messages, the editor opens with a notice that the dialog
		// name does not accept messages.
		if (!dialog.receiving) {
			chatInput.openEditor(dialog.dialogName + " не принимает сообщения");
		}
	}

	@Subscribe
	public void onPacket(MailThreadAdd mail) {
		// Every MailThreadAdd scrolls to the end, whichever thread it belongs to.
		messageList.scrollToEnd();
	}
}
