/*
 * Abstract list row for a quest item type: image, name and a count badge, with a frame image and a
 * time icon added as extra children. A tap right of 58 scaled pixels goes to onDetailClick, and
 * any other tap goes to onRowClick; subclasses supply both. Owners merge several items into one
 * row through setCount and setLastSeen, which hold the group size and the newest creation time
 * used for sorting.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;
import static top.qualemex.goland.resources.GameAssets.createScaledImage;
import static top.qualemex.goland.resources.GameAssets.createShopImage;
import static top.qualemex.goland.resources.GameAssets.getNinePatch;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import app.screens2.ModeImage;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.logic.packets.ThingData;
import app.ui3.ItemButton;
import app.ui3.Rubik12Label;

public abstract class QuestEntry extends ItemButton {
    int count = 0;
    long lastSeen = 0L;
    Image frameImage, timeIcon;
    Label countLabel = null;

    public QuestEntry(ThingData thing) {
        super(1);

        o2(createShopImage(thing.thingType.imageId, 2)).O(toPixelsInt(26)).x(toPixelsInt(4));
        o2(new Rubik12Label(thing.thingType.name)).D(4).o().t().d();
        Cell badgeCell;
        // This badge shows the thing's own count field and is separate from countLabel, which
        // setCount manages. When that count is 0, an empty cell keeps the badge column at 18
        // pixels.
        if (thing.count > 0) {
            Label label = new Rubik12Label(null);
            label.W1(thing.count);

            Container<Label> cont = new Container<>(label);
            cont.o2(new ModeNinePatchDrawable(getNinePatch("shadowInItemBack"), 1));
            cont.x2(0);      // Padding вокруг текста
            badgeCell = o2(cont);
        } else {
            badgeCell = n2();
        }
        badgeCell.O(toPixelsInt(18)).x(toPixelsInt(8));
        c0();

        frameImage = new ModeImage(getNinePatch("black02_r8"), 4);
        frameImage.L1(true);
        frameImage.A1(false);
        K1(frameImage);

        timeIcon = createScaledImage("timeIcon", 1);
        timeIcon.t1(G0()/2, u0()/2, Align.center);
        timeIcon.A1(false);
        K1(timeIcon);

        g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                if (x > toPixelsInt(58)) {
                    onDetailClick(thing);
                } else {
                    onRowClick(thing);
                }
                event.b();
            }
        });
    }

    public int getCount() {
        return count;
    }

    public long getLastSeen() { return lastSeen; }

    @Override
    public float t() {
        return toPixelsInt(278);
    }

    /**
     * The label is created once, the first time the count exceeds 1, and is only updated after
     * that. A count of 1 creates no label, so for calls 1 then 2 the label appears on the second
     * call showing 2.
     */
    public void setCount(int newCount) {
        count = newCount;
        if (newCount > 1 && countLabel == null) {
            countLabel = new Rubik12Label(null);

            Container<Label> cont = new Container<>(countLabel);
            cont.o2(new ModeNinePatchDrawable(getNinePatch("shadowInItemBack"), 1));
            cont.x2(0);      // Padding вокруг текста
            o2(cont).O(toPixelsInt(18)).x(toPixelsInt(8));
        }
        if (countLabel != null) {
            countLabel.W1(newCount);
        }
    }

    public void setLastSeen(long lastSeen) {
        // Keeps the newest time seen: with 100 stored, a call with 80 leaves 100, and a call with
        // 150 stores 150.
        this.lastSeen = Math.max(this.lastSeen, lastSeen);
    }

    public abstract void onDetailClick(ThingData thing);
    public abstract void onRowClick(ThingData thing);
}
