/*
 * Shows the social rankings panel with a header, a content area and four tab buttons. Each
 * TabEvent saves the tab in the session logic and calls a() on the current ranking list. It then
 * builds a new RankingList of the matching RankType, wraps it in an adapter and a swipe table, and
 * asks it to request its data. A RankingUpdatedEvent then moves the current table back to its
 * first item.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui3.SocialTabs;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

public class OnlinePanel extends SocialOverlayPanel {


  TitledHeader header;
  MenuTable tabBar;
  AutoScrollContainer contentContainer;
  RankingList listPanel;
  SwipeDismissTable rankingPane;

  public OnlinePanel(SocialTabs socialTabs) {
    super(socialTabs);
    addCell(header = new TitledHeader("Онлайн", null)).p().H(-toPixelsInt(6)).B(-toPixelsInt(8)).K();
    addCell(contentContainer = new AutoScrollContainer()).D(CELL_HEIGHT).F(CELL_PAD).o().K();
    addCell(tabBar = new MenuTable(
        new ClanMenuButton(UiIcon.USERS, ClanTab.ONLINE),
        new ClanMenuButton(UiIcon.RATING_ICO, ClanTab.TOP),
        new ClanMenuButton(UiIcon.CLAN_ICO_DARK, ClanTab.CLANS),
        new ClanMenuButton(UiIcon.GLORY, ClanTab.GLORY)
    )).p().H(-toPixelsInt(8)).K();
    // Registered before the post so the panel's own handler receives the saved tab and builds the
    // first list.
    EventBusLogger.register2(this);
    EventBus.getDefault().post(new TabEvent(AppState.connection.getSession().getLogic().getListTab()));
  }

  @Override
  public void onDispose() {
    super.onDispose();
    listPanel.a();
    tabBar.dispose();
    EventBusLogger.unregister2(this);
  }

  @Subscribe
  public void onMessageEvent(TabEvent event) {
    AppState.connection.getSession().getLogic().setListTab(event.getTab());
    switch (event.getTab()) {
      case ONLINE:
        // The four cases differ only in title and RankType; a() is called on the old list before
        // listPanel is replaced.
        if (listPanel != null) listPanel.a();
        header.setTitle("Онлайн");
        contentContainer.F2(rankingPane = new SwipeDismissTable(new RankingListAdapter(listPanel = new RankingList(RankType.ONLINE)), true, 5));
        contentContainer.r2();
        // request() runs after the new list is assigned and placed in the container, so it acts on
        // the list now shown.
        listPanel.request();
        break;
      case TOP:
        if (listPanel != null) listPanel.a();
        header.setTitle("ТОП 100");
        contentContainer.F2(rankingPane = new SwipeDismissTable(new RankingListAdapter(listPanel = new RankingList(RankType.TOP)), true, 5));
        contentContainer.r2();
        listPanel.request();
        break;
      case GLORY:
        if (listPanel != null) listPanel.a();
        header.setTitle("Стена славы");
        contentContainer.F2(rankingPane = new SwipeDismissTable(new RankingListAdapter(listPanel = new RankingList(RankType.GLORY)), true, 5));
        contentContainer.r2();
        listPanel.request();
        break;
      case CLANS:
        if (listPanel != null) listPanel.a();
        header.setTitle("Кланы");
        contentContainer.F2(rankingPane = new SwipeDismissTable(new RankingListAdapter(listPanel = new RankingList(RankType.CLANS)), true, 5));
        contentContainer.r2();
        listPanel.request();
        break;
    }

  }

  @Subscribe
  public void onMessageEvent(RankingUpdatedEvent event) {
    rankingPane.jumpToIndex(0);
  }
}
