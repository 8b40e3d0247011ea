/*
 * Shows another player's profile as a popup panel. The constructor sends a CharacterOtherRequest
 * for the given id, adds a placeholder and registers on the event bus. When a CharacterOther reply
 * for that same id arrives, onPacket fills content with the name line, reputation, hero and
 * equipment, an optional clan button, fight stats and an ActionMenu. The static show methods
 * differ in the highlighted and editable flags and in how the popup is pushed. A click on the
 * panel pops it only after onShow(), and onDispose() unregisters from the bus.
 */
package app.ui.equipment;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.greenrobot.eventbus.Subscribe;

import ui.BasePanel;
import ui.Colors;

import quatania.ClanButton;
import app.game.SoundEffect;
import app.screens2.ScaleUtils;
import app.ui3.Rubik12Label;
import app.ui3.RubikLabel;

import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.CharacterOtherRequest;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;

public class ProfileDialog extends BasePanel {
    public static final int WIDTH = ScaleUtils.toPixelsInt(328);
    /**
     * Set once by onShow(). It gates both the click-to-close listener and canLeave().
     */
    boolean finished;
    /**
     * The highlighted and editable flags are only stored here and handed to ActionMenu in
     * onPacket.
     */
    boolean highlighted;
    boolean editable;
    Image icon;
    Table content;
    /**
     * Set only by the ChatMessage constructor. It is null for showProfile and showPlayer and is
     * forwarded to ActionMenu.
     */
    ChatMessage source;
    /** The player this dialog asked for; replies about other players are not for it. */
    long userId;

    public ProfileDialog(long characterId, boolean highlighted, boolean editable) {
        super(4);
        SoundEffect.CHANGE.play(0.1f);
        this.highlighted = highlighted;
        this.editable = editable;
        this.userId = characterId;
        // The request goes out before this dialog registers on the bus at the end of the
        // constructor.
        AppState.connection.send(new CharacterOtherRequest(characterId));
        icon = new Image(GameAssets.getNinePatch("black04Dot"));
        icon.O().d = 0f;
        K1(icon);
        i2(icon, super.content);
        content = new Table();
        content.R2(new ModeNinePatchDrawable(GameAssets.getNinePatch("itemback"), 1));
        content.K2(ScaleUtils.toPixelsInt(16)).P2(ScaleUtils.toPixelsInt(12));
        // Placeholder shown while the profile request is outstanding.
        content.o2(new RubikLabel("\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430...")).O(ScaleUtils.toPixelsInt(300));
        addCell(content).T(WIDTH);
        g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                // Clicks are ignored until onShow() has set finished, so a click during the opening
                // transition does not close the dialog.
                if (finished && !event.h()) {
                    GameAssets.popups.onBackPressed();
                }
            }
        });
        // Paired with unregister2 in onDispose(), so this dialog handles CharacterOther packets only
        // between construction and onDispose(), and only those of the player it asked for.
        EventBusLogger.register2(this);
    }

    /**
     * Builds the fight statistics as two caption and value pairs, monsters then players. Each
     * value is wins and losses joined by a slash, so 12 wins and 3 losses shows "12/3".
     */
    private Actor buildStats(CharacterOther msg) {
        Table tab = new Table();
        tab.n2().i();
        tab.o2(new Rubik12Label("\u041c\u043e\u043d\u0441\u0442\u0440\u044b:", Colors.caption)).F(ScaleUtils.toPixelsInt(4));
        tab.o2(new RubikLabel(msg.fightMonsterWins + "/" + msg.fightMonsterLosses)).F(ScaleUtils.toPixelsInt(16));
        tab.o2(new Rubik12Label("\u0418\u0433\u0440\u043e\u043a\u0438:", Colors.caption)).F(ScaleUtils.toPixelsInt(4));
        tab.o2(new RubikLabel(msg.fightPlayerWins + "/" + msg.fightPlayerLosses));
        tab.n2().i();
        return tab;
    }

    @Override
    protected void H1() {
        this.icon.x1(G0(), u0());
    }

    /**
     * Not highlighted and not editable, pushed with pushScreen. showPlayer differs only in
     * highlighted=true and in using pushScreenAnimated.
     */
    public static void showProfile(long characterId) {
        GameAssets.popups.pushScreen(new ProfileDialog(characterId, false, false),
            GameAssets.popups.slideInAction(0f), GameAssets.popups.slideOutAction(0.15f),
            GameAssets.popups.slideOutAction(0f), GameAssets.popups.slideInAction(0.07f)
        );
    }

    /**
     * Opens the profile of the message's owner with editable set and the message kept as source.
     */
    public static void showEquipment(ChatMessage source) {
        GameAssets.popups.pushScreenAnimated(new ProfileDialog(source),
            GameAssets.popups.slideInAction(0f), GameAssets.popups.slideOutAction(0.15f),
            GameAssets.popups.slideOutAction(0f), GameAssets.popups.slideInAction(0.07f),
            false
        );
    }

    public static void showPlayer(long characterId) {
        GameAssets.popups.pushScreenAnimated(new ProfileDialog(characterId, true, false),
            GameAssets.popups.slideInAction(0f), GameAssets.popups.slideOutAction(0.15f),
            GameAssets.popups.slideOutAction(0f), GameAssets.popups.slideInAction(0.07f),
            false
        );
    }

    /**
     * Delegates so that the request targets source.ownerId. source is assigned only after that
     * constructor has sent the request and registered.
     */
    public ProfileDialog(ChatMessage source) {
        this(source.ownerId, false, true);
        this.source = source;
    }

    @Override
    public void onDispose() {
        SoundEffect.CHANGE.play(0.05f);
        // After this, packets no longer reach onPacket, so a late reply cannot rebuild content.
        EventBusLogger.unregister2(this);
    }

    /**
     * Returns false until onShow() has run.
     */
    @Override
    public boolean canLeave() {
        icon.A1(false);
        return finished;
    }

    @Override
    public void onShow() {
        finished = true;
        // Animates the icon's alpha to 1 over 2 seconds.
        icon.addAction(Actions.alpha(1, 2));
    }

    @Subscribe
    public void onPacket(CharacterOther msg) {
        // A reply for player 42 reaching a dialog opened for player 7 returns here and leaves
        // content untouched.
        if (msg.userId != userId) return;
        // online is a nullable Boolean; null counts as offline.
        boolean online = (msg.online != null && msg.online);
        content.i0();
        content.o2(new PlayerNameTable(msg.name, msg.level, msg.age, online)).p().D(ScaleUtils.toPixelsInt(20)).K();
        content.o2(new Rubik12Label(msg.reputation)).t().D(ScaleUtils.toPixelsInt(20)).K();
        Table prof = new Table();
        // The hero widget and the equipment table share one inner table, and both are built from
        // this same packet.
        prof.o2(new HeroWidget(msg.characterId, msg.weapon)).F(-ScaleUtils.toPixelsInt(16));
        prof.o2(new EquipmentTable(msg)).H(ScaleUtils.toPixelsInt(8));
        prof.n2().i();
        content.o2(prof).p().H(ScaleUtils.toPixelsInt(0)).D(ScaleUtils.toPixelsInt(6)).F(ScaleUtils.toPixelsInt(6)).K();
        // The clan button appears only when the packet carries a clan id.
        if (msg.clanId != null) {
            content.o2(new ClanButton(msg.clanId, msg.clanName)).D(ScaleUtils.toPixelsInt(16)).H(ScaleUtils.toPixelsInt(8)).t().K();
        }
        content.o2(buildStats(msg)).p().H(ScaleUtils.toPixelsInt(12)).K();
        // The action menu receives the flags and the source message given when the dialog was
        // created.
        content.o2(new ActionMenu(msg, highlighted, editable, source)).p().K();
    }
}
