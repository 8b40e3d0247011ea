/*
 * A bottom navigation bar with five buttons: chat, help, profile, quests and fights. Every click
 * plays the button sound at 0.2, notes whether the current page is already the target, pops the
 * page stack with closeDialogs, and then opens the target only if it was not already shown and the
 * page left on top passes a check. The fights button also shows a blood badge and a tournament
 * countdown, which are driven by FightJoinEnablePacket and TournamentRegister events. The bar
 * registers with EventBusLogger in its constructor, and dispose must be called to unregister it.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.screens2.ScaleUtils;
import app.dialog.QuestDialog;
import app.game.SoundEffect;
import app.ui2.MarkdownScreen;
import ui.StatsScreen;
import app.fights.FightLogScreen;
import app.fights.FightRoomScreen;
import app.fights.FightsScreen;
import app.quests.QuestsScreen;
import tournament.TournamentScreen;
import top.qualemex.goland.chat.ChatRoomScreen;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.BasePacket;
import top.qualemex.goland.logic.packets.ChatStart;
import top.qualemex.goland.logic.packets.FightJoinEnablePacket;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.logic.packets.TournamentRegister;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class BottomBar extends Table implements Disposable {
    /**
     * Kept in a field because both packet handlers change its badge and timer after construction.
     */
    FightsButton fightsButton;

    public BottomBar() {
        x1(ScaleUtils.toPixelsInt(360.0f), ScaleUtils.toPixelsInt(56.0f));
        addNavButton("chatButton.2x", "chatButtonPressed").g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.BUTTON.play(0.2f);
                // This is read before closeDialogs pops anything, so it reflects the page the user
                // tapped from. Tapping chat while already in chat only pops pages and does not
                // reopen the chat.
                boolean isChat = GameAssets.pages.getCurrent() instanceof ChatRoomScreen;
                BottomBar.this.closeDialogs();
                // This is checked after popping. A LocationPage left at the bottom lets the chat
                // open. If a page that cannot exit is still on top, nothing opens unless that page
                // is a QuestDialog.
                if (!isChat && (BottomBar.this.isOnMainScreen() || BottomBar.this.isInBattle())) {
                    // The chat opens only while the session logic reports an active timer;
                    // otherwise the click just closes pages.
                    if (AppState.connection.getSession().getLogic().hasActiveTimer()) {
                        GameAssets.pages.show(new ChatRoomScreen());
                        // ChatStart is posted only when the chat screen was actually opened by
                        // this click.
                        EventBus.getDefault().post(new ChatStart());
                    }
                }
                return true;
            }
        });
        addNavButton("helpButton.2x", "helpButtonPressed").g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.BUTTON.play(0.2f);
                boolean isHelp = GameAssets.pages.getCurrent() instanceof MarkdownScreen;
                BottomBar.this.closeDialogs();
                if (!isHelp && (BottomBar.this.isOnMainScreen() || BottomBar.this.isInBattle())) {
                    GameAssets.pages.show(new MarkdownScreen());
                }
                return true;
            }
        });
        addNavButton("profileButton.2x", "profileButtonPressed").g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.BUTTON.play(0.2f);
                boolean isStats = GameAssets.pages.getCurrent() instanceof StatsScreen;
                BottomBar.this.closeDialogs();
                if (!isStats && (BottomBar.this.isOnMainScreen() || BottomBar.this.isInBattle())) {
                    GameAssets.pages.show(new StatsScreen());
                }
                return true;
            }
        });
        addNavButton("questButton.2x", "questButtonPressed").g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.BUTTON.play(0.2f);
                boolean isQuests = GameAssets.pages.getCurrent() instanceof QuestsScreen;
                BottomBar.this.closeDialogs();
                // Unlike chat, help and profile, quests open only from a LocationPage and never
                // from a QuestDialog.
                if (!isQuests && BottomBar.this.isOnMainScreen()) {
                    QuestsScreen.show();
                }
                return true;
            }
        });
        this.fightsButton = new FightsButton();
        o2(this.fightsButton).P(ScaleUtils.toPixelsInt(72.0f), ScaleUtils.toPixelsInt(56.0f));
        this.fightsButton.g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                SoundEffect.BUTTON.play(0.2f);
                boolean isFightPanel = false;
                // Any of these four fight-related pages counts as already being on the fight
                // panel, so tapping from any of them only pops pages.
                if ((GameAssets.pages.getCurrent() instanceof FightsScreen) || (GameAssets.pages.getCurrent() instanceof TournamentScreen) || (GameAssets.pages.getCurrent() instanceof FightRoomScreen) || (GameAssets.pages.getCurrent() instanceof FightLogScreen)) {
                    isFightPanel = true;
                }
                BottomBar.this.closeDialogs();
                if (!isFightPanel && BottomBar.this.isOnMainScreen()) {
                    // An active tournament request takes priority: the tap calls decline() on it,
                    // and FightsScreen is not opened on that tap.
                    if (AppState.connection.getSession().getLogic().getTournamentRequest().isActive()) {
                        AppState.connection.getSession().getLogic().getTournamentRequest().decline();
                    } else {
                        GameAssets.pages.show(new FightsScreen());
                    }
                }
                return true;
            }
        });
        // Replays the last FIGHT_JOIN_ENABLE packet, if the registry holds one, so the badge
        // reflects state received before this bar existed. A null result leaves the badge unset.
        BasePacket packet = AppState.connection.getPacketRegistry().getPacket(PacketType.FIGHT_JOIN_ENABLE);
        if (packet != null) {
            onPacket((FightJoinEnablePacket) packet);
        }
        // Registration comes last, so no handler can run before fightsButton is assigned.
        EventBusLogger.register2(this);
    }

    private LabeledButton addNavButton(String icon, String pressedIcon) {
        LabeledButton btn = new LabeledButton(icon, pressedIcon);
        o2(btn).P(ScaleUtils.toPixelsInt(72.0f), ScaleUtils.toPixelsInt(56.0f));
        return btn;
    }

    // Pops screens until only the bottom one is left or nothing more can be popped.
    private void closeDialogs() {
        while (GameAssets.pages.getStackSize() > 1 && GameAssets.pages.canExit()) {
            GameAssets.pages.onBackPressed();
        }
    }

    /**
     * Each handler calls this after closeDialogs, so it describes the page left on top after
     * popping.
     */
    public boolean isOnMainScreen() {
        return GameAssets.pages.getCurrent() instanceof LocationPage;
    }

    public boolean isInBattle() {
        return GameAssets.pages.getCurrent() instanceof QuestDialog;
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onPacket(FightJoinEnablePacket finp) {
        // A false flag passes null instead of the BLOOD icon.
        this.fightsButton.setBadge(finp.enabled ? UiIcon.BLOOD : null);
    }

    @Subscribe
    public void onPacket(TournamentRegister stage) {
        if (stage.registered) {
            // Start 1000 and now 400 give a countdown of 600, in whatever unit timeStart and
            // DateUtils.now() share. A start that has already passed gives zero or a negative
            // value, which is passed on unchanged.
            this.fightsButton.showTimer(stage.tournament.timeStart - DateUtils.now());
        } else {
            this.fightsButton.hideTimer();
        }
    }
}
