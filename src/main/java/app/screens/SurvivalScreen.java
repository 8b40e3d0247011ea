/*
 * A survival tournament button that stays disabled until the server reports a tournament. It asks
 * for the tournament state at construction. On a reply with entries, it enables itself and stores
 * the first entry in the session's tournament request. If that entry's levelStart is above 0, it
 * adds a timer until the start. When the timer expires, it disables the button and asks again, so
 * each start time repeats the request, reply and enable cycle. A tap opens TournamentScreen unless
 * W2() returns true.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Disposable;

import ui.Colors;

import app.item.ui.ExpiringLabel;
import app.game.SoundEffect;
import app.screens2.ScaleUtils;
import app.ui3.NiceButton;

import org.greenrobot.eventbus.Subscribe;

import tournament.TournamentScreen;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.Tournament;
import top.qualemex.goland.logic.packets.TournamentState;
import top.qualemex.goland.logic.packets.TournamentStateRequest;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class SurvivalScreen extends NiceButton implements Disposable {
  Table timerTable;

  public SurvivalScreen() {
    super("Выживание");
    // The reply arrives in onPacket once the screen is registered, which happens at the end of the
    // constructor.
    AppState.connection.send(new TournamentStateRequest(0));

    // Stays disabled until a TournamentState with at least one entry arrives.
    setDisabled(true);

    g0(new ActorGestureListener(){
      @Override
      public void h(InputEvent event, float x, float y, int tapCount, int button) {
        if (!SurvivalScreen.this.W2()) {
          SoundEffect.BUTTON.play(0.2f);
          GameAssets.pages.show(new TournamentScreen());
        }
      }
    });

    EventBusLogger.register2(this);
  }

  @Override
  public void dispose() {
    EventBusLogger.unregister2(this);
  }

  @Subscribe
  public void onPacket(TournamentState packet) {
    // An empty list leaves the button as it was, so it stays disabled if no tournament was seen
    // before.
    if (!packet.items.isEmpty()) {
      setDisabled(false);
      // Only the first entry is used, both for the timer and for the session's tournament request.
      Tournament nextTour = packet.items.get(0);

      AppState.connection.getSession().getLogic().getTournamentRequest().setTournament(nextTour);

      Q2();

      if (timerTable != null) {
        timerTable.c1();
      }

      // The timer appears only when levelStart is above 0. The remaining time is clamped at 0: a
      // start 100 s ahead gives 100, and one already past gives 0.
      if (nextTour.levelStart > 0) {
        timerTable = new Table();
        timerTable.o2(UiIcon.TIME.createImage(1)).F(ScaleUtils.toPixelsInt(4));
        timerTable.o2(new ExpiringLabel(Math.max(0, nextTour.timeStart - DateUtils.now()),
                FontStyle.HEADER, Colors.MUTED, 4) {
          @Override
          protected void onExpired() {
            SurvivalScreen.this.timerTable.c1();
            SurvivalScreen.this.setDisabled(true);
            AppState.connection.send(new TournamentStateRequest(0));
          }
        }).T(ScaleUtils.toPixelsInt(40));

        o2(timerTable);
      }
    }
  }
}
