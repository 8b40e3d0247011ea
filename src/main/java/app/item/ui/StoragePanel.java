/*
 * Hosts the storage category list under a tab group and routes back actions through it. canLeave
 * applies the same rule as the tap listener. While a category is open, the first attempt to leave
 * collapses it and is refused. onDispose plays a sound, pops the overlay and releases the list.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import ui.BasePanel;

import app.game.SoundEffect;
import app.ui3.LootCategory;
import app.ui3.TabGroup;

import top.qualemex.goland.resources.GameAssets;

public class StoragePanel extends BasePanel {

    ItemCategoryList itemList;
    TabGroup parent;

    public StoragePanel(TabGroup tabGroup) {
        super(4);
        parent = tabGroup;
        r2("black05Dot");
        itemList = new ItemCategoryList();
        content.n2().r(toPixelsInt(24)).K();
        content.n2().h().K();
        content.o2(itemList).t().c().x(toPixelsInt(4)).K();
        content.n2().r(toPixelsInt(44)).K();
        g0(
            new ActorGestureListener() {
                @Override
                public void h(InputEvent event, float x, float y, int count, int button) {
                    if (!event.h()) {
                        // When a category is open, the tap only collapses it; otherwise
                        // the screen manager goes back.
                        if (!itemList.collapse()) {
                            GameAssets.screens.onBackPressed();
                        }
                    }
                }
            }
        );
        content.K1(new TabGroup(tabGroup, LootCategory.STORAGE));
    }

    @Override
    public void onDispose() {
        SoundEffect.CHANGE.play(0.2f);
        GameAssets.overlays.onBackPressed();
        // release() unregisters the list and its header from the event bus and disposes each cell,
        // so they stop getting updates after the panel is gone.
        itemList.release();
    }

    @Override
    public boolean canLeave() {
        // Collapsing is a side effect. With a category open, this closes it and returns false, and
        // the next call returns true.
        return !itemList.collapse();
    }
}
