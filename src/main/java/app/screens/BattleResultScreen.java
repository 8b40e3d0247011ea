/*
 * Builds a fixed summary card for a land from one LandPacket, all in the constructor, with no
 * event subscription. The card shows the land name, the capturing clan when the packet has one,
 * and the day of the next battle. When that day has index 0, it also shows when registration
 * opens. Last come treasury and personal income. ArenaScreen opens it for state 0, and a click on
 * the panel goes back unless the event's h() check is true.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ui.BasePanel;
import ui.Colors;

import app.screens2.ScaleUtils;
import app.ui2.BackButton;
import app.ui3.RubikLabel;
import app.ui3.SmallBoldLabel;

import quatania.ClanLabelRow;
import quatania.ColorDot;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.LandPacket;
import top.qualemex.goland.logic.packets.LocationName;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.PriceLabel;

public class BattleResultScreen extends BasePanel {
    /**
     * Shadows BasePanel's content field. super.content gets the back button, while this field
     * holds the card.
     */
    Table content;

    public BattleResultScreen(LandPacket res) {
        super(3);

        super.content.K1(new BackButton());

        addEmptyCell().o().K();
        // The card sits between two empty cells, with 16 px of padding.
        addCell(content = new Table()).x(ScaleUtils.toPixelsInt(16)).p().K();
        addEmptyCell().o().K();

        content.r2(UiIcon.POTBACK.createNinePatchDrawable(1));

        SmallBoldLabel nameLabel = UiIcon.smallB(AppState.connection.getSession().getLogic().getWorld().getOrCreateLocation(res.loc).getName(), 3);
        content.o2(nameLabel).K();
        content.o2(new ColorDot()).p().H(ScaleUtils.toPixelsInt(8)).B(ScaleUtils.toPixelsInt(8))
                .K();

        if (res.hasClanAndName()) {
            content.o2(row(UiIcon.main("Захвачен: "), new ClanLabelRow(res.clan, res.name,
                            ScaleUtils.toPixelsInt(140))))
                    .B(ScaleUtils.toPixelsInt(8)).K();
        }

        if (res.time != null) {
            // Only index 0 adds the registration time line; other indexes show just the day label.
            int dayIndex = DateUtils.relativeDay(res.time);
            String regday = DateUtils.relativeDayLabel(dayIndex);
            content.o2(row(new RubikLabel("Следующее сражение:"), new RubikLabel(regday))).d()
                    .B(ScaleUtils.toPixelsInt(8)).K();

            if (dayIndex == 0) {
                if (res.time != null) {
                    content.o2(UiIcon.main("Начало регистрации на отбор в "
                            + DateUtils.formatTime(res.time))).d()
                            .B(ScaleUtils.toPixelsInt(8)).K();
                }
            }
        }

        LocationName ln = AppState.connection.getSession().locationInfo().get(res.loc);

        // The personal figure is awardHero times the player's level, for example 5 at level 12
        // gives 60. A null awardHero gives 0 and shows "--".
        content.o2(row(UiIcon.main("Доход казны:"), createCountLabel(ln.awardClan),
                        UiIcon.main("личный:"), createCountLabel(calcCost(ln.awardHero)))).d()
                .K();

        g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!event.h()) {
                    GameAssets.pages.onBackPressed();
                }
            }
        });
    }

    private int calcCost(Integer count) {
        if (count == null) return 0;
        return count * AppState.connection.getSession().getLogic().getLevel();
    }

    /**
     * Null, zero and negative counts show "--" in the muted colour. Positive ones use PriceLabel
     * with its own default labels, unlike ArenaScreen's bold variant.
     */
    private Actor createCountLabel(Integer count) {
        if (count != null && count > 0) {
            return new PriceLabel(0, count, Colors.MUTED, false);
        } else {
            return new RubikLabel("--", Colors.MUTED);
        }
    }

    /**
     * The same 8 px row as ArenaScreen's, without the centre alignment.
     */
    private Actor row(Actor... actors) {
        HorizontalGroup row = new HorizontalGroup();
        row.g2(false);
        row.x2(ScaleUtils.toPixelsInt(8));
        for (Actor actor : actors) {
            row.K1(actor);
        }
        return row;
    }

}
