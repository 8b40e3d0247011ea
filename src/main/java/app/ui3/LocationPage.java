/*
 * Builds the location page's scrolling content around fixed tab and button children. One list
 * holds the location's mobs; the other holds the shop entry plus quest and task cards. The
 * constructor adds the fixed children and registers on the bus, while content is built only by
 * rebuild, which an Unlock packet triggers and RefreshEvents repeat while ready is false. Quest
 * and task packets refresh only the quest button. Taps on mobs and cards go through the tournament
 * request's confirm step before they act.
 */
package app.ui3;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.BasePanel;
import app.prompt.ConfirmScreen;
import app.prompt.Flag;
import app.game.SoundEffect;
import app.screens2.Counter;
import app.screens2.ScaleUtils;
import app.events.PanelHideEvent;
import app.events.PauseEvent;
import app.events.QuestMarkersEvent;
import app.events.RefreshEvent;
import app.events.ToggleEvent;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.QuestEntry;
import top.qualemex.goland.logic.QuestStatus;
import top.qualemex.goland.logic.TournamentRequest;
import top.qualemex.goland.logic.packets.HunterBotItemPacket;
import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.logic.packets.QuestState;
import top.qualemex.goland.logic.packets.TaskPacket;
import top.qualemex.goland.logic.packets.Unlock;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.shop.ShopScreen;

/**
 * Location page. It registers with the event bus on construction, and dispose must unregister
 * it, or the bus keeps delivering to a dead panel.
 */
public class LocationPage extends BasePanel {
    /**
     * Fixed children, added once in the constructor and placed by H1 rather than through the
     * content rows.
     */
    GrabButton grabButton;
    QuestButton questButton;
    TabGroup tabGroup;
    SocialTabs socialTabs;
    /**
     * Set false by an Unlock packet; while false, every RefreshEvent rebuilds the lists. A
     * PauseEvent sets it back to true, which stops those rebuilds.
     */
    boolean ready = true;

    public LocationPage() {
        // tabGroup is created first but added after socialTabs, which keeps socialTabs first in
        // child order.
        this.tabGroup = new TabGroup(null, LootCategory.NONE);
        K1(this.socialTabs = new SocialTabs(null));
        K1(this.tabGroup);
        K1(this.grabButton = new GrabButton());
        K1(this.questButton = new QuestButton());
        // Registering last means no handler can run before all four children exist.
        EventBusLogger.register2(this);
    }

    private Actor buildFriendList() {
        Table table = new Table();
        ScrollPane scrollPane = new ScrollPane(table);
        // Stays false when the item list is null or empty, and the method then returns null so the
        // caller adds no empty list.
        boolean hasItems = false;
        scrollPane.O2(false, false);
        scrollPane.M2(false);
        // The entries are read from the current location at build time, so the list changes only
        // on the next rebuild.
        List<HunterBotItemPacket> items = AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getEntries();
        if (items != null) {
            table.n2().r(ScaleUtils.toPixelsInt(4.0f)).K();
            for (final HunterBotItemPacket item : items) {
                hasItems = true;
                // Each row's listener captures its own item, so the confirm screen opens for the
                // entry that was tapped.
                final MobRow mobRow = new MobRow(item, true);
                table.o2(mobRow).B(ScaleUtils.toPixelsInt(4.0f)).K();
                mobRow.g0(new ActorGestureListener() {
                    @Override
                    public void h(InputEvent event, float x, float y, int pointer, int button) {
                        SoundEffect.BUTTON.play(0.1f);
                        // The confirm screen opens only when the tournament request runs the
                        // callback, not directly on tap.
                        AppState.connection.getSession().getLogic().getTournamentRequest().requestWithConfirm(new TournamentRequest.Callback() {
                            @Override
                            public void run() {
                                GameAssets.screens.showScreen(new ConfirmScreen(item), false);
                            }
                        });
                    }
                });
            }
        }
        return !hasItems ? null : scrollPane;
    }

    private Actor buildRoomList() {
        boolean hasItems = false;
        Table table = new Table();
        ScrollPane scrollPane = new ScrollPane(table);
        scrollPane.O2(false, false);
        scrollPane.M2(false);
        table.n2().r(ScaleUtils.toPixelsInt(4.0f)).K();
        // The shop entry appears only when a shop is loaded and its shopId equals the current
        // location's id.
        if (AppState.connection.getSession().getLogic().getShopState().getShop() != null && AppState.connection.getSession().getLogic().getShopState().getShop().shopId == AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getId()) {
            table.o2(buildShopEntry()).B(ScaleUtils.toPixelsInt(8.0f)).K();
            hasItems = true;
        }
        // Flips for every room card, so neighbouring cards alternate style. The shop entry always
        // uses false.
        boolean alternate = true;
        // Entries keep the order entries() gives, and each gets a QuestCard or a TaskCard
        // depending on isQuest().
        for (final QuestEntry playerInfo : (List<QuestEntry>) AppState.connection.getSession().getLogic().getQuests().entries()) {
            Actor questCard = playerInfo.isQuest() ? new QuestCard(playerInfo.getQuest(), alternate) : new TaskCard(playerInfo.getTask(), alternate);
            alternate = !alternate;
            table.o2(questCard).B(ScaleUtils.toPixelsInt(8.0f)).K();
            questCard.g0(new ActorGestureListener() {
                @Override
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    SoundEffect.BUTTON.play(0.1f);
                    AppState.connection.getSession().getLogic().getTournamentRequest().requestWithConfirm(new TournamentRequest.Callback() {
                        @Override
                        public void run() {
                            // isQuest is checked again when the callback runs: quests go to
                            // handleDialogPacket and tasks to answerTask.
                            if (playerInfo.isQuest()) {
                                GameFlow.handleDialogPacket(playerInfo.getQuest());
                            } else {
                                GameFlow.answerTask(playerInfo.getTask());
                            }
                        }
                    });
                }
            });
            hasItems = true;
        }
        return !hasItems ? null : scrollPane;
    }

    private Actor buildShopEntry() {
        // A packet built locally only to give the shop entry a QuestCard look. Its tap opens the
        // shop directly, without a tournament request.
        QuestPacket questPacket = new QuestPacket();
        questPacket.questId = 0;
        questPacket.icoId = 7;
        questPacket.questName = "Магазин";
        questPacket.state = QuestStatus.AVAILABLE;
        QuestCard questCard = new QuestCard(questPacket, false);
        questCard.g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.BUTTON.play(0.2f);
                // Open Shop Screen
                GameAssets.screens.showScreen(new ShopScreen(), false);
            }
        });
        return questCard;
    }

    @Override
    protected void H1() {
        this.tabGroup.n1(u0());
        this.tabGroup.t1(G0(), u0() / 2.0f, Align.center | Align.right);
        this.socialTabs.n1(u0());
        this.socialTabs.t1(0.0f, u0() / 2.0f, Align.center | Align.left);
        // grabButton's vertical offset is 62 units larger than questButton's (134 against 72), and
        // both are 32 units in from G0().
        this.grabButton.t1(G0() - ScaleUtils.toPixelsInt(32.0f), u0() + ScaleUtils.toPixelsInt(134.0f), Align.bottomRight);
        this.questButton.t1(G0() - ScaleUtils.toPixelsInt(32.0f), u0() + ScaleUtils.toPixelsInt(72.0f), Align.bottomRight);
    }

    // Draws the children repeatedly for as long as the counter allows.
    @Override
    protected void U1(Batch batch, float parentAlpha) {
        // The limit is set again before each frame's loop.
        Counter.setLimit(6);
        while (Counter.advance()) {
            // Children that check Counter.count, such as SidePanel, draw only in the pass that
            // matches their mode.
            super.U1(batch, parentAlpha);
        }
    }

    @Override
    public void onDispose() {
        this.socialTabs.dispose();
        EventBusLogger.unregister2(this);
    }

    @Override
    public void onActivate() {
        // grabButton gets true on every activation, whatever the last Flag gave it.
        this.grabButton.A1(true);
        // A ToggleEvent(false) is posted to every bus subscriber before the arena is refreshed.
        EventBus.getDefault().post(new ToggleEvent(false));
        AppState.connection.getSession().getLogic().refreshArena();
    }

    @Subscribe
    public void onMessageEvent(Flag flag) {
        // Both buttons take the inverse of the flag. A PanelHideEvent later sets both back to
        // true.
        this.questButton.A1(!flag.getValue());
        this.grabButton.A1(!flag.getValue());
    }

    @Subscribe
    public void onPacket(QuestState qs) {
        QuestEntry selected = AppState.connection.getSession().getLogic().getQuests().selected();
        // Refreshes only when the packet's quest matches the selected entry; with nothing selected
        // the packet is ignored.
        if (selected != null && selected.getId() == qs.questId) {
            this.questButton.refreshQuest();
        }
    }

    public void rebuild() {
        this.content.Q1();
        addEmptyCell().T(ScaleUtils.toPixelsInt(44.0f));
        if (buildFriendList() != null) {
            addCell(buildFriendList()).D(ScaleUtils.toPixelsInt(2.0f)).F(ScaleUtils.toPixelsInt(2.0f)).o();
        }
        Actor roomList = buildRoomList();
        if (roomList != null) {
            addCell(roomList).F(ScaleUtils.toPixelsInt(2.0f)).d().o();
        }
        addEmptyCell().T(ScaleUtils.toPixelsInt(44.0f)).K();
        // grabButton and questButton are refreshed on every rebuild, even when both lists come
        // back null.
        this.grabButton.refresh();
        this.questButton.refreshQuest();
        // Repositions the fixed children once the content has been rebuilt.
        H1();
    }

    @Subscribe
    public void onMessageEvent(PanelHideEvent phe) {
        this.questButton.A1(true);
        this.grabButton.A1(true);
    }

    @Subscribe
    public void onPacket(TaskPacket task) {
        QuestEntry selected = AppState.connection.getSession().getLogic().getQuests().selected();
        // Follows the same rule as the QuestState handler, but the id comes from
        // task.getQuestId().
        if (selected != null && selected.getId() == task.getQuestId()) {
            this.questButton.refreshQuest();
        }
    }

    @Subscribe
    public void onMessageEvent(PauseEvent rt) {
        this.ready = true;
    }

    @Subscribe
    public void onPacket(Unlock uk) {
        // The rebuild here runs at once, whatever ready was before.
        this.ready = false;
        rebuild();
    }

    @Subscribe
    public void onMessageEvent(RefreshEvent rt) {
        if (!this.ready) {
            rebuild();
        }
    }

    /**
     * The mobs, quest cards, shop card and quest bar show the compass's new markers at once.
     */
    @Subscribe
    public void onMessageEvent(QuestMarkersEvent event) {
        // The call goes straight to the RefreshEvent handler, so nothing is rebuilt while ready is
        // true.
        onMessageEvent(new RefreshEvent());
    }
}
