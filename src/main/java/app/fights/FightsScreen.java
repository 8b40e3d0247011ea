/*
 * Builds the fights menu as one column of cells: a title, the survival entry, two duel buttons and
 * two buttons that open the fight lists, then a filler and a bottom line. The two private button
 * overloads differ only in their second argument. A packet argument gives a duel button that sends
 * that packet and shows a waiting page. A boolean argument gives a list button that opens
 * FightRoomScreen in that mode. survivalButton is kept in a field so that onDispose can release it
 * with the panel.
 */
package app.fights;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.game.SoundEffect;
import app.screens.SurvivalScreen;
import app.screens.WaitingScreen;
import app.ui2.BackButton;
import app.ui3.ItemButton;
import app.ui3.RubikLabel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.PrivateDuelStart;
import top.qualemex.goland.logic.packets.PublicDuelStart;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import ui.BasePanel;

/**
 * The fights page of the bottom bar's fights button: the survival tournament, a public or private
 * duel (then the wait for an opponent), the fights open for joining and the running fights to
 * watch.
 */
public class FightsScreen extends BasePanel {
    SurvivalScreen survivalButton;

    public FightsScreen() {
        super(3);
        content.K1(new BackButton());

        addCell(UiIcon.bold("Бои", 3).center()).p().H(toPixelsInt(8)).K();
        // The survival entry is stored in the field as its cell is added, so onDispose disposes
        // this same instance.
        addCell(survivalButton = new SurvivalScreen()).x(toPixelsInt(8)).K();
        // Each duel button holds one packet object, built here once, and sends that same object on
        // every click.
        addCell(button("Дуэль", new PublicDuelStart())).x(toPixelsInt(8)).K();
        addCell(button("Приватная дуэль", new PrivateDuelStart())).x(toPixelsInt(8)).K();
        // A boolean argument picks the list overload: true opens FightRoomScreen(true), the fights
        // still gathering fighters; false on the next line opens the running ones.
        addCell(button("Заявки на бой", true)).x(toPixelsInt(8)).K();
        addCell(button("Текущие бои", false)).x(toPixelsInt(8)).K();
        addEmptyCell().q().K();
        addCell(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-toPixelsInt(8)).K();
    }

    /**
     * A duel needs the training done; the request is sent and the wait for an opponent shown.
     */
    private ItemButton button(String text, final BasePacket duelStart) {
        ItemButton button = new ItemButton(1, new RubikLabel(text));
        button.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundEffect.BUTTON.play(0.2f);
                // When the training check fails, only the click sound plays: nothing is sent and
                // the page does not change.
                if (GameFlow.checkTrainingDone()) {
                    // The request is handed to the connection before the waiting page is shown.
                    AppState.connection.send(duelStart);
                    GameAssets.pages.show(new WaitingScreen());
                }
                event.b();
            }
        });
        return button;
    }

    /**
     * Opens the list of fights: those gathering fighters (start) or those running.
     */
    private ItemButton button(String text, final boolean start) {
        ItemButton button = new ItemButton(1, new RubikLabel(text));
        button.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundEffect.BUTTON.play(0.2f);
                // A new FightRoomScreen is built on every click, so each open starts from a fresh
                // page.
                GameAssets.pages.show(new FightRoomScreen(start));
                event.b();
            }
        });
        return button;
    }

    @Override
    public void onDispose() {
        survivalButton.dispose();
    }
}
