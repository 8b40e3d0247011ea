/*
 * Item slot button whose constructors all lead to the (vip, scale) one, which builds an
 * ItemButtonStyle and stores the scale. The style picks one of two nine-patch families by scale.
 * applyItemBackground later replaces field a on the object from T2() using the stored scale.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import app.screens2.ScaleUtils;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;

public class ItemButton extends Button {
	int scale;

	public ItemButton() {
		// A scale of 0 sends the style into its branch with the 'Start' nine-patches.
		this(false, 0);
	}

	public void applyItemBackground(boolean vip) {
		// vip true picks 'itemActive' and false picks 'itemUp'. These are the names the style uses
		// when scale is above zero.
		T2().a = vip ? new ModeNinePatchDrawable(GameAssets.getNinePatch("itemActive"), scale)
			: new ModeNinePatchDrawable(GameAssets.getNinePatch("itemUp"), scale);
	}

	public ItemButton(int scale) {
		this(false, scale);
	}

	public ItemButton(int scale, Actor custom) {
		this(false, scale);
		o2(custom).x(ScaleUtils.toPixelsInt(8));
	}

	public ItemButton(boolean vip, int scale) {
		super(new ItemButtonStyle(vip, scale));
		K2(0);
		this.scale = scale;
	}

	public static class ItemButtonStyle extends ButtonStyle {
		public ItemButtonStyle(boolean vip, int scale) {
			// Any scale of zero or below takes the else branch, which uses plain NinePatchDrawable
			// with no scale. Only positive scales go through ModeNinePatchDrawable.
			if (scale > 0) {
				a = new ModeNinePatchDrawable(GameAssets.getNinePatch(vip ? "itemActive" : "itemUp"), scale);
				b = new ModeNinePatchDrawable(GameAssets.getNinePatch("itemDown"), scale);
			} else {
				a = new NinePatchDrawable(GameAssets.getNinePatch(vip ? "itemActiveStart" : "itemUpStart"));
				b = new NinePatchDrawable(GameAssets.getNinePatch("itemDownStart"));
			}
			k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
