/*
 * Shows the shop panel: a header, a services menu, a scrollable content area and a category menu,
 * where the content is rebuilt for whichever category is selected. The categories are buyable
 * items of one kind, sellable or damaged inventory, an auction panel, or bank offers. Every
 * rebuild goes through the CategoryChangedEvent handler, whether it comes from the bus or from
 * reloadSelection after inventory, buyback or item-removal events. ShopState carries the selected
 * category, owned item count and scroll ratio between rebuilds, and the disposables list holds the
 * widgets of the current view so each rebuild can dispose them first.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import auction.AuctionPanel;
import ui.BasePanel;
import ui.Colors;
import widgets.TableGroup;
import events.InventoryChangedEvent;
import app.game.SoundEffect;
import app.hud.ScorePanel;
import app.item.ui.ActionMode;
import app.item.ui.InventorySlot;
import roster.PlayerInfo;
import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.DateUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.ItemCategory;
import top.qualemex.goland.logic.ShopState;
import top.qualemex.goland.logic.packets.BankBuyback;
import top.qualemex.goland.logic.packets.LeftTimeSum;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.logic.packets.ProductEntry;
import top.qualemex.goland.logic.packets.Shop;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.packets.ThingRemovePacket;
import top.qualemex.goland.logic.packets.ThingTypePacket;
import top.qualemex.goland.logic.storage.ItemStorage;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import app.ui3.SmallBoldLabel;

public class ShopScreen extends BasePanel {
    ScorePanel header;
    Table content;
    ScrollPane scroll;
    Container scrollHolder;
    /**
     * Widgets created by the current fill; disposeItems disposes them and empties the list before
     * the next category is built, and onDispose does the same when the panel closes.
     */
    List<Disposable> items = new ArrayList<>();
    /**
     * Read once when the panel is built; its category, owned count and ratio decide what the
     * constructor's first event shows and whether a rebuild keeps the scroll position.
     */
    ShopState state = AppState.connection.getSession().getLogic().getShopState();

    ShopServicesMenu servicesMenu;
    ShopCategoryMenu categoryMenu;
    Image backIcon;

    @Override
    protected void H1() {
        // Keeps the back icon 6 scaled units in from the left and 6 down from the value u0()
        // returns, so it follows the panel's current size.
        backIcon.setPosition(ScaleUtils.toPixelsInt(6), u0() - ScaleUtils.toPixelsInt(6), Align.topLeft);
    }

    @Override
    public void onDispose() {
        SoundEffect.BUTTON.play(0.05f);
        disposeItems();

        servicesMenu.dispose();
        categoryMenu.dispose();
        // The scroll value is copied into state.ratio before resetContent empties the list, so the
        // next rebuild can restore it through the same ratio.
        state.ratio = scroll.C2();

        header.release();
        resetContent();
        EventBusLogger.unregister2(this);
    }

    @Override
    public void onActivate() {
        // Asks the session logic to refresh the arena each time the panel is activated; it does
        // not rebuild the content itself.
        AppState.connection.getSession().getLogic().refreshArena();
    }

    @Subscribe
    public void onMessageEvent(InventoryChangedEvent inventoryChangedEvent) {
        // Inventory changes rebuild the current category; if the owned count differs, the handler
        // also resets the scroll ratio to 0.
        reloadSelection();
    }

    @Subscribe
    public void onPacket(BankBuyback bankBuyback) {
        reloadSelection();
    }

    public void fillCategoryItems(ItemCategory category) {
        resetContent();
        // The shop is fetched fresh on every fill rather than through the cached state field, so
        // an updated shop packet is picked up.
        Shop shop = AppState.connection.getSession().getLogic().getShopState().getShop();
        // Starts at 0, so the first listed item gets a badge unless its level is itself 0.
        int lastLevel = 0;

        // Items keep the order of shop.typeIds; nothing here sorts them by level.
        for (int thingTypeId : shop.typeIds) {
            ThingTypePacket thing = AppState.connection.getSession().getThingType(thingTypeId);
            if (category.contain(thing.usesType)) {
                ShopItemButton button = new ShopItemButton(thing, shop);
                items.add(button);
                Cell<?> cell = content.o2(button).B(ScaleUtils.toPixelsInt(4)).i().t().D(ScaleUtils.toPixelsInt(18));
                cell.K();

                int level = thing.level;
                // Compares only with the previous listed item, e.g. levels 3, 3, 5 badge the first
                // and third, while 3, 5, 3 badge all three.
                if (lastLevel != level) {
                    // level badge on the first item of each level
                    SmallBoldLabel levelLabel = new SmallBoldLabel(String.valueOf(level), Colors.levelText, 5);
                    // Anonymous subclass whose t() and J() overrides return fixed 17 and 42 scaled
                    // units, giving every badge the same size.
                    Container levelBox = new Container(levelLabel) {
                        @Override
                        public float t() {
                            return ScaleUtils.toPixelsInt(17);
                        }

                        @Override
                        public float J() {
                            return ScaleUtils.toPixelsInt(42);
                        }
                    };
                    levelBox.o2(UiIcon.LEVEL_GROUP_BACK.getDrawable(1));
                    levelBox.x2(0f);
                    levelBox.D2(ScaleUtils.toPixelsInt(10));
                    levelBox.A2(ScaleUtils.toPixelsInt(17));

                    // The actor read back from the cell is cast to ShopItemButton, so the badge
                    // becomes a child of the item just added and moves with it.
                    ShopItemButton group = (ShopItemButton) cell.m();
                    group.K1(levelBox);
                    levelBox.c0();
                    levelBox.setPosition(0, ScaleUtils.toPixelsInt(81), Align.topRight);
                    lastLevel = level;
                }
            }
        }
        content.c0();
    }

    @Subscribe
    public void onMessageEvent(CategoryChangedEvent event) {
        // Category and owned count are compared with the saved values; a reload of the same
        // category with an unchanged count leaves ratio alone, so the list reopens where it was
        // scrolled.
        if (state.category != event.getCategory() || state.count != AppState.connection.getSession().getLogic().getStorage().getOwnedCountExcludingQuest()) {
            state.count = AppState.connection.getSession().getLogic().getStorage().getOwnedCountExcludingQuest();
            state.category = event.getCategory();
            // A new category, or a buy or sale that changed the count, resets ratio to 0 so the
            // list starts from its beginning.
            state.ratio = 0f;
        }

        // A category with a uses type is always treated as a buy list, even if it is also one of
        // the named service categories below.
        if (event.getCategory().getUsesType() != ItemCategory.NONE) {
            fillCategoryItems(event.getCategory().getUsesType());
        } else if (event.getCategory() == ShopCategory.SELL) {
            fillSellItems();
        } else if (event.getCategory() == ShopCategory.REPAIR) {
            fillRepairItems();
        } else if (event.getCategory() == ShopCategory.AUCTION) {
            showAuction();
        } else if (event.getCategory() == ShopCategory.BANK) {
            showBank();
        }

        // Applies state.ratio to the scroll pane after the content is rebuilt, which is why the
        // ratio is updated before the fill above.
        scroll.k2();
        scroll.S2(state.ratio);
        scroll.X2();
    }

    @Subscribe
    public void onPacket(ThingRemovePacket thingRemovePacket) {
        reloadSelection();
    }

    public ShopScreen() {
        r2("black05Dot");

        header = new ScorePanel();
        content = new TableGroup(0, 5);
        scroll = new ScrollPane(content);
        scroll.U2(true, false);
        scroll.O2(false, false);
        scrollHolder = new Container(scroll);
        scrollHolder.r2();

        // The four rows go in this order: header, services menu, scroll holder, category menu.
        addCell(header).d().B(ScaleUtils.toPixelsInt(2)).r(ScaleUtils.toPixelsInt(32)).K();
        addCell(servicesMenu = new ShopServicesMenu()).p().r(ScaleUtils.toPixelsInt(42)).B(ScaleUtils.toPixelsInt(2)).K();
        addCell(scrollHolder).o().t().K();
        addCell(categoryMenu = new ShopCategoryMenu()).p().r(ScaleUtils.toPixelsInt(42)).H(ScaleUtils.toPixelsInt(2)).K();

        K1(backIcon = GameAssets.createAtlasImage("backIcon"));
        // A tap anywhere on the panel goes back unless the event's h() check is true; the bank
        // buttons call b() on their events.
        g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                if (!event.h()) {
                    GameAssets.screens.onBackPressed();
                }
            }
        });

        EventBusLogger.register2(this);
        // The saved category is posted once at the end of construction, after register2, so that
        // the CategoryChangedEvent handler builds the first list.
        EventBus.getDefault().post(new CategoryChangedEvent(state.category));
    }

    /**
     * Items are sorted by level, ascending. Only items that isDamaged accepts are listed,
     * priced by getRepairCost.
     */
    private void fillRepairItems() {
        resetContent();
        ItemStorage storage = AppState.connection.getSession().getLogic().getStorage();
        // Sorting a copy leaves the storage's own list order untouched.
        List<ThingData> repairItems = new ArrayList<>(storage.getItems());
        // Collections.sort is stable, so items of equal level stay in storage order.
        Collections.sort(repairItems, new Comparator<ThingData>() {
            @Override
            public int compare(ThingData o1, ThingData o2) {
                return Integer.compare(o1.thingType.level, o2.thingType.level);
            }
        });

        for (ThingData item : repairItems) {
            if (storage.isDamaged(item)) {
                InventorySlot slot = new InventorySlot(item, ActionMode.REPAIR);
                items.add(slot);
                content.o2(slot).B(ScaleUtils.toPixelsInt(4)).i().t().D(ScaleUtils.toPixelsInt(4)).K();

                // The label shows the storage's repair cost for this item, with 0 as its first
                // argument.
                int price = storage.getRepairCost(item);
                PriceLabel priceLabel = new PriceLabel(0, price, Color.i, true);
                slot.K1(priceLabel);
                priceLabel.setPosition(slot.t() - ScaleUtils.toPixelsInt(4), slot.J() / 2f, Align.left | Align.center);
            }
        }
    }

    private void fillSellItems() {
        resetContent();
        Shop shop = AppState.connection.getSession().getLogic().getShopState().getShop();
        ItemStorage storage = AppState.connection.getSession().getLogic().getStorage();
        // Same copy-and-sort as the repair list, so both views order items by ascending level.
        List<ThingData> sellableItems = new ArrayList<>(storage.getItems());
        Collections.sort(sellableItems, new Comparator<ThingData>() {
            @Override
            public int compare(ThingData o1, ThingData o2) {
                return Integer.compare(o1.thingType.level, o2.thingType.level);
            }
        });

        for (ThingData item : sellableItems) {
            if (isSellable(item)) {
                InventorySlot slot = new InventorySlot(item, ActionMode.SELL);
                items.add(slot);
                content.o2(slot).B(ScaleUtils.toPixelsInt(4)).i().t().D(ScaleUtils.toPixelsInt(4)).K();

                // The price is derived from the item type with the shop's factorBuy and the 0.2f
                // argument, so it follows the current shop's factor.
                PriceLabel priceLabel = new PriceLabel(item.thingType, Color.i, true, 0.2f, shop.factorBuy);
                slot.K1(priceLabel);
                priceLabel.setPosition(slot.t() - ScaleUtils.toPixelsInt(4), slot.J() / 2f, Align.left | Align.center);
            }
        }
    }

    private boolean hasBankBuybackPacket() {
        // True only when a BANK_BUYBACK packet is registered and its platinaAction is non-null;
        // this gates the bonus button.
        return AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK) != null && ((BankBuyback) AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK)).platinaAction != null;
    }

    private boolean hasBankBuybackItems() {
        // True only when a BANK_BUYBACK packet is registered and its buyback list has at least one
        // entry; this gates the offer buttons.
        return AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK) != null && !((BankBuyback) AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK)).buybackList.isEmpty();
    }

    private void reloadSelection() {
        // Calls the handler directly instead of posting, so the rebuild happens synchronously with
        // the current category.
        onMessageEvent(new CategoryChangedEvent(state.category));
    }

    private void showGroup(WidgetGroup group) {
        // The group takes the scroll pane's place in scrollHolder; resetContent puts the scroll
        // pane back when a list category is chosen again.
        content.i0();
        scrollHolder.F2(group);
    }

    private void scheduleRefresh(long delay) {
        // Only a positive delay in milliseconds schedules anything, so an offer time already in
        // the past triggers no refresh.
        if (delay > 0) {
            addAction(
                    Actions.sequence(
                            Actions.delay(delay / 1000f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    reloadSelection();
                                }
                            })
                    )
            );
        }
    }

    private void showBank() {
        resetContent();
        // The bank view stacks up to three parts in order: buyback offers, the bonus button, then
        // billing entries.
        if (hasBankBuybackItems()) {
            BankBuyback buyback = (BankBuyback) AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK);
            LeftTimeSum platinaAction = buyback.platinaAction;

            for (ProductEntry entry : buyback.buybackList) {
                ShopOfferButton button = new ShopOfferButton(entry, platinaAction);
                content.o2(button).P(ScaleUtils.toPixelsInt(280), ScaleUtils.toPixelsInt(81)).B(ScaleUtils.toPixelsInt(4)).i().t().D(ScaleUtils.toPixelsInt(18)).K();
                button.g0(new ActorGestureListener() {
                    @Override
                    public void h(InputEvent event, float x, float y, int count, int button) {
                        // User id and player name are read at tap time, not when the button is
                        // built.
                        long heroId = AppState.connection.getSession().getLogic().getUserId();
                        String playerName = AppState.connection.getSession().getLogic().getPlayerName();
                        TradeOfferDialog dialog = new TradeOfferDialog(entry, platinaAction, heroId, playerName);
                        GameAssets.popups.showScreen(dialog, false);
                        event.b();
                    }
                });
            }
            // An empty row 32 scaled units high separates the offers from the buttons below.
            content.n2().r(ScaleUtils.toPixelsInt(32)).K();
        }

        if (hasBankBuybackPacket()) {
            LeftTimeSum platinaAction = ((BankBuyback) AppState.connection.getPacketRegistry().getPacket(PacketType.BANK_BUYBACK)).platinaAction;
            Actor button = new BonusButton(platinaAction);
            button.g0(new ActorGestureListener() {
                @Override
                public void h(InputEvent event, float x, float y, int count, int button) {
                    event.b();
                }
            });
            // Schedules a rebuild when the bonus timer runs out, so the bonus view is redrawn at
            // leftTime.
            scheduleRefresh(platinaAction.leftTime - DateUtils.now());
            content.o2(button).P(ScaleUtils.toPixelsInt(280), ScaleUtils.toPixelsInt(81)).B(ScaleUtils.toPixelsInt(4)).i().t().D(ScaleUtils.toPixelsInt(18)).K();
        }

        if (AppState.connection.getSession().getBilling().hasEntries()) {
            for (PlayerInfo info : (List<PlayerInfo>) AppState.connection.getSession().getBilling().getEntries()) {
                Button buyButton = new Button();
                // Profiles other than PLATINA and PRIMIUM keep the plain Button created above.
                switch (info.getProfile()) {
                    case PLATINA:
                        buyButton = new PlatinaOfferButton();
                        break;
                    case PRIMIUM:
                        buyButton = new PremiumButton();
                        break;
                }

                buyButton.n2().p();
                Actor priceLabel = new PriceLabel(info.getRank());
                // The price is shifted by 8 scaled units minus the smaller of its G0() value and
                // 62 units, e.g. with scale 1 a G0 of 80 gives -54 and a G0 of 30 gives -22.
                buyButton.o2(priceLabel).F(-Math.min(priceLabel.G0(), ScaleUtils.toPixelsInt(62)) + ScaleUtils.toPixelsInt(8));
                content.o2(buyButton).B(ScaleUtils.toPixelsInt(4)).i().t().D(ScaleUtils.toPixelsInt(18)).K();
                buyButton.g0(new ActorGestureListener() {
                    @Override
                    public void h(InputEvent event, float x, float y, int count, int button) {
                        // Tapping passes this entry to the billing object's updateEntry; the shop
                        // content is not rebuilt here.
                        AppState.connection.getSession().getBilling().updateEntry(info);
                        event.b();
                    }
                });
            }
        }
    }

    private boolean isSellable(ThingData item) {
        // An item is sellable only if it is not worn, not locked, not a quest or misc item, and
        // not a potion or scroll with a second cost above 0; a potion whose getCostSecond is 0 can
        // still be sold.
        return !AppState.connection.getSession().getLogic().getStorage().isWorn(item.thingId)
                && !item.isLocked()
                && !ItemCategory.QUEST_MISC.contain(item.thingType.usesType)
                && !(ItemCategory.POT_SCROLL.contain(item.thingType.usesType) && item.thingType.getCostSecond() > 0);
    }

    private void resetContent() {
        // Disposes the previous widgets before clearing the table, then puts the scroll pane back
        // in case the auction panel had replaced it.
        disposeItems();
        content.i0();
        scrollHolder.F2(scroll);
    }

    private void disposeItems() {
        // Items are disposed before the list is cleared, so no disposed widget stays referenced;
        // on an empty list the call does nothing.
        for (Disposable disposable : items) {
            disposable.dispose();
        }
        items.clear();
    }

    private void showAuction() {
        // Skips resetContent because showGroup clears the table and replaces the scroll pane
        // itself.
        disposeItems();
        AuctionPanel auctionPanel = new AuctionPanel();
        // Registered as a disposable so that switching category or closing the panel disposes the
        // auction panel.
        items.add(auctionPanel);
        showGroup(auctionPanel);
    }
}
