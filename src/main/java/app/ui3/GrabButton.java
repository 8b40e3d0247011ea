/*
 * Button that, when clicked after training is done, unwinds the page stack, shows a HuntWaitScreen
 * and sends a ClanRobberyStart packet. It overrides A1 so that true reaches the parent only when
 * the caller passes true, the connection has a location name that reports isRobbery(), and no
 * tournament request is active. refresh() re-runs that check.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.screens.HuntWaitScreen;
import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.ClanRobberyStart;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class GrabButton extends Button {
	public GrabButton() {
		super(new GrabButtonStyle(1));
		K2(ScaleUtils.toPixelsInt(4));
		o2(UiIcon.GRAB.createImage(1));
		c0();

		g0(new ClickListener() {
			@Override
			public void l(InputEvent event, float x, float y) {
				// If training is not done, nothing is shown or sent, but event.b() below still
				// runs.
				if (GameFlow.checkTrainingDone()) {
					// Exits once canExit() is false even if the stack size is still above 1, so the loop
					// cannot spin.
					while(GameAssets.pages.getStackSize() > 1) {
						if (GameAssets.pages.canExit()) GameAssets.pages.onBackPressed();
						else break;
					}
					// The wait screen is shown after the loop, so it sits above at most one
					// remaining page, or above the page that refused canExit().
					GameAssets.pages.show(new HuntWaitScreen());
					AppState.connection.send(new ClanRobberyStart());
				}
				event.b();
			}
		});
	}

	@Override
	public void A1(boolean is) {
		// getLocationName() is called twice. The null check on the first call guards the
		// isRobbery() call on the second.
		super.A1(is && AppState.connection.getLocationName() != null &&
			AppState.connection.getLocationName().isRobbery() && !AppState.connection.getSession().getLogic().getTournamentRequest().isActive());
	}

	public void refresh() {
		// Passing true leaves the result to the connection and tournament state alone.
		A1(true);
	}

	public static class GrabButtonStyle extends ButtonStyle {
		public GrabButtonStyle(int scale) {
			a = UiIcon.BACK_16.createNinePatchDrawable(scale);
			b = UiIcon.BACK_16_PRESSED.createNinePatchDrawable(scale);
			k = -ScaleUtils.toPixelsInt(1);
		}
	}
}
