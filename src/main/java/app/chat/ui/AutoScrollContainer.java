/*
 * When AppState.intValue is positive and the child's X0(...).e is below it, this offsets by the
 * gap and then calls h(). If that e is not below it, the method returns before changing anything.
 * A non-positive value resets to Align.center and zeros.
 */
package app.chat.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.utils.Align;

import top.qualemex.goland.logic.AppState;

public class AutoScrollContainer extends Container {
	public void scrollToBottom() {
		if (AppState.intValue.get() > 0) {
			boolean covered = getActor().X0(new Vector2()).e < AppState.intValue.get();
			if (!covered) {
				return;
			}
			// shift the content up so it stays above the covered area
			float delta = AppState.intValue.get() - X0(new Vector2()).e;
			n2(Align.bottom);
			A2(delta);
			if (getActor().u0() + delta > u0()) {
				D2(u0() - delta - getActor().u0());
			}
		} else {
			n2(Align.center);
			D2(0);
			A2(0);
		}
		h();
	}
}
