/*
 * Builds the detail card for one item type, optionally with an owned instance: a title, image and
 * description, a lock toggle, striped stat rows, effect lines, and then an action section chosen
 * by ActionMode. Stat rows share one AtomicBoolean, so the stripes alternate no matter which
 * optional rows appear. Button handlers act through the item storage or send packets over
 * AppState.connection. Most of them then leave the screen through onBackPressed. statusLabel is
 * set only when a durability row is built, and refreshStatus reads it.
 */
package app.item.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.concurrent.atomic.AtomicBoolean;

import events.CacheUpdatedEvent;

import ui.Colors;

import app.game.SoundEffect;
import app.screens2.ScaleUtils;
import app.ui3.GreenTextButton;
import app.ui3.RedButton;
import app.ui3.Rubik12Label;
import app.ui3.RubikLabel;

import org.greenrobot.eventbus.EventBus;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.packets.ThingBuyPacket;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingRepairPacket;
import top.qualemex.goland.logic.packets.ThingSellPacket;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.logic.packets.Shop;
import top.qualemex.goland.logic.storage.ItemStorage;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.CategoryChangedEvent;
import top.qualemex.goland.shop.PriceLabel;

public class ItemPanel extends Table {

    int panelWidth = ScaleUtils.toPixelsInt(85);
    ThingData item;
    ThingTypePacket proto;
    Label statusLabel;

    /**
     * item may be null, as the checks at the lock toggle, durabilityText and timeLeftActor allow.
     * STORAGE, REPAIR, SELL and FIGHT read item.thingId or pass item on, so those modes need an
     * owned item; BUY only uses thing.
     */
    public ItemPanel(ThingData item, ThingTypePacket thing, ActionMode action) {
        this.item = item;
        this.proto = thing;
        r2(UiIcon.MSGBACK.createNinePatchDrawable(1));
        K2(ScaleUtils.toPixelsInt(6));
        {
            Label name = new RubikLabel(thing.name, Colors.TITLE);
            name.R1(Align.center);
            Container nameBack = new Container(name);
            nameBack.o2(UiIcon.WHITE15.createNinePatchDrawable(1));
            o2(nameBack).r(ScaleUtils.toPixelsInt(32)).i().j().d().f(2).K();
        }
        {
            Label description = new Rubik12Label(thing.description, Colors.TEXT);
            description.X1(true);
            description.R1(Align.left | Align.center);
            o2(GameAssets.createShopImage(thing.imageId, 4)).x(ScaleUtils.toPixelsInt(8)).d()
                    .O(ScaleUtils.toPixelsInt(80));
            o2(description).x(ScaleUtils.toPixelsInt(8)).D(0)
                    .i().j().K();
        }
        // Only an owned item that reports itself lockable gets the toggle.
        if (null != item && item.isLockable()) {
            Actor lockActor = new LockToggle(item);
            o2(lockActor).x(0).H(-ScaleUtils.toPixelsInt(39))
                    .F(ScaleUtils.toPixelsInt(-9))
                    .B(ScaleUtils.toPixelsInt(-9))
                    .f(2).i().J().K();
        }

        // A mutable flag that the row helpers can flip. It starts true, so the first stat row gets
        // the light background.
        AtomicBoolean oddRow = new AtomicBoolean(true);
        // Style ids 1 to 4 map to an icon and colour. Any other positive id gets a null icon,
        // which StatRow skips, and the neutral colour.
        if (0 < thing.styleId) {
            addStatRow("Стиль:", starStyleName(thing.styleId), new RubikLabel(thing.style, starColor(thing.styleId)), oddRow);
        }
        // addIntStat drops zero values, so only non-zero bonuses appear; negative values are still
        // shown.
        addIntStat("Уровень:", "star.2x", thing.level, oddRow);
        addIntStat("Точность:", "accuracy.2x", thing.bonusAttack, oddRow);
        addIntStat("Урон:", "damage.2x", thing.bonusLosses, oddRow);
        addIntStat("Оглушение:", "stunning.2x", thing.bonusCriticalStunning, oddRow);
        addIntStat("Блок:", "block.2x", thing.bonusBlock, oddRow);
        addIntStat("Уворот:", "dodge.2x", thing.bonusProtection, oddRow);
        addIntStat("Броня:", "armor.2x", thing.bonusAbsorbentLosses, oddRow);
        addIntStat("Здоровье:", "life.2x", thing.bonusHitMax, oddRow);
        // The only place statusLabel is assigned; refreshStatus relies on it.
        if (0 < thing.durabilityMax) {
            addStatRow("Износ:", "broken.2x", statusLabel = new RubikLabel(durabilityText(item, thing), Colors.TEXT), oddRow);
        }
        // term is in seconds; timeLeftActor multiplies it by 1000.
        if (0 < thing.term) {
            addStatRow("Срок:", "time.2x", timeLeftActor(item, thing), oddRow);
        }

        // An empty effects array adds neither the spacer nor any lines.
        if (thing.effects.length > 0) {
            n2().r(ScaleUtils.toPixelsInt(8)).f(2).K();
            for (String effect : thing.effects) {
                Label effectLabel = new RubikLabel(effect, Colors.TEXT);
                effectLabel.X1(true);
                o2(effectLabel).f(2).k().D(ScaleUtils.toPixelsInt(8)).B(ScaleUtils.toPixelsInt(8)).K();
            }
        }
        // отступ
        n2().r(ScaleUtils.toPixelsInt(4)).f(2).K();

        // Fetched once and captured by the click listeners below.
        ItemStorage storage = AppState.connection.getSession().getLogic().getStorage();
        if (action == ActionMode.STORAGE) { // хранилище
            // The button text reflects the worn state at build time. The click toggles it and
            // leaves the screen, so the panel is never relabelled in place.
            if (storage.canWear(item.thingId)) {
                Button repairOffButton;
                if (storage.isWorn(item.thingId)) {
                    repairOffButton = new RedButton("снять");
                } else {
                    repairOffButton = new GreenTextButton("одеть");
                }
                repairOffButton.K2(ScaleUtils.toPixelsInt(8));

                repairOffButton.g0(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        storage.toggleWorn(item.thingId);
                        GameAssets.screens.onBackPressed();
                        event.b();
                    }
                });

                o2(repairOffButton)
                        .d().H(ScaleUtils.toPixelsInt(4)).f(2).p()
                        .D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(8)).K();
            }
            // Unlike REPAIR mode, this repair keeps the panel open and updates the durability text
            // in place.
            if (storage.isBroken(item)) {
                // The cost is computed once here, and that same value is sent when the button is
                // clicked.
                int repairCost = AppState.connection.getSession().getLogic().getStorage().getRepairCost(item);

                addStatRow("Ремонт:", null, new PriceLabel(0, repairCost, Colors.TEXT, false), oddRow);

                GreenTextButton repairButton = new GreenTextButton("Ремонт");
                repairButton.g0(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        SoundEffect.REPAIR.play();

                        // The packet carries the durability from before the repair, so the send
                        // must come before the local reset below.
                        AppState.connection.send(new ThingRepairPacket(item.thingId,
                                repairCost,
                                item.durabilityCurrent));
                        // The local copy is set to full without waiting for a reply, so the card
                        // and cache show the repaired state at once.
                        item.durabilityCurrent = thing.durabilityMax;
                        refreshStatus();
                        repairButton.c1();

                        EventBus.getDefault().post(new CacheUpdatedEvent());
                        event.b();
                    }
                });
                o2(repairButton).d().H(ScaleUtils.toPixelsInt(4)).f(2).p()
                        .D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(8)).K();
                refreshStatus();
            }
        }
        if (action == ActionMode.REPAIR) { // сломанное
            // This mode checks isDamaged by id, whereas STORAGE checks isBroken on the item.
            if (storage.isDamaged(item.thingId)) {
                int repairCost = AppState.connection.getSession().getLogic().getStorage().getRepairCost(item);

                addStatRow("Ремонт:", null, new PriceLabel(0, repairCost, Colors.TEXT, false), oddRow);

                Actor repairButton = new GreenTextButton("Ремонт");
                repairButton.g0(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        SoundEffect.REPAIR.play();

                        AppState.connection.send(new ThingRepairPacket(item.thingId,
                                repairCost,
                                item.durabilityCurrent));
                        item.durabilityCurrent = thing.durabilityMax;
                        // Posts the current shop category, read at click time, before closing the
                        // screen.
                        EventBus.getDefault().post(new CategoryChangedEvent(AppState.connection.getSession().getLogic().getShopState().category));

                        GameAssets.screens.onBackPressed();
                        event.b();
                    }
                });
                o2(repairButton).d().H(ScaleUtils.toPixelsInt(4)).f(2).p()
                        .D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(8)).K();
                refreshStatus();
            }
        }
        if (action == ActionMode.SELL) {
            // Selling uses factor 0.2f with shop.factorBuy, while buying uses 1.0f with
            // shop.factorSell.
            Shop shop = AppState.connection.getSession().getLogic().getShopState().getShop();

            addStatRow("Цена:", null, new PriceLabel(thing, Colors.TEXT, false, 0.2f, shop.factorBuy), oddRow);

            GreenTextButton sellButton = new GreenTextButton("Продать");
            sellButton.K2(ScaleUtils.toPixelsInt(8));
            sellButton.g0(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SoundEffect.SALE.play();
                    // The shop id is read again at click time rather than taken from the shop
                    // captured for the price row.
                    AppState.connection.send(new ThingSellPacket(AppState.connection.getSession().getLogic().getShopState().getShop().getShopId(), item.thingId));

                    EventBus.getDefault().post(new CacheUpdatedEvent());
                    GameAssets.screens.onBackPressed();
                    event.b();
                }
            });
            o2(sellButton)
                    .d().H(ScaleUtils.toPixelsInt(4)).f(2).p()
                    .D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(8)).K();
        }
        if (action == ActionMode.BUY) {
            // If the player's level is below the required level, neither the price row nor the buy
            // button is added.
            if (AppState.connection.getSession().getLogic().getLevel() >= thing.level) {
                Shop shop = AppState.connection.getSession().getLogic().getShopState().getShop();

                addStatRow("Цена:", null, new PriceLabel(thing, Colors.TEXT, false, 1.0f, shop.factorSell), oddRow);

                GreenTextButton buyButton = new GreenTextButton("Купить");
                buyButton.K2(ScaleUtils.toPixelsInt(8));
                buyButton.g0(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        SoundEffect.SALE.play();
                        // Always buys exactly one of this type.
                        AppState.connection.send(new ThingBuyPacket(
                                AppState.connection.getSession().getLogic().getShopState().getShop().getShopId(),
                                thing.typeId, 1, false));

                        GameAssets.screens.onBackPressed();
                        event.b();
                    }
                });
                o2(buyButton)
                        .d().H(ScaleUtils.toPixelsInt(4)).f(2).p()
                        .D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(8)).K();
            }
        }
        if (action == ActionMode.FIGHT) {
            GreenTextButton useButton = new GreenTextButton("Использовать");
            useButton.K2(ScaleUtils.toPixelsInt(8));
            useButton.g0(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SoundEffect.USE_POISON.play();
                    // No packet is sent here; the use goes entirely through the storage.
                    storage.useItem(item);

                    GameAssets.screens.onBackPressed();
                    event.b();
                }
            });
            o2(useButton)
                    .d().H(ScaleUtils.toPixelsInt(4)).f(2).p()
                    .D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(8)).K();
        }

        n2().r(ScaleUtils.toPixelsInt(8)).f(2).h();
    }

    /**
     * Example: a bonus of 0 adds no row and leaves the stripe flag unchanged, so the next row
     * keeps its background.
     */
    private void addIntStat(String title, String icon, int value, AtomicBoolean odd) {
        if (0 == value) return;
        addStatRow(title, icon, new RubikLabel(String.valueOf(value), Colors.TEXT), odd);
    }

    /**
     * Striping is decided before the flip, so the rows alternate banded, plain, banded across all
     * callers.
     */
    private void addStatRow(String title, String image, Actor r, AtomicBoolean oddRow) {
        Table row = new StatRow(title, image, r);
        if (oddRow.get()) {
            row.r2(UiIcon.WHITE15.createNinePatchDrawable(1));
        }
        oddRow.set(!oddRow.get());
        o2(row).f(2).k().v(ScaleUtils.toPixelsInt(28)).K();
    }

    /**
     * Example: a null item, or 50 of 50, shows "50"; 30 of 50 shows "30/50".
     */
    private String durabilityText(ThingData item, ThingTypePacket thing) {
        return ((null == item) || (item.durabilityCurrent == thing.durabilityMax)) ?
                String.valueOf(thing.durabilityMax) :
                (item.durabilityCurrent + "/" + thing.durabilityMax);
    }

    /**
     * A null item shows the full term. Otherwise the time since item.creation is subtracted,
     * clamped at 0. Example: a term of 3600 s with 600,000 elapsed gives 3,000,000 ms, which shows
     * as "0:50:00".
     */
    private Actor timeLeftActor(final ThingData item, ThingTypePacket thing) {
        if (null == item) {
            return new CountdownLabel(thing.term * 1000L);
        }
        long diff = DateUtils.now() - item.creation;
        return new CountdownLabel(Math.max(0, (thing.term * 1000L) - diff));
    }

    /**
     * Any id outside 1 to 4 falls back to the neutral colour.
     */
    private Color starColor(int styleId) {
        switch (styleId) {
            case 1:
                return Colors.STYLE_DAMAGE;
            case 2:
                return Colors.STYLE_ARMOR;
            case 3:
                return Colors.STYLE_DODGE;
            case 4:
                return Colors.STYLE_ELITE;
            default:
                return Colors.NEUTRAL;
        }
    }

    /**
     * The null default makes StatRow omit the icon.
     */
    private String starStyleName(int styleId) {
        switch (styleId) {
            case 1:
                return "styleDamage.2x";
            case 2:
                return "styleArmor.2x";
            case 3:
                return "styleDodge.2x";
            case 4:
                return "styleElite.2x";
            default:
                return null;
        }
    }

    /**
     * Recomputes the text from the item's current durability, for example after a local repair.
     */
    private void refreshStatus() {
        statusLabel.setText(durabilityText(item, proto));
    }

}
