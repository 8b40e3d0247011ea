/*
 * Builds the detail panel for the next totem level the clan can buy: its name, image, description,
 * non-zero stat values, purchase price and daily fee, plus a buy button. The next level's data
 * sits at index clan.currentLevel of totem.types, totemCostGold and totemFeeGold, because
 * currentLevel is 1-based. For example, a clan at level 2 sees the entries at index 2, which is
 * level 3. When the clan already has the last level, the panel gets no content rows.
 */
package quatania;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.concurrent.atomic.AtomicBoolean;

import app.item.ui.StatRow;
import app.screens2.ScaleUtils;
import ui.Colors;
import app.ui3.GreenTextButton;
import app.ui3.Rubik12Label;
import app.ui3.RubikLabel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanPacket;
import top.qualemex.goland.logic.packets.ClanTotemBuy;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.logic.packets.Totem;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.PriceLabel;
import app.game.SoundEffect;

public class UpgradeDetailTable extends Table {
    public UpgradeDetailTable() {
        ClanPacket clan = AppState.connection.getSession().getLogic().getClan();
        Totem totem = AppState.connection.getSession().getLogic().getTotem();
        r2(UiIcon.MSGBACK.createNinePatchDrawable(1));

        {
            int gmargin = ScaleUtils.toPixelsInt(6*1f);
            K2(gmargin);

            // Guards the array reads below, since currentLevel equal to types.length would be past
            // the end. The cost and fee arrays are assumed to be at least as long as types.
            if(clan.currentLevel < totem.types.length){
                ThingTypePacket thingInfo = AppState.connection.getSession().getThingType(totem.types[clan.currentLevel]);
                int costUp = totem.totemCostGold[clan.currentLevel];
                int costFee = totem.totemFeeGold[clan.currentLevel];

                {// type label top
                    Label titleLabel = new RubikLabel(thingInfo.name,Colors.TITLE);
                    titleLabel.R1(Align.center);
                    Container container = new Container<Label>(titleLabel);
                    container.o2(UiIcon.WHITE15.createNinePatchDrawable(1));
                    o2(container).r(ScaleUtils.toPixelsInt(32*1f)).i().j()
                        .d().f(2).K();
                }

                {// description and image
                    Label desc = new Rubik12Label(thingInfo.description, Colors.TEXT);
                    desc.X1(true);
                    desc.R1(9);
                    Actor img = GameAssets.createShopImage(thingInfo.imageId, 4);

                    o2(img).x(ScaleUtils.toPixelsInt(8*1f))
                            .d().O(ScaleUtils.toPixelsInt(80*1f));
                    o2(desc).x(ScaleUtils.toPixelsInt(8*1f)).D(0).i().j().K();
                }
                {
                    // A mutable flag shared by every addRow call, so the stripe alternates across
                    // the stat, price and fee rows. A plain boolean parameter could not carry the
                    // toggle back to the caller. It starts true, so the first row shown is
                    // striped.
                    AtomicBoolean isEvery = new AtomicBoolean(true);
                    addStatRow("Уровень:",  "star.2x",thingInfo.level, isEvery);
                    addStatRow("Точность:", "accuracy.2x",thingInfo.bonusAttack, isEvery);
                    addStatRow("Урон:", "damage.2x",thingInfo.bonusLosses, isEvery);
                    addStatRow("Оглушение:", "stunning.2x", thingInfo.bonusCriticalStunning, isEvery);
                    addStatRow("Блок:", "block.2x",thingInfo.bonusBlock, isEvery);
                    addStatRow("Уворот:", "dodge.2x",thingInfo.bonusProtection, isEvery);
                    addStatRow("Броня:", "armor.2x",thingInfo.bonusAbsorbentLosses, isEvery);
                    addStatRow("Здоровье:", "life.2x",thingInfo.bonusHitMax, isEvery);

                    // cost, fee
                    addRow("Цена:", null,new PriceLabel(0,costUp,Colors.TEXT,false),isEvery);
                    addRow("Поддержка\n(в день):",null, new PriceLabel(0,costFee,Colors.TEXT,false),isEvery);
                }
                {// upgrade button
                    Actor buyBtn = new GreenTextButton("Купить");
                    buyBtn.g0(new ClickListener(){
                        @Override
                        public void clicked(InputEvent e, float x, float y){
                            // ClanTotemBuy is constructed with no arguments, so nothing from this
                            // panel's level or price is passed. onBackPressed runs right after
                            // sending, without waiting for any reply.
                            SoundEffect.SALE.play();
                            AppState.connection.send(new ClanTotemBuy());
                            GameAssets.popups.onBackPressed();
                        }
                    });
                    o2(buyBtn).d().x(ScaleUtils.toPixelsInt(8*1f)).f(2)
                        .p().K();
                }
            }
        }
    }
    private void addStatRow(String name, String icon, int value, AtomicBoolean isEvery){
        // Only an exact zero is skipped, so a negative value still gets a row, and skipped stats
        // do not toggle the stripe. E.g. level 5, accuracy 0, damage 3: the level row is striped
        // and the damage row is plain.
        if(value != 0) addRow(name,icon,new RubikLabel(String.valueOf(value),Colors.TEXT),isEvery);
    }
    // every other row gets a striped background
    private void addRow(String name, String icon, Actor value, AtomicBoolean isEvery){
        Table label = new StatRow(name, icon, value);
        if(isEvery.get()) label.r2(UiIcon.WHITE15.createNinePatchDrawable(1));
        // Toggling after the row is styled, not before, is what makes the first row striped.
        isEvery.set(!isEvery.get());
        o2(label).f(2).k().v(ScaleUtils.toPixelsInt(28*1f)).K();
    }
    @Override
    public float t() {
        // Returns a fixed 296 units converted by ScaleUtils, independent of the rows' content.
        return ScaleUtils.toPixelsInt(296*1f);
    }

}
