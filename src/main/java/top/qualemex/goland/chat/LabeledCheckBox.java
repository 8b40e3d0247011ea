/*
 * Chat check box carrying a caller-chosen id and styled by CheckBoxStyleChat, which uses its own
 * check sprites, the RUBIK14 font and the checkbox text color. After Q1, the constructor adds the
 * e3 actor and then the j3 actor, so their order and gaps are set here rather than by CheckBox.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import ui.Colors;
import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class LabeledCheckBox extends CheckBox {

    /**
     * Kept exactly as given and only handed back by getId.
     */
    int id;

    public int getId() {
        return id;
    }

    public LabeledCheckBox(int id, String text) {
        // Each box builds its own style instance, so the sprites are wrapped in new drawables for
        // every box.
        super(text, new CheckBoxStyleChat());
        this.id = id;
        j3().setScaling(Scaling.d);
        e3().R1(Align.right);
        Q1();
        o2(e3()).F(ScaleUtils.toPixelsInt(4f));
        o2(j3()).O(ScaleUtils.toPixelsInt(16f));
        x1(t(), J());
        K2(ScaleUtils.toPixelsInt(8f));
    }


    static class CheckBoxStyleChat extends CheckBox.CheckBoxStyle {
        public CheckBoxStyleChat() {
            // z gets the "checkon" sprite and A gets the "checkoff" sprite.
            z = new SpriteDrawable(GameAssets.getSprite("checkon.2x"));
            A = new SpriteDrawable(GameAssets.getSprite("checkoff.2x"));
            font = FontStyle.RUBIK14.font();

            q = Colors.CHECKBOX_TEXT;
        }
    }
}
