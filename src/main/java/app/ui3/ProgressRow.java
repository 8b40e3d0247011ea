/*
 * Table that pairs a ProgressBar with a numeric label. When revert is true, the label comes first,
 * aligned right, and the bar is built with reversed false. Otherwise the bar comes first, the
 * label is aligned left, and reversed is true. setProgress drives both the bar fraction and the
 * label text from hp and maxHp.
 */
package app.ui3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import ui.Colors;
import top.qualemex.goland.resources.FontStyle;

public class ProgressRow extends Table {
	private boolean interactive = true;
	ProgressBar bar;
	Label label;

	public ProgressRow(int currentHp, int maxHp, boolean revert) {
		super();

		bar = new ProgressBar(!revert);
		label = new Label(null, FontStyle.SMALL_BOLD.style(new Color(Colors.g)));
		if (revert) {
			label.R1(Align.right);
			o2(label).F(ScaleUtils.toPixelsInt(4)).T(ScaleUtils.toPixelsInt(24));
			o2(bar).P(ScaleUtils.toPixelsInt(100), ScaleUtils.toPixelsInt(8));
		} else {
			label.R1(Align.left);
			o2(bar).P(ScaleUtils.toPixelsInt(100), ScaleUtils.toPixelsInt(8));
			o2(label).D(ScaleUtils.toPixelsInt(4)).T(ScaleUtils.toPixelsInt(24));
		}
		setProgress(currentHp, maxHp);
	}

	public void setInteractive(boolean target) {
		interactive = target;
	}

	@Override
	public boolean T0() {
		// Combines the inherited T0 result with the interactive flag, so setInteractive(false)
		// forces false whatever the parent returns.
		return super.T0() && interactive;
	}

	public void setProgress(float hp, float maxHp) {
		A1(maxHp != 0);
		// A maxHp of zero skips the division, leaves the bar full, shows three question marks and
		// passes false to A1.
		if (maxHp == 0) {
			bar.setProgress(1);
			label.V1("???");
		} else {
			// For example, hp 30 and maxHp 120 give 0.25. The cast truncates, so an hp of 30.9
			// shows as 30.
			bar.setProgress(hp / maxHp);
			label.W1((int)hp);
		}
		c0();
	}
}
