/*
 * Abstract clan list button whose nine-patch drawables are built at a given scale. The scale is
 * stored in a field so that applyClanBackground can later rebuild field a on the object returned
 * by T2() for the selected or unselected look.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;

public abstract class ClanItemButton extends Button {
	int scale;

	public ClanItemButton(int scale) {
		super(new ClanItemButtonStyle(scale));
		this.scale = scale;
		K2(0);
	}

	public void applyClanBackground(boolean select) {
		// Builds a new drawable on every call. Passing false gives the same 'clanItemBack'
		// nine-patch the constructor's style starts with, so it undoes an earlier selection.
		T2().a = select ? new ModeNinePatchDrawable(GameAssets.getNinePatch("clanItemBackSelect"), scale) :
			new ModeNinePatchDrawable(GameAssets.getNinePatch("clanItemBack"), scale);
	}

	public static class ClanItemButtonStyle extends ButtonStyle {
		public ClanItemButtonStyle(int scale) {
			a = new ModeNinePatchDrawable(GameAssets.getNinePatch("clanItemBack"), scale);
			b = new ModeNinePatchDrawable(GameAssets.getNinePatch("clanItemBackPressed"), scale);
		}
	}
}
