/*
 * Static helpers decide whether a blinking compass marker belongs inside a widget group by asking
 * the session's compass for an entry with a given type and id, or any entry of a type. addCompass
 * only adds, replaceCompass first removes every CompassIcon child and then adds at most one, and
 * updateCompass adds when the type is present but otherwise strips existing markers. Each marker
 * runs its alpha between 0 and 0.8 until it is removed.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import app.screens2.ModeImage;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.CompassItem;
import top.qualemex.goland.resources.UiIcon;

public class CompassIcon extends ModeImage {

    /**
     * Defaults to the plain COMPASS icon.
     */
    public CompassIcon() {
        this(UiIcon.COMPASS);
    }

    public static void addCompass(WidgetGroup root, CompassItem.CompassItemType type, long rank) {
        // MOB entries get the smaller COMPASS_16 icon; every other type gets COMPASS.
        addCompassIfVisible(root, type, rank,
                type == CompassItem.CompassItemType.MOB ? UiIcon.COMPASS_16 : UiIcon.COMPASS);
    }

    public static void addCompassIfVisible(WidgetGroup root, CompassItem.CompassItemType type, long rank, UiIcon icon) {
        if (AppState.connection.getSession().getLogic().getCompass().hasEntryWithId(type, rank)) {
            root.addActor(new CompassIcon(icon));
        }
    }

    public static void replaceCompass(WidgetGroup root, CompassItem.CompassItemType type, long rank, UiIcon icon) {
        // Backwards by index: a removal shifts only the children already visited.
        for (int i = root.getChildren().e - 1; i >= 0; i--) {
            Object object = root.getChildren().get(i);
            if (object instanceof CompassIcon)
                ((CompassIcon) object).remove();
        }
        if (AppState.connection.getSession().getLogic().getCompass().hasEntryWithId(type, rank)) {
            root.addActor(new CompassIcon(icon));
        }
    }

    public static void updateCompass(WidgetGroup root, CompassItem.CompassItemType questType, UiIcon icon) {
        // Only the type is checked here, not an id, so any entry of questType is enough.
        if (AppState.connection.getSession().getLogic().getCompass().hasEntryOfType(questType)) {
            root.addActor(new CompassIcon(icon));
        } else {
            for (int i = root.getChildren().e - 1; i >= 0; i--) {
                Object object = root.getChildren().get(i);
                if (object instanceof CompassIcon)
                    ((CompassIcon) object).remove();
            }
        }
    }

    public CompassIcon(UiIcon icon) {
        super(icon.createPatch());
        setMode(1);
        L1(true);
        O().d = 0.5f;
        // Each half of the sequence takes 0.5s, so one blink from 0.8 down to 0 and back lasts a
        // full second and repeats for the actor's lifetime.
        addAction(Actions.forever(Actions.sequence(
                Actions.alpha(0, 0.5f),
                Actions.alpha(0.8f, 0.5f)
        )));
    }
}
