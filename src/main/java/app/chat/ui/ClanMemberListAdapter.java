/*
 * Serves the current session's clan members to an ActorPool: keyFor names each position,
 * createActor builds a ClanMemberCell or a SpacingGroup for that key, and bindActor fills the
 * cell's ClanMemberRow. Counts and lookups read AppState on every call, so nothing is copied or
 * cached here.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.List;

import app.screens2.ActorPool;
import quatania.ClanMemberRow;
import top.qualemex.goland.chat.SpacingGroup;
import top.qualemex.goland.logic.packets.ClanUser;
import top.qualemex.goland.logic.AppState;

public class ClanMemberListAdapter extends ActorPool {
  @Override
  public Actor createActor(String key) {
    // Any key other than item, including space, gives a SpacingGroup.
    return "item".equals(key) ? new ClanMemberCell() : new SpacingGroup();
  }

  // position 0 and positions past the list are spacers
  @Override
  public String keyFor(int position) {
    return position > 0 && position <= items().size() ? "item" : "space";
  }

  @Override
  public void bindActor(Actor actor, int index) {
    // positions are shifted by one: position 1 shows members[0]
    if (index > 0 && index <= items().size()) {
      ClanMemberCell cell = (ClanMemberCell) actor;
      ((ClanMemberRow) cell.getActor()).updateFromPacket(items().get(index - 1));
      cell.c0();

    }
  }

  @Override
  public int getItemCount() {
    // one extra slot for the leading spacer; without a clan the count is 1, the spacer only
    return itemCount() + 1;
  }

  int itemCount() {
    // Example: with a clan of 5 members this is 5 and getItemCount returns 6.
    return AppState.connection.getSession().getLogic().getClan() == null ? 0 : AppState.connection.getSession().getLogic().getClanUsers().list.size();
  }

  List<ClanUser> items() {
    // throws without a clan; reached only for positions above 0, which exist only when the count
    // allows them
    return AppState.connection.getSession().getLogic().getClanUsers().list;
  }
}
