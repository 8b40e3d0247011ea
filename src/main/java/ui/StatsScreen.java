/*
 * Builds the character stats panel from the current game session. It holds a scroll pane with
 * three tables of text rows and stat rows, plus a separate block with the name, race, level and
 * two progress bars. All texts are read once, at construction; the constructor then posts the
 * shown events and asks GameFlow to refresh hero info. H1 places the side block relative to G0()
 * and u0(). onDispose posts the hidden events and a LocationEvent, and onHide posts a
 * NavigateEvent with 0.
 */
package ui;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import ui.BasePanel;
import widgets.TableGroup;

import events.LocationEvent;
import events.NavigateEvent;
import events.PanelVisibilityEvent;
import events.VisibilityEvent;

import app.screens2.ScaleUtils;

import app.ui2.BackButton;

import org.greenrobot.eventbus.EventBus;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.GameSession;
import top.qualemex.goland.logic.packets.CharacterInfo;
import top.qualemex.goland.resources.UiIcon;

public class StatsScreen extends BasePanel {
    /**
     * Both sizes are converted to pixels once, when the class loads. PANEL_HEIGHT is also passed
     * to every StatRow as its icon center x.
     */
    static final int PANEL_WIDTH = ScaleUtils.toPixelsInt(194);
    static final int PANEL_HEIGHT = ScaleUtils.toPixelsInt(91);
    Table content = new Table();

    Table statsPanel;

    public StatsScreen() {
        super(3);

        {
            // The scroll pane wraps the content table, so info1, info2 and info3, added later,
            // scroll together.
            ScrollPane scroll = new ScrollPane(content);
            scroll.O2(false, false);
            addCell(scroll).o().K();
        }

        GameSession session = AppState.connection.getSession().getLogic();

        // The stats panel goes through K1 rather than addCell and is placed by hand in H1.
        K1(statsPanel = buildStatsPanel(session));

        CharacterInfo charInfo = session.getHero();

        Table info1 = new Table();
        // The first two rows get a wider value box of 142 scaled pixels; the rows in info2 use
        // LabelRow's default width.
        info1.o2(
                new LabelRow("Опыт",
                        AppState.connection.getSession().getLogic().getExperienceText(),
                        ScaleUtils.toPixelsInt(142))
        ).F(ScaleUtils.toPixelsInt(24));

        info1.o2(
                new LabelRow("Слава",
                        AppState.connection.getSession().getLogic().getReputationText(),
                        ScaleUtils.toPixelsInt(142))
        );

        Table info2 = new Table();
        info2.o2(
                new LabelRow("Выносливость",
                        AppState.connection.getSession().getLogic().getEnduranceText())
        ).B(ScaleUtils.toPixelsInt(5)).K();
        info2.o2(
                new LabelRow("Победы\nигроков",
                        AppState.connection.getSession().getLogic().getHero().winPlayer)
        ).B(ScaleUtils.toPixelsInt(4)).K();
        info2.o2(
                new LabelRow("Победы /\nпоражения",
                        AppState.connection.getSession().getLogic().getHero().winBot)
        ).B(ScaleUtils.toPixelsInt(4)).K();
        info2.o2(
                new LabelRow("Возраст в игре",
                        AppState.connection.getSession().getLogic().getHero().age)
        ).K();

        Table info3 = new Table();

        info3.x2().p();
        // Each StatRow gets either a single total or a base..total range as its text, a charInfo
        // value as its extra number, and an icon.
        info3.o2(new StatRow("жизнь", String.valueOf(session.getTotalAgility()),
                charInfo.hitMaxVal, UiIcon.LIFE, PANEL_HEIGHT)).K();
        info3.o2(new StatRow("урон", session.getBaseMagic() + ".." + session.getTotalMagic(),
                charInfo.lossVal, UiIcon.DAMAGE, PANEL_HEIGHT)).K();
        info3.o2(new StatRow("точность", session.getBaseAccuracy() + ".." + session.getTotalAccuracy(),
                charInfo.attackVal, UiIcon.ACCURACY, PANEL_HEIGHT)).K();
        info3.o2(new StatRow("оглушение", session.getBaseLuck() + ".." + session.getTotalLuck(),
                charInfo.critVal, UiIcon.STUNNING, PANEL_HEIGHT)).K();
        info3.o2(new StatRow("броня", String.valueOf(session.getTotalHitMin()),
                charInfo.absorbentVal, UiIcon.ARMOR, PANEL_HEIGHT)).K();
        info3.o2(new StatRow("уворот", session.getBaseEndurance() + ".." + session.getTotalEndurance(),
                charInfo.protectionVal, UiIcon.DODGE, PANEL_HEIGHT)).K();
        info3.o2(new StatRow("блок", String.valueOf(session.getTotalInitiative()),
                charInfo.blockVal, UiIcon.BLOCK, PANEL_HEIGHT)).K();

        content.o2(info1).f(2).d().K();
        content.o2(info2).H(ScaleUtils.toPixelsInt(16)).D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(8))
                .S().p();
        content.o2(info3).T(PANEL_WIDTH).H(ScaleUtils.toPixelsInt(16)).J().F(ScaleUtils.toPixelsInt(24)).K();


        // SoundToggle and BackButton are added to the inherited content, not to this class's
        // content table of the same name.
        addCell(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-ScaleUtils.toPixelsInt(8)).K();
        super.content.K1(new SoundToggle());
        super.content.K1(new BackButton());


        // Announces the panel as shown. onDispose posts the matching false events.
        EventBus.getDefault().post(new PanelVisibilityEvent(true));
        EventBus.getDefault().post(new VisibilityEvent(true));

        GameFlow.refreshHeroInfo();

    }

    private Table buildStatsPanel(GameSession session) {

        TableGroup group = new TableGroup(0, 6);

        // Race 1 picks RACE1; any other value picks RACE2.
        UiIcon raceIcon = session.getConfig().race == 1 ? UiIcon.RACE1 : UiIcon.RACE2;

        // Only the first line of the player name is shown.
        String playerName = session.getPlayerName().split("\n")[0];


        session.getPlayerName();
        String heroName = session.getHero().raceName;
        Container nameLabel = new Container(UiIcon.smallB(playerName, 2));
        nameLabel.G2(UiIcon.PARAM_TOP_BACK9.createNinePatchDrawable(1));
        Container levelLabel = new Container(UiIcon.smallB(String.valueOf(session.getLevel()), 2));
        levelLabel.G2(UiIcon.PARAM_CIRCLE.getDrawable(1));

        Table iconContainer = new Table();
        iconContainer.o2(raceIcon.createImage(1))
                .O(ScaleUtils.toPixelsInt(16)).x(ScaleUtils.toPixelsInt(7));
        iconContainer.R2(UiIcon.PARAM_CIRCLE.getDrawable(1));

        group.o2(nameLabel).d().H(ScaleUtils.toPixelsInt(16)).B(ScaleUtils.toPixelsInt(4)).K();

        float expMinVal = (float) session.getStats().experience - session.getStats().experienceStart;
        float expMaxVal = session.getStats().experienceMax - session.getStats().experienceStart;
        // Progress is the share of the span from the level start to its maximum. For example,
        // experience 150 with start 100 and max 300 gives 50 / 200 = 0.25, shown as 25%.
        float expCurrentVal = expMinVal / expMaxVal;
        // The int cast truncates, so 0.999 shows as 99%.
        String text = (int) (expCurrentVal * 100) + "%";
        float currentVal = (float) session.getStats().rep - session.getStats().repStart;
        float maxVal = (float) session.getStats().repMax - session.getStats().repStart;

        currentVal = currentVal / maxVal;
        // An unbounded upper limit shows the bar as full
        if ((float) session.getStats().repMax == Integer.MAX_VALUE)
            currentVal = 1;
        String text2 = (int) (currentVal * 100) + "%";
        // The group receives the fame bar, the race icon, the level circle and then the experience
        // bar, with n2 calls between them.
        group.o2(new ProgressIndicator(currentVal, text2)).p().r(ScaleUtils.toPixelsInt(14)).K();
        group.n2().o().K();
        group.o2(iconContainer).O(ScaleUtils.toPixelsInt(30)).d().B(ScaleUtils.toPixelsInt(4)).K();
        group.n2().o().K();
        group.o2(levelLabel).O(ScaleUtils.toPixelsInt(30)).d().B(ScaleUtils.toPixelsInt(4)).K();
        group.o2(new ProgressIndicator(expCurrentVal, text)).p().r(ScaleUtils.toPixelsInt(14)).B(ScaleUtils.toPixelsInt(4)).K();

        group.x1(
                ScaleUtils.toPixelsInt(130),
                ScaleUtils.toPixelsInt(166)
        );

        return group;
    }

    @Override
    protected void H1() {
        // The block's bottom-right corner goes 32 scaled pixels left of G0() and 71 scaled pixels
        // above u0().
        statsPanel.t1(
                G0() - ScaleUtils.toPixelsInt(32),
                u0() + ScaleUtils.toPixelsInt(71),
                Align.bottomRight
        );
    }

    @Override
    public void onDispose() {
        // While a tournament request is active the panel-hidden event is skipped, but
        // VisibilityEvent(false) and LocationEvent are still posted.
        if (!AppState.connection.getSession().getLogic().getTournamentRequest().isActive()) {
            EventBus.getDefault().post(new PanelVisibilityEvent(false));
        }
        EventBus.getDefault().post(new VisibilityEvent(false));

        EventBus.getDefault().post(new LocationEvent());
    }

    @Override
    public void onHide() {
        // Hiding posts only the navigation event and leaves the visibility events to onDispose.
        EventBus.getDefault().post(new NavigateEvent(0));
    }

}
