/*
 * Shows the contest state of one land and rebuilds it whenever a LandPacket arrives on the event
 * bus. The constructor registers the screen, draws any packet passed in, and asks the server for a
 * fresh state. onPacket lays out a header with the land name and either a countdown or the income
 * figures. It then adds a section chosen by state: 1 is registration with fighters, 2 is
 * qualification, 3 is waiting for capture, 4 lists attack and defence fighters, and 5 is capture.
 * A register or exit button follows when the player holds a stake. The button sends a
 * LandActionPacket.
 */
package app.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.List;

import ui.BasePanel;
import ui.Colors;

import app.item.ui.ShortCountdownLabel;
import app.game.SoundEffect;
import app.screens2.ScaleUtils;
import app.ui2.BackButton;
import app.ui3.ItemButton;
import app.ui3.RubikLabel;
import app.ui3.SmallBoldLabel;

import app.chat.ui.PlayerCard;

import quatania.ClanLabelRow;
import quatania.ColorDot;

import events.BackEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.CharacterSummary;
import top.qualemex.goland.logic.packets.LandActionPacket;
import top.qualemex.goland.logic.packets.LandPacket;
import top.qualemex.goland.logic.packets.LandRequest;
import top.qualemex.goland.logic.packets.LocationName;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.PriceLabel;

public class ArenaScreen extends BasePanel {
  /**
   * Colour for every caption on this screen and for the "--" placeholder. BattleResultScreen uses
   * its own muted colour instead.
   */
  public static final Color labelColor = Colors.LABEL;

  public ArenaScreen(LandPacket landing) {
    super(5);
    EventBusLogger.register2(this);

    // Goes back through GameAssets.pages unless the event's h() check returns true.
    g0(new ActorGestureListener() {
      @Override
      public void h(InputEvent event, float x, float y, int tapCount, int button) {
        if (!event.h()) {
          GameAssets.pages.onBackPressed();
        }
      }
    });

    // A packet passed in is drawn at once. The LandRequest below asks for a fresh state of its
    // land (without one, of the current location), which arrives through onPacket and draws again.
    if (landing != null) {
      // Runs the same rebuild that a bus delivery would, so the screen has content before the
      // server answers.
      onPacket(landing);
    }

    // The land id comes from the passed packet, or else from the world's current location. The
    // reply reaches onPacket because the screen registered before this send.
    AppState.connection.send(new LandRequest(landing != null ? landing.loc : AppState.connection.getSession().getLogic().getWorld().currentLocation.getId()));

    content.K1(new BackButton());
  }

  @Override
  public void onDispose() {
    // Without this, later LandPackets would still be delivered to the disposed screen.
    EventBusLogger.unregister2(this);
  }

  @Override
  public void onHide() {
    EventBus.getDefault().post(new BackEvent(0));
  }

  @Subscribe
  public void onPacket(LandPacket value) {

    // For state 0 the screen backs out and opens BattleResultScreen with the same packet.
    if (value.state == 0) {
      GameAssets.pages.onBackPressed();
      GameAssets.pages.show(new BattleResultScreen(value));
    }

    content.Q1();

    Table header = new Table();

    // The land name is taken from the world's location for value.loc. The same label object is
    // placed in both header variants below.
    SmallBoldLabel nameLabel = UiIcon.
        smallB(AppState.connection.getSession().getLogic().getWorld().getOrCreateLocation(value.loc).getName(), 3);

    // Row holding the name and an optional countdown. It is placed in the header only for state 4.
    HorizontalGroup regDateLabel = new HorizontalGroup();
    regDateLabel.g2(false);
    regDateLabel.K1(nameLabel);
    regDateLabel.x2(ScaleUtils.toPixelsInt(4));
    // Clamped at zero, so a nextTime already behind now shows 0 instead of a negative countdown.
    // Without a nextTime there is no countdown.
    if (value.time != null)
      regDateLabel.K1(new ShortCountdownLabel(Math.max(0, value.time - DateUtils.now()),
          Colors.ACCENT, 3));

    // state is a nullable Integer, so it is checked for null before the comparison. Every other
    // state, including null, gets the income table instead.
    if (value.state != null && value.state == 4) {

      header.o2(regDateLabel).d().x(ScaleUtils.toPixelsInt(4)).K();

    } else {

      Table table = new Table();

      Table label2 = new Table();

      // Session's info for this land. Its awardHero and awardClan fill the personal income and
      // treasury rows.
      LocationName ln = AppState.connection.getSession().locationInfo().get(value.loc);

      label2.o2(UiIcon.bold("Доход:", labelColor)).J();
      // Personal income is awardHero times the player's level: awardHero 5 at level 12 gives 60. A
      // null awardHero gives 0, which createValueLabel shows as "--".
      label2.o2(createValueLabel(calcPrice(ln.awardHero))).t().K();
      label2.o2(UiIcon.bold("В казну:", labelColor)).J();
      label2.o2(createValueLabel(ln.awardClan)).t().K();
      label2.c0();

      // The income table's measured width is reused for the column on the other side, whether that
      // holds the clan row or an empty cell. The two flanking columns then match, and the name
      // sits between them.
      float width = label2.G0();

      table.o2(label2).T(width);
      table.o2(nameLabel).i().d();
      if (value.hasClanAndName()) {
        table.o2(new ClanLabelRow(value.clan, value.name, true))
            .r(ScaleUtils.toPixelsInt(32)).T(width).J();
      } else {
        table.n2().T(width);
      }

      header.o2(table).d().p().K();

      if (isIdle(value) && value.time != null) {
        int dayIndex = DateUtils.relativeDay(value.time);
        String day = DateUtils.relativeDayLabel(dayIndex);
      }
    }

    // Header, divider, state section, divider, stake row and bottom line are added in this order
    // on every rebuild.
    addCell(header).p().r(ScaleUtils.toPixelsInt(50)).K();
    addCell(new ColorDot(Colors.LABEL)).p().K();

    // Filled only when the player has a stake, but always added so the layout below keeps its
    // place.
    Table myStake = new Table();

    if (value.state != null) {
      // State 1 is drawn only with a qualification list. State 1 with a null list adds nothing
      // here.
      if (value.state == 1 && value.qualification != null) {
        addCell(UiIcon.bold("Регистрация на отбор", labelColor)).K();
        addEmptyCell().o().K();
        addFighters(value.qualification);
        addEmptyCell().o().K();

        // The same clamped countdown as in the header, placed below the fighter list.
        if (value.time != null) {
          ShortCountdownLabel leftLabel = new ShortCountdownLabel(Math.max(0,
              value.time - DateUtils.now()), Colors.ACCENT, 3);
          addCell(leftLabel).K();
        }
      }
      else if (value.state == 2) {
        addCell(UiIcon.bold("Отбор", labelColor)).K();
      }
      else if (value.state == 3) {
        addCell(UiIcon.bold("Ожидание захвата", labelColor)).K();
        addEmptyCell().o().K();
        // Defender (clan, name) on the left against attacker (attackId, attackName) on the right,
        // each 140 px wide.
        addCell(row(new ClanLabelRow(value.clan, value.name, ScaleUtils.toPixelsInt(140)),
            UiIcon.bold("vs"),
            new ClanLabelRow(value.attackId,
                value.attackName, ScaleUtils.toPixelsInt(140)))).p().K();
        addEmptyCell().o().K();

        if (value.time != null) {
          // Shows a clock time from DateUtils.formatTime rather than a countdown.
          addCell(UiIcon.bold("Регистрация с " +
              DateUtils.formatTime(value.time), labelColor)).K();
        }
      } else if (value.state == 4) {

        // The attack heading needs an attackId, but the attacker list is drawn either way.
        if (value.attackId != null) {
          addCell(row(UiIcon.bold("Атака:", labelColor), new ClanLabelRow(value.attackId, value.attackName,
              ScaleUtils.toPixelsInt(140)))).H(ScaleUtils.toPixelsInt(2)).K();
        }

        addEmptyCell().o().K();

        addFighters(value.attack);

        addEmptyCell().o().K();

        addCell(new ColorDot(Colors.LABEL)).p().K();

        addCell(row(UiIcon.bold("Защита:", labelColor), new ClanLabelRow(value.clan,
            value.name, ScaleUtils.toPixelsInt(140)))).H(ScaleUtils.toPixelsInt(2)).K();

        addEmptyCell().o().K();

        addFighters(value.defend);

        addEmptyCell().o().K();
      }
      else if (value.state == 5) {
        addCell(UiIcon.bold("Захват", labelColor)).K();
      }
    }


    // A share of 2 gives the exit button, which sends action 2. Any other non-zero share gives the
    // registration button, which sends action 1.
    if (hasStake(value)) {
      myStake.o2(createActionButton(value.share == 2))
          .P(ScaleUtils.toPixelsInt(170), ScaleUtils.toPixelsInt(32));
    }

    addCell(new ColorDot(Colors.LABEL)).p().K();
    addCell(myStake).p().r(ScaleUtils.toPixelsInt(50)).K();
    addCell(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-ScaleUtils.toPixelsInt(8)).K();
  }

  /**
   * A null or zero share means no stake.
   */
  private boolean hasStake(LandPacket value) {
    return value.share != null && value.share != 0;
  }

  private boolean isWaitingForCapture(LandPacket value) {
    return value.state != null && value.state == 3;
  }

  /**
   * True only with no stake and a state other than 3. It guards only the day lookup in the header.
   */
  private boolean isIdle(LandPacket value) {
    return !hasStake(value) && !isWaitingForCapture(value);
  }

  /**
   * Positive amounts become a PriceLabel built from bold main text and mini small text. Null, zero
   * or negative amounts show "--".
   */
  private Actor createValueLabel(Integer value) {
    if (value != null && value > 0) {
      return new PriceLabel(0, value, labelColor, false) {
        @Override
        public Label createMainLabel(String text, Color color) {
          return UiIcon.bold(text, color);
        }

        @Override
        public Label createSmallLabel(String text, Color color) {
          return UiIcon.mini(text, color);
        }
      };
    } else {
      return UiIcon.bold("--", labelColor);
    }
  }

  private int calcPrice(Integer awardHero) {
    if (awardHero == null) return 0;
    return awardHero * AppState.connection.getSession().getLogic().getLevel();
  }

  /**
   * registered true sends action 2 and false sends action 1. Either way, LandListScreen is then
   * closed.
   */
  private ItemButton createActionButton(boolean registered) {
    ItemButton ok = new ItemButton(1);
    ok.o2(new RubikLabel(registered ? "Выход" : "Регистрация"))
        .x(ScaleUtils.toPixelsInt(8))
        .H(ScaleUtils.toPixelsInt(2)).B(ScaleUtils.toPixelsInt(2));
    ok.g0(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        SoundEffect.BUTTON.play(0.2f);
        // The action code depends only on the registered flag that was fixed when the button was
        // built.
        AppState.connection.send(new LandActionPacket(registered ? 2 : 1));
        GameAssets.pages.goBackIfClass(LandListScreen.class);
        event.b();
      }
    });
    return ok;
  }

  /**
   * One PlayerCard per fighter, numbered from 0 in list order, inside a ScrollPane so a long list
   * stays in one cell. An empty list shows the "no fighters" caption instead. The row is closed on
   * whichever cell was added.
   */
  private void addFighters(List<CharacterSummary> list) {

    Cell cell;

    Table fighterTable = new Table();
    if (!list.isEmpty()) {
      int index = 0;
      for (CharacterSummary fighter : list) {
        fighterTable.o2(new PlayerCard(index, fighter.characterId, fighter.name,
            fighter.race, 0, false, fighter.level)).p()
            .D(ScaleUtils.toPixelsInt(44))
            .F(ScaleUtils.toPixelsInt(44))
            .B(ScaleUtils.toPixelsInt(2))
            .K();
        index++;
      }
      ScrollPane scrollPane = new ScrollPane(fighterTable);
      cell = addCell(scrollPane).o();
    } else {
      cell = addCell(UiIcon.bold("нет бойцов", labelColor)).d();
    }

    cell.K();
  }

  /**
   * Puts the actors left to right with 8 px spacing and centre alignment. It differs from
   * BattleResultScreen's copy only by the alignment.
   */
  private Actor row(Actor... actors) {
    HorizontalGroup row = new HorizontalGroup();
    row.g2(false);
    row.x2(ScaleUtils.toPixelsInt(8));
    for (Actor actor : actors) {
      row.K1(actor);
    }
    row.n2(Align.center);
    return row;
  }
}
