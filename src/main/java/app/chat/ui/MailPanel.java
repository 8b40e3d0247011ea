/*
 * Shows the social messaging panel: a header, a content area and a bar of three tab buttons. A tab
 * choice arrives as a TabEvent, which saves the tab in the session logic, retitles the header and
 * swaps the content for a conversation list of contacts or friends, or for privacy settings.
 * Contact and friend packets from the event bus then scroll or refresh whichever list is current.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui3.SocialTabs;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ContactListPacket;
import top.qualemex.goland.logic.packets.ContactPacket;
import top.qualemex.goland.logic.packets.FriendRemove;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

public class MailPanel extends SocialOverlayPanel {

	TitledHeader header;
	MenuTable tabBar;
	AutoScrollContainer contentContainer;
	SwipeDismissTable chatList;

	public MailPanel(SocialTabs socialTabs) {
		super(socialTabs);

		addCell(header = new TitledHeader("Сообщения", null)).p().H(-toPixelsInt(6)).B(-toPixelsInt(8)).K();
		addCell(contentContainer = new AutoScrollContainer()).D(CELL_HEIGHT).F(CELL_PAD).o().K();
		addCell(tabBar = new MenuTable(
			new ClanMenuButton(UiIcon.MAIL_SMALL, ClanTab.MESSAGES),
			new ClanMenuButton(UiIcon.FRIENDS, ClanTab.FRIENDS),
			new ClanMenuButton(UiIcon.SETTINGS, ClanTab.FRIENDS_SETTINGS)
		)).p().H(-toPixelsInt(8)).K();
		// Registration has to come before the post below, and the header and content fields must
		// already be set, because the panel's own tab handler fills the content from that post.
		EventBusLogger.register2(this);
		// Reopens the tab saved in the session logic, which the handler stores again on every
		// switch.
		EventBus.getDefault().post(new TabEvent(AppState.connection.getSession().getLogic().getMainTab()));
	}

	@Override
	public void onDispose() {
		super.onDispose();
		tabBar.dispose();
		EventBusLogger.unregister2(this);
	}

	@Subscribe
	public void onMessageEvent(TabEvent event) {
		AppState.connection.getSession().getLogic().setMainTab(event.getTab());
		switch (event.getTab()) {
			case MESSAGES:
				header.setTitle("Личные сообщения");
				contentContainer.F2(chatList = new SwipeDismissTable(new ConversationListAdapter(AppState.connection.getSession().getLogic().getContacts()), false, 5));
				contentContainer.r2();
				break;
			case FRIENDS:
				header.setTitle("Друзья");
				contentContainer.F2(chatList = new SwipeDismissTable(new ConversationListAdapter(AppState.connection.getSession().getLogic().getFriends()), false, 5));
				contentContainer.r2();
				break;
			case FRIENDS_SETTINGS:
				header.setTitle("Настройки");
				// chatList keeps the previous list here, if any, so the packet handlers below still
				// act on it
				contentContainer.F2(new PrivacySettingsDialog());
				contentContainer.r2();
				break;
		}

	}
	@Subscribe
	public void onPacket(ContactPacket packet) {
		if (chatList != null)
		chatList.jumpToIndex(0);
	}
	@Subscribe
	public void onPacket(ContactListPacket packet) {
		// Jumps to the top when the list already sits at the first index with C2() at 0, or when
		// the packet's data starts at index 0.
		if (chatList != null && (chatList.getFirstVisibleIndex() == 0 && chatList.C2() == 0 || packet.fromIndex == 0))
		chatList.jumpToIndex(0);
	}
	@Subscribe
	public void onPacket(FriendRemove packet) {
		if (chatList != null)
		chatList.refreshItems();
	}
}
