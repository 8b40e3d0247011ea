/*
 * Tournament details page built from the tournament held in the session's tournament request. It
 * shows a header with the name and entry fee, a box with the level range and a countdown to the
 * start, a scrollable grid of fighter cards and a join or leave button. The screen registers on
 * the event bus in onShow and unregisters in onDispose. TournamentRegister and TournamentState
 * packets store the received tournament in the session and then rebuild the content. A help icon
 * opens an info dialog describing the survival format and how the prize fund is split.
 */
package tournament;

import static app.screens2.ScaleUtils.toPixelsInt;

import ui.BasePanel;
import ui.Colors;
import widgets.TableGroup;

import app.ui2.BackButton;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.ui3.ItemButton;
import app.ui3.Rubik12Label;
import app.ui3.RubikLabel;
import app.ui3.SmallBoldLabel;

import app.dialog.QuestDialog;

import events.PanelVisibilityEvent;
import events.ScreenShownEvent;
import events.TimeLeftEvent;

import app.game.SoundEffect;

import app.screens2.BaseScreen;
import app.screens2.WrappingLabel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.chat.ui.PlayerCard;

import app.fights.FightsScreen;

import app.item.ui.CountdownLabel;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.PlayerInfo;
import top.qualemex.goland.logic.packets.Tournament;
import top.qualemex.goland.logic.packets.TournamentRegister;
import top.qualemex.goland.logic.packets.TournamentState;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.PriceLabel;

public class TournamentScreen extends BasePanel {

    Table fighterGrid;
    Image helpIcon;

    public TournamentScreen() {
        super(4);

        buildTournamentInfo();


        // The icon is positioned in H1 against the panel's top-left corner.
        K1(helpIcon = UiIcon.HELP.createImage());
        helpIcon.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundEffect.BUTTON.play(0.2f);
                QuestDialog.showInfo(-1, "<b>Выживание</b> - в этом виде турнира каждый воин сражается сам за себя. " +
                        "Победителем объявляется <b>последний оставшийся на ногах.</b> " +
                        "Призовой фонд, собранный из взносов участников турнира, делится между победителем (50%) и первым и вторым местами по урону (25%)");
                event.b();
            }
        });
    }



    private void buildTournamentInfo() {
        // Reads the tournament afresh on each call; when it is null nothing is built and any
        // earlier content stays as it was.
        Tournament tournament = AppState.connection.getSession().getLogic().getTournamentRequest().getTournament();

        if (tournament != null) {
            HorizontalGroup hg = new HorizontalGroup();
            hg.g2(false);
            hg.x2(toPixelsInt(4.0F));
            hg.K1(new SmallBoldLabel(tournament.name, Colors.LABEL, 2));
            hg.K1(UiIcon.main("- взнос:", Colors.LABEL, 1));
            hg.K1(new PriceLabel(0, tournament.moneyGame, Colors.PRICE, false));

            // E.g. levelStart 10 and levelStop 20 gives "Игроки 10 - 20 уровней.".
            WrappingLabel description = new Rubik12Label("Игроки " + tournament.levelStart + " - " + tournament.levelStop + " уровней.");
            description.X1(true);
            Table topDialogContainer = new Table();
            Container<?> topDialogContainer2 = new Container(topDialogContainer);
            topDialogContainer2.o2(UiIcon.INPUT_CHAT_9.createNinePatchDrawable(1));
            topDialogContainer2.x2(0.0F).B2(toPixelsInt(8.0F)).C2(toPixelsInt(8.0F));
            topDialogContainer2.r2();
            topDialogContainer.o2(description).p().f(3).K();
            topDialogContainer.o2(new Rubik12Label("Старт через: "));
            topDialogContainer.n2().p();
            // Starts from timeStart minus DateUtils.now(), e.g. 600 when the start is 600 units
            // away; when it runs out, the pages stack goes back one screen.
            topDialogContainer.o2(new CountdownLabel(tournament.timeStart - DateUtils.now()) {
                @Override
                protected void onExpired() {
                    GameAssets.pages.onBackPressed();
                }
            }.withColor(Colors.TEXT)).K();

            content.Q1();
            content.o2(hg).H(toPixelsInt(8.0F)).K();
            content.o2(topDialogContainer2).p().x(toPixelsInt(16.0F)).D(toPixelsInt(44.0F)).F(toPixelsInt(44.0F)).K();
            content.n2().K();

            // A new grid is created on each call, and fillFighters fills this one through the
            // field.
            fighterGrid = new TableGroup(3, 2);
            ScrollPane scrollPane = new ScrollPane(fighterGrid);
            addCell(scrollPane).o().K();

            // Must run after fighterGrid is assigned, because fillFighters writes into that field.
            fillFighters();

            buildRegisterButton();

            // bottom line
            content.o2(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-toPixelsInt(8.0F)).K();
            content.K1(new BackButton());
        }
    }


    private void buildRegisterButton() {
        // registered is captured when the button is built, so a click always asks for the opposite
        // of the state at build time; each TournamentRegister reply rebuilds the screen with a
        // fresh button.
        final boolean registered = AppState.connection.getSession().getLogic().getTournamentRequest().getTournament().isRegistered;
        final int tournamentId = AppState.connection.getSession().getLogic().getTournamentRequest().getTournament().tournamentId;
        ItemButton registerButton = new ItemButton(1);
        RubikLabel label = new RubikLabel(registered ? "Выйти из турнира" : "Зарегистрироваться");
        registerButton.o2(label).x(toPixelsInt(16.0F));
        registerButton.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundEffect.BUTTON.play(0.2f);
                // !registered asks to join when not registered and to leave when registered; the
                // third argument is always false here.
                AppState.connection.send(new TournamentRegister(tournamentId, !registered, false));
                event.b();
            }
        });
        addCell(registerButton).x(toPixelsInt(8.0F)).K();
    }


    /**
     * index is the card's position in playersLeft, counted from 0.
     */
    private Actor createFighterActor(int index, PlayerInfo player) {
        return new PlayerCard(index, player.userId, player.name, player.race, player.characterId, true, player.level);
    }

    private void fillFighters() {
        // Returns without touching the grid when no tournament is set.
        if (AppState.connection.getSession().getLogic().getTournamentRequest().getTournament() == null) {
            return;
        }
        fighterGrid.Q1();
        // An empty playersLeft shows one "нет бойцов" label in place of cards.
        if (AppState.connection.getSession().getLogic().getTournamentRequest().getTournament().playersLeft.isEmpty()) {
            fighterGrid.o2(UiIcon.main("нет бойцов", Colors.LABEL));
        } else {
            // pos counts from 0 in list order, e.g. the third player gets index 2.
            int pos = 0;
            for (PlayerInfo player : AppState.connection.getSession().getLogic().getTournamentRequest().getTournament().playersLeft) {
                fighterGrid.o2(createFighterActor(pos, player)).B(toPixelsInt(4.0F)).p().D(toPixelsInt(44.0F)).F(toPixelsInt(44.0F)).K();
                pos++;
            }
        }
    }

    @Override
    protected void H1() {
        // Pins the icon's top-left corner at x 6 and at u0() minus 8, both in scaled units.
        helpIcon.setPosition(toPixelsInt(6.0F), u0() - toPixelsInt(8.0F), Align.topLeft);
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
    }

    @Override
    public void onShow() {
        // Subscribing starts in onShow, so packets posted before the screen is shown do not reach
        // this instance.
        EventBusLogger.register2(this);
    }

    @Override
    public void onActivate() {
        EventBus.getDefault().post(new ScreenShownEvent(true));
    }


    @Subscribe
    public void onPacket(TournamentRegister tourReg) {
        // The packet's tournament is stored before either branch, so the buildTournamentInfo call
        // at the end reads it.
        AppState.connection.getSession().getLogic().getTournamentRequest().setTournament(tourReg.tournament);
        // On joining, the pages stack returns to LOCATION, the panel visibility and the time left
        // until start are posted, and hero info is refreshed.
        if (tourReg.registered) {
            GameAssets.pages.backToScreen("LOCATION");
            EventBus.getDefault().post(new PanelVisibilityEvent(true));
            EventBus.getDefault().post(new TimeLeftEvent(tourReg.tournament.timeStart - DateUtils.now()));
            GameFlow.refreshHeroInfo();
        } else {
            // put the main menu beneath the current screen
            BaseScreen current = GameAssets.pages.getCurrent();
            // onDispose here unregisters this instance before FightsScreen and then the saved
            // current screen are passed to replaceScreen in that order.
            GameAssets.pages.popEntry(); onDispose();
            GameAssets.pages.replaceScreen(new FightsScreen());
            GameAssets.pages.replaceScreen(current);
        }
        // Runs in both branches; if the packet carried a null tournament, the content is left
        // unchanged.
        buildTournamentInfo();
    }

    @Subscribe
    public void onPacket(TournamentState ts) {
        // Only the first listed tournament is used; an empty list changes nothing.
        if (!ts.items.isEmpty()) {
            Tournament tour = ts.items.get(0);
            AppState.connection.getSession().getLogic().getTournamentRequest().setTournament(tour);
            buildTournamentInfo();
        }
    }

}
