/*
 * Bar made of an 'hpBack' image and an 'hpLevel' fill image inside a Group. setProgress stores the
 * fraction and re-runs H1, which derives both images' values from G0() and u0(). The fill goes at
 * the bottom-left, or at the bottom-right when reversed.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.GameAssets;

public class ProgressBar extends Group {
	Image background, fill;
	float progress = 1;
	boolean reversed;

	public ProgressBar(boolean reversed) {
		this.reversed = reversed;
		background = new Image(GameAssets.getNinePatch("hpBack"));
		fill = new Image(GameAssets.getNinePatch("hpLevel"));
		K1(background);
		K1(fill);
	}

	@Override
	protected void H1() {
		// reversed - from right to left
		float w = G0();
		background.x1(w, u0());
		w -= ScaleUtils.toPixelsInt(2);
		// With toPixelsInt returning its argument and G0() at 100, w starts at 98. For progress
		// 0.5, w drops to 95 and then becomes 0.5 * 95 + 2 = 49.5. Progress at or above 1 keeps
		// 98, and progress at or below 0 gives 0.
		if (progress >= 1) {
			// do nothing
		} else if (progress <= 0) w = 0;
		else {
			w -= ScaleUtils.toPixelsInt(3);
			w = progress * w + ScaleUtils.toPixelsInt(2);
		}
		// A width of zero passes false to A1.
		fill.A1(w > 0);
		fill.x1(w, u0() - ScaleUtils.toPixelsInt(2));

		if (reversed) fill.t1(G0() - ScaleUtils.toPixelsInt(1), ScaleUtils.toPixelsInt(1), Align.bottomRight);
		else fill.t1(ScaleUtils.toPixelsInt(1), ScaleUtils.toPixelsInt(1), Align.bottomLeft);
	}

	public void setProgress(float value) {
		progress = value;
		H1();
	}
}
