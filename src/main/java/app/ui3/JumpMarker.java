/*
 * Static helpers add a blinking compass-jump image to a location cell when the session compass
 * holds a LOCATION entry for the given rank, and remove such images again. Images are tagged with
 * the string JumpSelect through o1, and removal picks children whose v0() equals that string, so
 * refreshJump clears the tagged images before adding at most one new one.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.resources.UiIcon;

public abstract class JumpMarker {

    public static void addLocationJump(WidgetGroup location, long rank) {
        if (AppState.connection.getSession().getLogic().getCompass().hasEntryWithId(CompassItem.CompassItemType.LOCATION, rank)) {
            Actor actor = createJumpImage();
            location.addActor(actor);
        }
    }

    public static Actor createJumpImage() {
        Image actor = UiIcon.COMPASS_JUMP.createImage(1);
        // Same 0.5s fade-out and fade-in to 0.8 as the compass icons, repeating until removed.
        actor.addAction(Actions.forever(Actions.sequence(
                Actions.alpha(0, 0.5f),
                Actions.alpha(0.8f, 0.5f)
        )));
        actor.o1("JumpSelect");
        actor.L1(true);
        return actor;
    }

    private static void removeJumpImages(WidgetGroup road) {
        for (Actor actor : road.getChildren()) {
            // The literal is compared first, so children whose v0() returns null are simply
            // skipped.
            if ("JumpSelect".equals(actor.v0())) {
                actor.remove();
            }
        }
    }

    public static void refreshJump(WidgetGroup locationCell, long rank) {
        removeJumpImages(locationCell);
        addLocationJump(locationCell, rank);
    }
}
