/*
 * Shows one rating row: a rank number, a race icon, a name, an online mark and a score. After
 * these come either the entry's rank and clan text, or, in clan mode, its head text with one badge
 * per land. The constructor builds the cells once, and setPlayer fills them from a RatingEntry and
 * can be called again to reuse the card for another row. Taps read the fields that setPlayer last
 * stored and open either a clan popup or a player profile.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import app.screens2.ModeImage;
import app.screens2.ScaleUtils;
import ui.Colors;
import app.ui.equipment.ProfileDialog;
import app.ui3.ItemButton;
import quatania.ClanInfoPopup;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.RatingEntry;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * In clan mode the row's userId is treated as a clan id, narrowed to int, both for the tap popup
 * and for the highlight check.
 */
public class PlayerCard extends ItemButton {
    long playerId;
    /**
     * Stays false until setPlayer runs, so a tap before the first setPlayer opens the profile for
     * playerId 0.
     */
    boolean isClan;
    Label rankLabel;
    Image raceIcon1;
    Image raceIcon2;
    Label nameLabel;
    Image onlineIcon;
    Label scoreLabel;
    Label infoLabel;
    Label statusLabel;
    HorizontalGroup badgeGroup;

    /**
     * The clan flag fixes the layout for good. badgeGroup exists only when clan is true, so
     * setPlayer must be given the same flag as the constructor.
     */
    public PlayerCard(boolean clan) {
        super(1);
        K2(ScaleUtils.toPixelsInt(0));

        add(rankLabel = UiIcon.main(null, Colors.LVL_BAD, 2))
                .D(ScaleUtils.toPixelsInt(4))
                .T(ScaleUtils.toPixelsInt(24));
        rankLabel.setAlignment(Align.center);

        var horiz = new Table();
        {
            var layersRaceIcon = new Stack();
            // Both race icons share one Stack cell at 70% opacity. setPlayer shows the one that
            // matches race 1 or 2, and any other race hides both.
            layersRaceIcon.add(raceIcon1 = UiIcon.RACE1.createImage(1));
            layersRaceIcon.add(raceIcon2 = UiIcon.RACE2.createImage(1));
            raceIcon1.setColor(1, 1, 1, 0.7f);
            raceIcon2.setColor(1, 1, 1, 0.7f);

            horiz.add(layersRaceIcon).O(ScaleUtils.toPixelsInt(14)).F(ScaleUtils.toPixelsInt(4));
            horiz.add(nameLabel = UiIcon.smallB(null, 4)).F(ScaleUtils.toPixelsInt(4));
            horiz.add(onlineIcon = GameAssets.createScaledImage("online.2x", 1)).O(ScaleUtils.toPixelsInt(10)).F(ScaleUtils.toPixelsInt(4));
            onlineIcon.setColor(0.8f, 0.8f, 0.8f, 1);
            horiz.n2().i();
            horiz.add(scoreLabel = UiIcon.smallB(null, 4)).F(ScaleUtils.toPixelsInt(8)).K();
            scoreLabel.setAlignment(Align.right);
        }

        infoLabel = UiIcon.small(null, Colors.INFO_TEXT, 3);

        statusLabel = UiIcon.smallB(null, Colors.INFO_TEXT, 4);
        statusLabel.X1(true);
        statusLabel.T1(true);
        statusLabel.setAlignment(Align.right);

        var clanIco = UiIcon.CLAN_ICO_SMALL.createImage(1);
        clanIco.setScaling(Scaling.f);

        var body = new Table();
        // Clan mode puts a 60%-opaque NAME_LEVEL icon before infoLabel, while player mode gives
        // infoLabel a cell of its own.
        if (clan) {
            var icon = UiIcon.NAME_LEVEL.createImage(1);
            icon.setColor(1, 1, 1, 0.6f);
            body.add(icon).D(ScaleUtils.toPixelsInt(10)).F(ScaleUtils.toPixelsInt(2));
            body.add(infoLabel);
        } else {
            body.add(infoLabel).D(ScaleUtils.toPixelsInt(18));
        }
        if (clan) {
            body.add(statusLabel).p();
            badgeGroup = new HorizontalGroup().x2(ScaleUtils.toPixelsInt(2));
            badgeGroup.g2(false);
            body.add(badgeGroup).F(ScaleUtils.toPixelsInt(8));
        } else {
            body.add(statusLabel).F(ScaleUtils.toPixelsInt(8)).p();
        }
        horiz.add(body).f(5).p().K();
        add(horiz).p();
        setTouchable(Touchable.enabled);
        // isClan and playerId are read when the tap happens, so the handler follows the most recent
        // setPlayer call.
        addListener(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int pointer, int button) {
                if (isClan) {
                    GameAssets.popups.show(new ClanInfoPopup((int) playerId));
                } else {
                    ProfileDialog.showProfile(playerId);
                }
                event.b();
            }
        });
    }


    /**
     * A tournament fighter, shown as a player row: position index + 1, race, name, online mark and
     * the level as its value. A tap opens the fighter's profile.
     */
    public PlayerCard(int index, long userId, String name, int race, int characterId, boolean online, int level) {
        // Builds the player layout, which matches the false passed to setPlayer below.
        this(false);
        RatingEntry entry = new RatingEntry();
        entry.userId = userId;
        entry.name = name;
        entry.race = race;
        entry.characterId = characterId;
        entry.online = online;
        entry.value = level;
        // Rank is shown one-based, so index 0 displays 1.
        setPlayer(entry, false, index + 1);
    }

    /**
     * Rank comes from the caller, not from the entry. Each call overwrites the id, mode, rank,
     * name, race, online mark, score and highlight. statusLabel is written only in player mode, so
     * in clan mode it keeps its earlier text.
     */
    public void setPlayer(RatingEntry entry, boolean clan, final int rank) {
        this.playerId = entry.userId;
        this.isClan = clan;
        rankLabel.setText(rank);
        nameLabel.setText(entry.name);
        raceIcon1.setVisible(1 == entry.race);
        raceIcon2.setVisible(2 == entry.race);
        if (clan) {
            badgeGroup.Q1();
            infoLabel.setText(entry.head);

            // When lands is null, no badges are added.
            if (entry.lands != null) {
                infoLabel.c0();
                float avail = ScaleUtils.toPixels(208) - infoLabel.G0();
                // With toPixels at scale 1 and infoLabel.G0() at 100, avail is 108. For 3 lands,
                // space is min(2, 36 - 14) = 2, but for 10 lands it is min(2, 10.8 - 14) = -3.2, a
                // negative gap. With 0 lands, the float division gives infinity (or NaN if avail
                // is 0), so space is 2 or NaN and the loop adds nothing.
                float space = Math.min(ScaleUtils.toPixelsInt(2), avail / entry.lands - ScaleUtils.toPixelsInt(14));

                badgeGroup.x2(space);
                for (int i = 0; i < entry.lands; i++) {
                    // One CAPTURE image per land, each sized 14 scaled pixels, the same 14 that is
                    // subtracted per badge above.
                    ModeImage icon = GameAssets.createSizedImage(UiIcon.CAPTURE.getName(), ScaleUtils.toPixelsInt(14), 0, 1);
                    badgeGroup.addActor(icon);
                }
            }
        } else {
            // Player mode shows entry.rank as the info text, which differs from the rank argument
            // shown in rankLabel, and shows entry.clan as the status.
            infoLabel.setText(entry.rank);
            statusLabel.setText(entry.clan);
        }

        // The online mark and the score apply in both modes, and the score label shows
        // entry.value.
        onlineIcon.setVisible(entry.online);
        scoreLabel.setText(entry.value);
        // The row is highlighted when it shows the viewer's own clan in clan mode, or the viewer's
        // own player otherwise.
        if (clan) {
            applyItemBackground(AppState.connection.getSession().getLogic().isInClan((int) entry.userId));
        } else {
            applyItemBackground(AppState.connection.getSession().getLogic().getUserId() == entry.userId);
        }
    }
}
