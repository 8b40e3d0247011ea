package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.HashMap;
import java.util.Map;

import events.CacheUpdatedEvent;
import events.ItemUsedEvent;
import app.events.ShieldUpdateEvent;
import app.game.SoundEffect;
import app.screens2.ScaleUtils;
import widgets.TableGroup;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.EquipmentType;
import top.qualemex.goland.logic.packets.ThingAddPacket;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.logic.storage.ItemStorage;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * Bottom pot strip.
 *
 * Shows one {@link ItemButton} per pot held in storage, padded with
 * {@link ShopButton} cells up to seven. Touching a pot opens its
 * {@link ItemDetailPanel} (see {@link #rebuildList()}).
 *
 * {@link ItemUsedEvent} locks the panel, {@link ShieldUpdateEvent} unlocks it,
 * and {@link ThingAddPacket} or {@link CacheUpdatedEvent} rebuild it.
 */
public class PotGridPanel extends TableGroup {

    /** Id from the last {@link ItemUsedEvent} that carried a non-zero id. */
    long selectedPotId;
    /** Pot buttons in this panel, keyed by pot id. */
    Map<Long, ItemButton> potActors = new HashMap<>();
    /** Set by {@code ItemUsedEvent}, cleared when a {@code ShieldUpdateEvent} unlocks the panel. */
    boolean hasSelection = false;
    /** Set when a gesture closes the touched pot's own detail panel; the other gesture then does not reopen it. */
    boolean selectionLocked = false;
    /** Time icon, visible while a selection is active and its pot is not in the panel. */
    Image timeIcon;

    /**
     * The constructor ends by locking the panel when the fight state is not ready. It posts an id
     * of 0, which sets hasSelection and the overlays but records no pot.
     */
    public PotGridPanel(int layer) {
        super(layer, 4);
        r2(UiIcon.GRADIENT_BOTTOM_9.createNinePatchDrawable());
        N2(ScaleUtils.toPixelsInt(5.0F)).M2(ScaleUtils.toPixelsInt(4.0F));
        this.timeIcon = GameAssets.createAtlasImage("timeIcon");
        this.timeIcon.A1(false);
        EventBusLogger.register2(this);
        rebuildList();
        // This check runs after rebuildList(), so the overlays land on the buttons that were just
        // built.
        if (!(AppState.connection.getSession().getLogic().getArenaState()).isReady()) {
            onMessageEvent(new ItemUsedEvent(0L));
        }
    }

    /** Show the time icon only when a selection is active AND its pot is not in the panel. */
    private void updateTimeIcon() {
        // The icon shows when the used pot has no button in the strip, for example after a rebuild
        // where storage no longer holds it.
        this.timeIcon.A1(this.hasSelection && !this.potActors.containsKey(Long.valueOf(this.selectedPotId)));
    }

    /**
     * Rebuild the strip: one button per pot the storage holds, then empty
     * cells up to seven.
     */
    public void rebuildList() {
        ItemStorage storage = AppState.connection.getSession().getLogic().getStorage();

        i0();
        // The map is cleared together with the table. The lock handlers and updateTimeIcon() then
        // see only the buttons built in this pass.
        this.potActors.clear();

        n2().p();
        int count = 0;
        for (ThingData pot : storage.getGroup(EquipmentType.POTS).getItems()) {
            // Pots listed in the section but not held in storage get no button. They also do not
            // count toward the seven cells.
            if (storage.isWorn(pot.thingId)) {
                // This is the pot the gesture callbacks below refer to when they open or compare a
                // detail panel.
                final ThingData finalPot = pot;

                ItemButton btn = new ItemButton(pot);
                // A rebuild while the panel is locked keeps the lock overlay on the new buttons.
                btn.setOverlayVisible(this.hasSelection);
                btn.g0(new ActorGestureListener() {
                    // Opens the pot's detail panel, or closes it when it already shows this pot
                    @Override
                    public void h(InputEvent event, float x, float y, int pointer, int button) {
                        // While selectionLocked is set, the touch is consumed without playing the
                        // sound or reopening the panel.
                        if(! selectionLocked) {
                            // Any open detail panel is closed first, so at most one is shown when
                            // the new one opens.
                            if(GameAssets.pages.getCurrent() instanceof ItemDetailPanel) {
                                GameAssets.pages.onBackPressed();
                            }
                            SoundEffect.CHANGE.play(0.2f);

                            GameAssets.pages.showScreen(new ItemDetailPanel(finalPot), true);
                        }
                        event.b();
                    }

                    @Override
                    public void i(InputEvent event, float x, float y, int pointer, int button) {
                        selectionLocked = false;
                        if(GameAssets.pages.getCurrent() instanceof ItemDetailPanel) {
                            ThingData clickedTarget = ((ItemDetailPanel) GameAssets.pages.getCurrent()).getItem();

                            // The pots are compared by reference, not by id. A panel holding
                            // another ThingData instance counts as a different pot.
                            boolean currentlyClickedOnTheSame = (finalPot == clickedTarget);
                            // The flag is set only when this pot's own panel is showing; it is
                            // cleared on every other touch, also when no detail panel is current.
                            selectionLocked = currentlyClickedOnTheSame;

                            if (currentlyClickedOnTheSame) {
                                SoundEffect.CHANGE.play(0.2f);
                                GameAssets.pages.onBackPressed();
                                event.b();
                            }
                        }
                    }
                });

                this.potActors.put(pot.thingId, btn);
                o2(btn).F(ScaleUtils.toPixelsInt(4.0F));
                count++;
            }
        }


        // Padding fills the strip up to seven cells. For example, 3 pots add 4 ShopButtons, and 7
        // or more pots add none.
        int i = count;
        while (i < 7) {
            ShopButton btn = new ShopButton();
            o2(btn).F(ScaleUtils.toPixelsInt(4.0F));
            i++;
        }

        n2().p();
        c0();
        updateTimeIcon();
    }

    public void unregister() {
        EventBusLogger.unregister2(this);
    }

    /** Lock the panel: remember the used pot, block touch input and show the overlay on every pot. */
    @Subscribe
    public void onMessageEvent(ItemUsedEvent event) {
        this.hasSelection = true;
        // An id of 0 keeps the previously stored selectedPotId.
        if (event.getItemId() != 0L) {
            this.selectedPotId = event.getItemId();
        }

        // Touch stays disabled for the whole panel until a ShieldUpdateEvent arrives while the
        // fight state reports unlocked.
        setTouchable(Touchable.disabled);

        for (ItemButton btn : this.potActors.values()) {
            btn.setOverlayVisible(true);
        }

        updateTimeIcon();
    }

    /** Rebuild on {@link ThingAddPacket}. */
    @Subscribe
    public void onPacket(ThingAddPacket packet) {
        rebuildList();
    }

    /** Unlock the panel when the fight state reports it unlocked. */
    @Subscribe
    public void onMessageEvent(ShieldUpdateEvent event) {
        // A ShieldUpdateEvent that arrives while the fight state is still locked changes nothing.
        if ((AppState.connection.getSession().getLogic().getFight()).isUsePots()) {
            // Resetting the id to 0 makes updateTimeIcon() hide the icon, because hasSelection is
            // false as well.
            this.selectedPotId = 0L;
            this.hasSelection = false;
            setTouchable(Touchable.enabled);

            for (ItemButton btn : this.potActors.values()) {
                btn.setOverlayVisible(false);
            }
            updateTimeIcon();
        }
    }

    /** Rebuild on {@link CacheUpdatedEvent}. */
    @Subscribe
    public void onMessageEvent(CacheUpdatedEvent event) {
        rebuildList();
    }
}
