/*
 * Builds one floating label for a fight effect: the effect's value as text, next to an atlas image
 * chosen by the effect's image id. Image id 0 gets a different text colour from all other ids. Any
 * id without a mapping gets an empty Image, so the sizing and placement steps run the same way.
 * The group's size is derived from both children before the text is aligned.
 */
package app.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import top.qualemex.goland.logic.packets.FightEffect;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

import ui.Colors;

public class HeroEffectLabel extends Group {

    public HeroEffectLabel(FightEffect effect) {
        Label label = new Label(String.valueOf(effect.value), FontStyle.SMALL_BOLD.style(effect.imageId == 0 ? Color.E : Colors.effectText));
        K1(label);

        Actor image;
        // effectImageName returns null for every id missing from its switch, including 0, and that
        // case falls back to a blank Image.
        String effectImage = effectImageName(effect.imageId);
        if (effectImage != null)
            image = GameAssets.createAtlasImage(effectImage);
        else
            image = new Image();
        K1(image);

        x1(image.G0() + label.G0(), Math.max(image.u0(), label.u0()));
        label.t1(G0(), u0() / 2, Align.right | Align.center);
    }

    /**
     * Maps ten known effect ids to atlas region names and returns null for any other id.
     */
    public String effectImageName(int imageId) {
        switch (imageId) {
            case 194:
                return "effect_attack.2x";
            case 236:
                return "effect_hits_minus.2x";
            case 237:
                return "effect_hits_toxic.2x";
            case 192:
                return "effect_hits_plus.2x";
            case 195:
                return "effect_block.2x";
            case 235:
                return "effect_protection.2x";
            case 198:
                return "effect_stunning.2x";
            case 197:
                return "effect_absorbent.2x";
            case 196:
                return "effect_losses.2x";
            case 193:
                return "effect_maxhits.2x";
        }

        return null;
    }
}
