/*
 * Chooses which clan view fills the list area by reacting to TabEvent posts on the default
 * EventBus. Construction posts CLAN_CREATE or CLAN_LIST depending on whether the player has a
 * clan. Clan-creation results and clan data packets also become tab posts, so every view switch
 * passes through onMessageEvent(TabEvent). The treasury view is created once, reused on later
 * visits and disposed with the screen.
 */
package app.chat.ui;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui3.SocialTabs;
import quatania.TotemStatsTable;
import quatania.TreasuryDialog;
import events.ChatLayoutEvent;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanCreateResultPacket;
import top.qualemex.goland.logic.packets.ClanDataPacket;

public class ClanScreen extends ClanBaseScreen {
    protected SwipeDismissTable clanList;
    TreasuryDialog purse;

    public ClanScreen(SocialTabs parent) {
        super(parent);
        // The starting view is picked by posting a TabEvent rather than calling the handler
        // directly.
        if (AppState.connection.getSession().getLogic().hasNoClan()) {
            EventBus.getDefault().post(new TabEvent(ClanTab.CLAN_CREATE));
        } else {
            EventBus.getDefault().post(new TabEvent(ClanTab.CLAN_LIST));
        }
    }

    @Override
    public void onDispose() {
        super.onDispose();
        if (purse != null) {
            purse.dispose();
        }
    }

    @Subscribe
    public void onMessageEvent(TabEvent te) {
        // CLAN_LIST and CLAN_CREATE break out and reach listArea.r2() after the switch. The other
        // tabs call s2(false) and return, so they never reach it.
        switch (te.getTab()) {
            case CLAN_LIST:
                setBarsVisible(true);
                // The title is refreshed from the current clan each time the member list is shown,
                // so a newly created clan's name appears here.
                header.setTitle(AppState.connection.getSession().getLogic().getClan().name);
                // clanList keeps the most recent member table, built with edge fading on and 5 as
                // its size argument.
                listArea.F2(clanList = new SwipeDismissTable(new ClanMemberListAdapter(), true, 5));
                break;
            case CLAN_CREATE:
                setBarsVisible(false);
                listArea.F2(new ClanPanel());
                break;
            case CLAN_PURSE:
                // The treasury is built on the first visit and kept, so switching tabs does not
                // rebuild it.
                if (purse == null) {
                    purse = new TreasuryDialog(5, 3);
                }
                listArea.F2(purse);
                listArea.s2(false);
                return;
            case CLAN_TOTEM:
                listArea.F2(TotemStatsTable.buildTable());
                listArea.s2(false);
                return;
            case CLAN_LANDS:
                listArea.F2(new CapturedLocationsPanel());
                listArea.s2(false);
                return;
            case CLAN_FIGHTS:
                listArea.F2(new ClanFightsPanel());
                listArea.s2(false);
                return;
            default:
                return;
        }
        listArea.r2();
    }

    @Subscribe
    public void onPacket(ClanCreateResultPacket packet) {
        // Success needs both a positive clanId and a null error. Anything else, such as clanId 0
        // or a non-null error, returns to the create view.
        if (packet.clanId > 0 && packet.error == null) {
            EventBus.getDefault().post(new TabEvent(ClanTab.CLAN_LIST));
        } else {
            EventBus.getDefault().post(new TabEvent(ClanTab.CLAN_CREATE));
        }
    }

    @Subscribe
    public void onMessageEvent(ChatLayoutEvent e) {
        // Any chat layout change scrolls the list area to its end.
        listArea.scrollToBottom();
    }

    @Subscribe
    public void onPacket(ClanDataPacket packet) {
        // Every ClanDataPacket sends the screen to the create view, whatever the packet contains.
        EventBus.getDefault().post(new TabEvent(ClanTab.CLAN_CREATE));
    }
}
