/*
 * Builds a panel on a nine-patch background with a heading label, registers on the event bus and
 * sends the request from its constructor, and fills itself in onPacket. That method unregisters,
 * adds a ColorDot and then either the empty-list label or a ScrollPane over a table of fight rows.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.Subscribe;

import app.ui3.RubikLabel;
import quatania.ColorDot;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanFightsPacket;
import top.qualemex.goland.logic.packets.ClanFightsRequestPacket;
import top.qualemex.goland.logic.packets.FightInfo;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;

/**
 * The clan fights tab: asks for the clan's fights and lists each one as its two heroes with their
 * hits. Subscribed until its first ClanFightsPacket arrives.
 */
public class ClanFightsPanel extends Table implements Disposable {

  public ClanFightsPanel() {
    r2(UiIcon.POTBACK.createNinePatchDrawable(1));
    x2().t();
    o2(new RubikLabel("Клановые бои")).H(-toPixelsInt(8)).K();
    // Registering before the request is sent means a quick reply cannot be posted before the panel
    // listens.
    EventBusLogger.register2(this);
    AppState.connection.send(new ClanFightsRequestPacket());
  }

  @Override
  public void dispose() {
    EventBusLogger.unregister2(this);
  }

  @Subscribe
  public void onPacket(ClanFightsPacket packet) {
    // Unregistering first means a second ClanFightsPacket never appends another list.
    dispose();
    o2(new ColorDot()).H(toPixelsInt(8)).B(toPixelsInt(8)).p().K();
    if (packet.clanFights == null || packet.clanFights.isEmpty()) {
      o2(new RubikLabel("Клановых боёв нет")).K();
      return;
    }
    Table list = new Table();
    list.x2().t();
    for (FightInfo fight : packet.clanFights) {
      // With leftHits 3 and leftMaxHits 10 the left label ends in 3/10.
      list.o2(new RubikLabel(fight.heroLeftName + " " + fight.leftHits + "/" + fight.leftMaxHits, Colors.TEXT)).t();
      list.o2(new RubikLabel(" vs ", Colors.ACCENT));
      list.o2(new RubikLabel(fight.heroRightName + " " + fight.rightHits + "/" + fight.rightMaxHits, Colors.TEXT)).t().K();
    }
    o2(new ScrollPane(list)).K();
  }
}
