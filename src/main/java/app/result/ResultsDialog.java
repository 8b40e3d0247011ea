package app.result;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.Iterator;
import java.util.List;

import app.event.OverlayStateEvent;
import events.PanelVisibilityEvent;
import app.game.SoundEffect;
import app.prompt.ConfirmButton;
import app.prompt.Flag;
import app.screens2.ScaleUtils;
import ui.BasePanel;
import ui.Colors;

import org.greenrobot.eventbus.EventBus;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.FightResultOk;
import top.qualemex.goland.logic.packets.FightResultPacket;
import top.qualemex.goland.logic.packets.PlayerProfile;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/** Post-fight results screen shown when the match ends. */
public class ResultsDialog extends BasePanel {
    /** Width of the section headers and player rows. */
    public static final int CARD_WIDTH = ScaleUtils.toPixelsInt(260.0F);
    Label.LabelStyle bodyStyle = FontStyle.RUBIK14.style(Colors.SECONDARY);
    /** Scrollable column of reward cards, placed at the top right in {@link #H1()}. */
    Container rewardsContainer;
    /** Close button, placed at the top right in {@link #H1()}. */
    ConfirmButton confirmCloseButton;
    Label.LabelStyle headerStyle = FontStyle.SMALL_BOLD.style(Colors.ACTIVE);
    /** True when the current player is in the winning team. */
    boolean victory;
    /** Header view built from the fight result. */
    ResultView resultView;

    /**
     * The sound follows victory, as the layout does.
     */
    public ResultsDialog(FightResultPacket summary) {
        playResultSound(isVictory(summary));
        // A loss leads to the defeat layout, DEFEAT icon and postCharacterInfo(true).
        this.victory = isVictory(summary);

        this.resultView = new ResultView(summary, this.victory);
        K1(this.resultView);
        // This call is made before the scroll pane is added on defeat, and after it on victory.
        if (!this.victory) {
            addEmptyCell().o().K();
        }

        ScrollPane mainPanel = new ScrollPane(buildContent(summary));
        addCell(mainPanel).o().K();
        if (this.victory) {
            addEmptyCell().o().K();
        }
        Image bottomLine = GameAssets.createAtlasImage("bottomLine4.2x");
        addCell(bottomLine).p().H(-ScaleUtils.toPixelsInt(8.0F)).K();

        if (!this.victory) {
            mainPanel.k2();
            mainPanel.Q2(1.0F);
            mainPanel.X2();
        }

        // The rewards container and close button are positioned only in H1(), not by the cell
        // layout above.
        this.rewardsContainer = createRewardsPanel(summary);
        K1(this.rewardsContainer);
        this.confirmCloseButton = createCloseButton();
        K1(this.confirmCloseButton);
    }

    /** Build the scrollable content: result icon, winners, reward slot, losers. */
    private Table buildContent(FightResultPacket result) {
        List<PlayerProfile> winners = getWinnerList(result);
        List<PlayerProfile> losers = getLoserList(result);
        // The same empty actor goes to the ActorFrame and into the cell between the winners and
        // the losers.
        Actor rewardSlot = new Actor();

        Table table = new ActorFrame(0, 4, rewardSlot);

        // On victory the result icon is the first row. On defeat it is added after the losers
        // instead.
        if (this.victory) {
            Image resultIcon = createResultIcon(result);
            table.o2(resultIcon)
                    .H(ScaleUtils.toPixelsInt(0.0F))
                    .r(ScaleUtils.toPixelsInt(100.0F))
                    .B(ScaleUtils.toPixelsInt(0.0F))
                    .K();
        } else {
            table.n2().r(ScaleUtils.toPixelsInt(8.0F)).K();
        }

        Actor winnersHeader = createSectionHeader("Победители");
        table.o2(winnersHeader)
                .r(ScaleUtils.toPixelsInt(24.0F))
                .fillX()
                .T(CARD_WIDTH)
                .B(-ScaleUtils.toPixelsInt(4.0F))
                .K();

        for (PlayerProfile profile : winners) {
            PlayerRow row = new PlayerRow(profile.name, profile.race, profile.imageId, profile.profitHits, profile.experience);
            table.o2(row)
                    .P(CARD_WIDTH, ScaleUtils.toPixelsInt(34.0F))
                    .j().K();
        }

        table.n2().r(ScaleUtils.toPixelsInt(16.0F)).K();

        table.o2(rewardSlot).k().K();

        Actor losersHeader = createSectionHeader("Побежденные");
        table.o2(losersHeader)
                .r(ScaleUtils.toPixelsInt(24.0F))
                .T(CARD_WIDTH)
                .B(-ScaleUtils.toPixelsInt(4.0F))
                .K();
        for (PlayerProfile profile : losers) {
            PlayerRow row = new PlayerRow(profile.name, profile.race, profile.imageId, profile.profitHits, profile.experience);
            table.o2(row)
                    .P(CARD_WIDTH, ScaleUtils.toPixelsInt(34.0F))
                    .j().K();
        }

        (this.victory ? table.n2()
                .r(ScaleUtils.toPixelsInt(8.0F))
                : table.o2(createResultIcon(result))
                .H(ScaleUtils.toPixelsInt(8.0F))
                .r(ScaleUtils.toPixelsInt(100.0F)))
                .K();
        return table;
    }

    /** True when the current player appears in the given list. */
    private boolean containsPlayer(List<PlayerProfile> profiles) {
        // The current player is matched by player id only.
        for (PlayerProfile profile : profiles)
            if (profile.userId == AppState.connection.getSession().getLogic().getUserId()) return true;

        return false;
    }

    /** Play the coin sound on a victory, the upgrade sound otherwise. */
    private void playResultSound(boolean won) {
        // Coin plays at volume 0.2, and upgrade plays at 0.1.
        SoundEffect sound = won ?
                SoundEffect.COIN : SoundEffect.UPGRADE;

        float volume = (won ? 0.2F : 0.1F);
        sound.play(volume);
    }

    private List<PlayerProfile> getLoserList(FightResultPacket result) {
        // getLoserList and getWinnerList always return opposite teams for the same result.
        return result.isFirstWinner ?
                result.right :
                result.left;
    }

    private Image createResultIcon(FightResultPacket result) {
        int race = AppState.connection.getSession().getLogic().getHero().race;
        UiIcon icon;

        if (this.victory) {
            // Race 1 gets VICTORY_1, and every other race gets VICTORY_2.
            icon = (race == 1) ? UiIcon.VICTORY_1 : UiIcon.VICTORY_2;
        } else {
            icon = UiIcon.DEFEAT;
        }
        return icon.createImage();
    }


    private List<PlayerProfile> getWinnerList(FightResultPacket result) {
        return result.isFirstWinner ? result.left : result.right;
    }

    /**
     * True when the current player is one of the winning team's members.
     */
    private boolean isVictory(FightResultPacket result) {
        return containsPlayer(getWinnerList(result));
    }


    /**
     * Build the close button; clicking it closes the current panel and plays
     * the button sound.
     */
    private ConfirmButton createCloseButton() {
        ConfirmButton okButton = new ConfirmButton();
        okButton.g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                GameAssets.pages.onBackPressed();
                SoundEffect.BUTTON.play(0.1F);
            }
        });
        return okButton;
    }


    private Container createRewardsPanel(FightResultPacket result) {
        ScrollPane scrollPane = new ScrollPane(createRewardsTable(result));

        Container<ScrollPane> container = new Container<>(scrollPane);
        container.x1(ScaleUtils.toPixelsInt(166.0F), ScaleUtils.toPixelsInt(168.0F));
        container.n2(Align.bottom);
        scrollPane.k2();
        scrollPane.Q2(1.0F);
        scrollPane.X2();
        return container;
    }

    /**
     * Build the column of rewards handed to the player in this match. Ids
     * without a known thing type are skipped.
     */
    private Table createRewardsTable(FightResultPacket result) {
        Table table = new Table();

        // Each reward id must be an Integer. Ids without a known thing type are skipped, and an
        // empty list gives an empty column.
        Iterator ids = result.trophiesId.iterator();
        while (ids.hasNext()) {
            int itemId = ((Integer) ids.next()).intValue();
            ThingTypePacket item = AppState.connection.getSession().getThingType(itemId);
            if (item != null) {
                ProductCard card = new ProductCard(item);
                table.o2(card).H(ScaleUtils.toPixelsInt(2.0F)).K();
            }
        }

        return table;
    }

    /**
     * Section header: the title, a spacer, then the damage and experience
     * column labels.
     */
    private Actor createSectionHeader(String title) {
        Container container1 = new Container(UiIcon.small("Урон"));
        container1.o2(UiIcon.PARAM_BACK9.createNinePatchDrawable(1));
        container1.x2(0.0F);

        Container container2 = new Container(UiIcon.small("Опыт"));
        container2.o2(UiIcon.PARAM_BACK9.createNinePatchDrawable(1));
        container2.x2(0.0F);

        Table table = new Table();
        table.o2(UiIcon.nice(title, Colors.TITLE, 4))
                .D(-ScaleUtils.toPixelsInt(8.0F))
                .B(ScaleUtils.toPixelsInt(9.0F))
                .H(-ScaleUtils.toPixelsInt(9.0F));

        table.n2().i();
        table.o2(container1)
                .T(ScaleUtils.toPixelsInt(36.0F))
                .D(ScaleUtils.toPixelsInt(12.0F))
                .F(ScaleUtils.toPixelsInt(12.0F))
                .q();

        table.o2(container2).T(ScaleUtils.toPixelsInt(36.0F)).q();
        return table;
    }

    /** Reposition the rewards, the close button and the summary header after any size change. */
    @Override
    protected void H1() {
        this.rewardsContainer.t1(G0() - ScaleUtils.toPixelsInt(27.0F),
                u0() + ScaleUtils.toPixelsInt(70.0F),
                Align.bottomRight);

        this.resultView.x1(G0(),
                this.resultView.J());

        this.resultView.s1(0.0F,
                u0() + ScaleUtils.toPixelsInt(7.0F));

        this.confirmCloseButton.t1(G0() - ScaleUtils.toPixelsInt(48.0F),
                u0() + ScaleUtils.toPixelsInt(30.0F), Align.center);
    }

    /**
     * This clears the arena state's shown flag and posts Flag(false), mirroring the Flag(true)
     * posted in onShow().
     */
    @Override
    public void onDispose() {
        EventBus.getDefault().post(new Flag(false));

        AppState.connection.getSession().getLogic().getArenaState().setShown(false);
    }

    /**
     * This sends FightResultOk, hides the panel, clears the arena state's blocked flag and returns
     * true.
     */
    @Override
    public boolean canLeave() {
        SoundEffect.BUTTON.play(0.2F);
        AppState.connection.send(new FightResultOk());

        EventBus.getDefault().post(new PanelVisibilityEvent(false));
        AppState.connection.getSession().getLogic().getArenaState().setBlocked(false);
        return true;
    }

    /** Post the overlay, flag and panel events and report the outcome to {@link GameFlow}. */
    @Override
    public void onShow() {
        EventBus.getDefault().post(new OverlayStateEvent(true));
        EventBus.getDefault().post(new Flag(true));
        EventBus.getDefault().post(new PanelVisibilityEvent(true));
        GameFlow.postCharacterInfo(!this.victory);
    }
}
