/*
 * Draws one category row: an icon, the description and, if the category is non-empty, a count
 * badge, over a highlight frame tinted by the category's style. The cell registers on the event
 * bus at construction. On every CacheUpdatedEvent it re-reads the description, the text colour and
 * the tint. The constructor runs that handler once itself, so the first look follows the same
 * rules as later updates.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Scaling;

import ui.Colors;

import app.ui3.ItemButton;
import app.ui3.RubikLabel;

import events.CacheUpdatedEvent;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.storage.CategoryStorage;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ItemCell extends ItemButton implements Disposable {

    Label nameLabel;
    /**
     * ItemCategoryList reads this when the cell is tapped to decide which category to open.
     */
    CategoryStorage category;
    HighlightFrame background;

    public ItemCell(CategoryStorage category) {
        super(1);
        this.category = category;
        setTouchable(Touchable.enabled);
        background = new HighlightFrame(UiIcon.ITEM_UP.createPatch(), 1);
        T2().a = background;
        Image icon = GameAssets.createScaledImage(category.getType().getIcon(), 4);
        icon.setScaling(Scaling.f);
        o2(icon)
            .P(toPixelsInt(32), toPixelsInt(32))
            .D(toPixelsInt(8))
            .F(toPixelsInt(8))
            .H(toPixelsInt(2))
            .B(toPixelsInt(2))
            .d();
        nameLabel = new RubikLabel(category.getDescription(), Color.e);
        nameLabel.X1(true);
        o2(nameLabel).t().p();
        // Whether the badge exists, and the number it shows, are fixed from the size at
        // construction. The refresh handler updates only the name, text colour and tint.
        if (category.size() > 0) {
            final RubikLabel sizeLabel = new RubikLabel(String.valueOf(category.size()), Colors.badgeText);
            Container<Label> sizeCont = new Container<>(sizeLabel);
            sizeCont.G2(UiIcon.COUNT_BACK.getDrawable(1));
            sizeCont.x2(0);
            o2(sizeCont)
                .r(toPixelsInt(21))
                .w(toPixelsInt(21))
                .d()
                .F(toPixelsInt(8));
        }
        Q2();
        EventBusLogger.register2(this);
        // Runs the refresh directly so the starting text colour and tint match what an update
        // would set.
        onMessageEvent(new CacheUpdatedEvent());
    }

    private void updateTint() {
        background.setColor(category.getStyle().getColorTint());
    }

    @Override
    public void a() {
        // ItemCategoryList.release() calls this for every cell it created.
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(CacheUpdatedEvent e) {
        nameLabel.V1(category.getDescription());
        // Uses the secondary colour when isUsedEmpty() is true and the primary colour otherwise.
        nameLabel.F(category.isUsedEmpty() ? Colors.secondaryText : Colors.primaryText);
        updateTint();
    }
}
