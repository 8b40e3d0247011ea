/*
 * Lets the player step through four races with two PlayButton arrows and start a new character
 * with the chosen one. selectedIndex is the state the arrow listeners, selectRace and the start
 * listener all share. selectRace passes the race name to the label and posts a hero preview. The
 * start listener sends StartNew with that race's characterId. When an InitConfPacket arrives on
 * the event bus, onPacket sets characterSelected, and canLeave() reports that flag. A
 * link-coloured button reopens the start screen through GameFlow instead.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.BasePanel;
import ui.Colors;

import app.screens2.ScaleUtils;
import app.ui3.CompassIcon;
import app.chat.ui.IconButton;

import events.PanelVisibilityEvent;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.InitConfPacket;
import top.qualemex.goland.logic.packets.StartNew;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class CharacterSelectScreen extends BasePanel {

    /**
     * Always four entries; AppState.startRace only decides their order.
     */
    Race[] raceOptions;
    /**
     * Index into raceOptions, kept within 0..3 by the clamping in the arrow listeners.
     */
    int selectedIndex = 0;
    Label nameLabel;
    /**
     * Stays false until an InitConfPacket is received, so canLeave() refuses until then.
     */
    boolean characterSelected;

    /**
     * The index must lie within raceOptions or the array access throws; the label and the preview
     * both come from the same entry.
     */
    private void selectRace(int index){
        selectedIndex = index;
        nameLabel.V1(raceOptions[index].name);
        GameFlow.postHeroPreview(raceOptions[selectedIndex].heroType.getId(), "Вы");
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
    }

    @Override
    public boolean canLeave() {
        return characterSelected;
    }

    /**
     * Marks the player as created, makes canLeave() return true and clears pages.
     */
    @Subscribe
    public void onPacket(InitConfPacket packet) {
        AppState.connection.getSession().getLogic().setCreated(true);
        characterSelected = true;
        GameAssets.pages.backToScreen("LOCATION");
    }

    public CharacterSelectScreen() {
        super(4);

        // startRace 1 puts RACE1 first; any other value puts RACE3 first. Entry 0 is selected
        // at construction, so this choice sets the default race.
        if (AppState.startRace == 1){
            raceOptions = new Race[]{Race.RACE1, Race.RACE2, Race.RACE3, Race.RACE4};
        } else {
            raceOptions = new Race[]{Race.RACE3, Race.RACE4, Race.RACE1, Race.RACE2};
        }

        Button playButtonLeft = new PlayButton(true);
        Button playButtonRight = new PlayButton();


        playButtonRight.g0(new ClickListener(){
            @Override
            public void l(InputEvent event, float x, float y) {
                // The pre-increment writes the field before clamping: at index 3 it becomes 4,
                // min(3, 4) gives 3, and selectRace stores 3 back, so the field never stays out of
                // range.
                selectRace(Math.min(raceOptions.length - 1, ++selectedIndex));
            }
        });
        playButtonLeft.g0(new ClickListener(){
            @Override
            public void l(InputEvent event, float x, float y) {
                // Same pattern at the low end: index 0 becomes -1, max(0, -1) gives 0, which
                // selectRace writes back.
                selectRace(Math.max(0, --selectedIndex));
            }
        });

        // nameLabel is assigned inside this argument and must exist before selectRace(0) below
        // dereferences it.
        Container nameContainer = new Container(nameLabel = UiIcon.main(null));
        nameContainer.o2(UiIcon.INPUT_BACK.createNinePatchDrawable(1));
        nameContainer.x2(0);


        MenuTextButton startButton = new MenuTextButton("Старт");
        startButton.K1(new CompassIcon());
        startButton.g0(new ClickListener(){
            @Override
            public void l(InputEvent event, float x, float y) {
                // Sends characterId, while the preview in selectRace uses heroType's id; both come
                // from the currently selected race.
                AppState.connection.send(new StartNew(raceOptions[selectedIndex].characterId));
            }
        });

        addEmptyCell().f(3).h().K();
        addCell(UiIcon.bold("Выберите персонаж")).f(3).K();
        addEmptyCell().f(3).h().K();

        Cell playLeftCell= addCell(playButtonLeft).D(ScaleUtils.toPixelsInt(32));
        playLeftCell.F(ScaleUtils.toPixelsInt(24));

        addCell(nameContainer).P(ScaleUtils.toPixelsInt(160), ScaleUtils.toPixelsInt(33));

        Cell playRightCell = addCell(playButtonRight).F(ScaleUtils.toPixelsInt(32));
        playRightCell.D(ScaleUtils.toPixelsInt(24));

        q2();

        addEmptyCell().f(3).h().K();
        addCell(startButton).f(3).K();
        addEmptyCell().f(3).h().K();

        // Alternative path for players who already have a character, leading back to the start
        // screen.
        IconButton haveOneHero = new IconButton(UiIcon.bold("Уже есть персонаж", Colors.LINK), Colors.LINK);

        haveOneHero.g0(new ClickListener(){
            @Override
            public void l(InputEvent event, float x, float y) {
                GameFlow.openStartScreen();
            }
        });

        addCell(haveOneHero).f(3).K();
        addEmptyCell().f(3).h().K();

        // This event is posted before the screen registers itself on the bus.
        EventBus.getDefault().post(new PanelVisibilityEvent(true));
        // Applies the default race chosen by startRace and posts the first hero preview.
        selectRace(0);

        // Registered last. onDispose() unregisters it.
        EventBusLogger.register2(this);
    }
}
