/*
 * Builds a panel listing the player's own lands from the session logic. For each land it shows the
 * location name, when the next battle is, and two reward amounts, all inside a scroll pane under a
 * title and a divider dot. With no lands it shows only a single message label instead.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

import app.ui3.RubikLabel;
import quatania.ColorDot;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.LandOwnPacket;
import top.qualemex.goland.logic.packets.LocationName;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.PriceLabel;
import ui.Colors;

public class CapturedLocationsPanel extends Table {


  /**
   * Lines up the given actors, in argument order, in one horizontal group.
   */
  private Actor row(Actor... actors) {
    HorizontalGroup horizontalGroup = new HorizontalGroup();
    horizontalGroup.g2(false);
    horizontalGroup.x2(toPixelsInt(8));
    for (Actor actor : actors) {
      horizontalGroup.K1(actor);
    }
    return horizontalGroup;
  }


  private Actor amount(Integer value) {
    // Null, zero and negative values all show "--" instead of a price, so a land with no reward
    // reads as a dash.
    if (value != null && value > 0) {
      return new PriceLabel(0, value, Colors.TEXT, false);
    } else return new RubikLabel("--", Colors.TEXT);
  }

  private int reward(Integer i) {
    // Scales the per-level amount by the player's level, so 10 at level 5 gives 50; null becomes
    // 0, which amount then shows as a dash.
    return i == null ? 0 : i * AppState.connection.getSession().getLogic().getLevel();
  }

  public CapturedLocationsPanel() {
    r2(UiIcon.POTBACK.createNinePatchDrawable(1));
    x2().t();
    List<LandOwnPacket> captured = AppState.connection.getSession().getLogic().getOwnLands();
    Actor panel;
    // Null and an empty list take the same branch, so the title and dot are only added when there
    // is something to list.
    if (captured == null || captured.size() <= 0) {
      panel = new RubikLabel("У вас нет захваченных локаций");
    } else {
      o2(new RubikLabel("Захваченные локации")).H(-toPixelsInt(8)).K();
      o2(new ColorDot()).H(toPixelsInt(8)).B(toPixelsInt(8)).p().K();
      Table list = new Table();
      list.x2().t();
      for (LandOwnPacket land : captured) {
        LocationName location = AppState.connection.getSession().locationInfo().get(land.id);
        list.o2(new RubikLabel(AppState.connection.getSession().getLogic().getWorld().getOrCreateLocation(land.id).getName())).t().K();
        list.n2().r(toPixelsInt(8)).K();
        // Day 0 reads as today and 1 as tomorrow; every other value, not only 2, falls through to
        // the day after tomorrow.
        String next = land.day == 0 ? "сегодня" : (land.day == 1) ? "завтра" : "послезавтра";
        list.o2(row(new RubikLabel("Следующее сражение:"), new RubikLabel(next))).K();
        list.n2().r(toPixelsInt(8)).K();
        list.o2(row(
            UiIcon.main("В казну:"), amount(location.awardClan),
            UiIcon.main("доход:"), amount(reward(location.awardHero))
        )).d().K();
        list.o2(new ColorDot()).H(toPixelsInt(8)).p().f(2).K();
      }
      panel = new ScrollPane(list);
    }
    o2(panel).K();
  }
}
