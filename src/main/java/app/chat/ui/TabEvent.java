/*
 * Event carrying one chosen tab; panels post and handle it to switch their content.
 */
package app.chat.ui;

public class TabEvent {
	ClanTab tab;

	public TabEvent(ClanTab tab) {
		this.tab = tab;
	}

	public ClanTab getTab() {
		return tab;
	}
}
