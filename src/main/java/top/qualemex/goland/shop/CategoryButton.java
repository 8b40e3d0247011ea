/*
 * Builds a checkable shop tab that shows an atlas image. A click plays the button sound at volume
 * 0.2 and posts a CategoryChangedEvent for its category on the default EventBus. The button also
 * subscribes through EventBusLogger from its constructor and updates its checked state from each
 * CategoryChangedEvent it receives. dispose() must be called to unregister it.
 */
package top.qualemex.goland.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;

import app.game.SoundEffect;

public class CategoryButton extends Button implements Disposable {
    ShopCategory category;

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    public CategoryButton(String imageName, ShopCategory shopCategory) {
        super(new CategoryButtonStyle());
        this.category = shopCategory;
        o2(GameAssets.createAtlasImage(imageName));
        g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                SoundEffect.BUTTON.play(0.2f);
                EventBus.getDefault().post(new CategoryChangedEvent(shopCategory));
                event.b();
            }
        });
        EventBusLogger.register2(this);
    }

    /**
     * Uses identity comparison, which is exact for enum constants. Buttons whose category differs
     * are unchecked, so among buttons with distinct categories only the matching one stays
     * checked.
     */
    @Subscribe
    public void onMessageEvent(CategoryChangedEvent categoryEvent) {
        setChecked(category == categoryEvent.category);
    }

    public static class CategoryButtonStyle extends ButtonStyle {
        public CategoryButtonStyle() {
            this.a = new TextureRegionDrawable(GameAssets.atlas.n("shopButtonUp"));
            b = new TextureRegionDrawable(GameAssets.atlas.n("shopButtonDown"));
            f = new TextureRegionDrawable(GameAssets.atlas.n("shopButtonSelected"));
            k = -ScaleUtils.toPixelsInt(1); // down offset
        }
    }

}
