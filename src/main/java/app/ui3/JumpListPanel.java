/*
 * Panel showing the selected location in the centre with its linked locations around it. showItems
 * builds a JumpButton for the selected id in titleTable and one per link in the right, top, left
 * or bottom group by direction, staging them all in newActors. Once the panel has a non-zero size,
 * layoutGroups places the five groups around the centre. animateLayout then gives each staged
 * button its new position outside its group, optionally animated, and swaps newActors into
 * currentActors. The first layout runs in H1; later rebuilds lay out at once.
 */
package app.ui3;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.QuestDialog;
import app.screens2.Counter;
import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.IdDirection;
import top.qualemex.goland.resources.GameAssets;

public class JumpListPanel extends WidgetGroup {

    /**
     * Buttons currently shown, keyed by location id; animateLayout replaces its content with
     * newActors.
     */
    private final Map<Integer, Actor> currentActors = new HashMap<>();
    /**
     * Buttons built by the latest showItems, still inside their slot groups and waiting for
     * animateLayout.
     */
    private final Map<Integer, Actor> newActors = new HashMap<>();
    private final Table titleTable;

    private final VerticalGroup leftColumn;
    private final VerticalGroup rightColumn;
    private final HorizontalGroup topGroup;
    private final HorizontalGroup bottomGroup;
    /**
     * Set once the first layout has run in H1; before that, showItems only stages buttons.
     */
    private boolean laidOut = false;
    /**
     * Location id last passed to showItems; it starts at 0, so a first call with any other id
     * rebuilds.
     */
    private int selectedId = 0;

    public JumpListPanel() {
        this.titleTable = new Table();
        this.leftColumn = new VerticalGroup();
        this.rightColumn = new VerticalGroup();
        this.topGroup = new HorizontalGroup();
        this.bottomGroup = new HorizontalGroup();
        leftColumn.g2(false);
        rightColumn.g2(false);
        topGroup.g2(false);
        bottomGroup.g2(false);
        leftColumn.s2(ScaleUtils.toPixelsInt(4));
        rightColumn.s2(ScaleUtils.toPixelsInt(4));
        topGroup.x2(ScaleUtils.toPixelsInt(4));
        bottomGroup.x2(ScaleUtils.toPixelsInt(4));
        leftColumn.A1(false);
        rightColumn.A1(false);
        topGroup.A1(false);
        bottomGroup.A1(false);
        titleTable.A1(false);
        K1(leftColumn);
        K1(rightColumn);
        K1(topGroup);
        K1(bottomGroup);
        K1(titleTable);
        c0();
    }

    /**
     * Direction codes 0, 2, 4 and 6 map to the right, top, left and bottom groups; any other code
     * adds the button to no group.
     */
    private void addToSlot(Actor button, int direction) {
        if (direction == 0) {
            rightColumn.K1(button);
            rightColumn.c0();
        }
        if (direction == 2) {
            topGroup.K1(button);
            topGroup.c0();
        }
        if (direction == 4) {
            leftColumn.K1(button);
            leftColumn.c0();
        }
        if (direction == 6) {
            bottomGroup.K1(button);
            bottomGroup.c0();
        }
    }

    private boolean hasSize() {
        return G0() != 0 && u0() != 0;
    }

    private void animateLayout(boolean isScrollTo) {

        // Start point for buttons not shown before: the panel centre, or the centre of the current
        // location's old button if that button is shown.
        Vector2 oldWindowCenter = new Vector2(G0() / 2, u0() / 2);

        for (int id : currentActors.keySet()) {
            if (id == AppState.connection.getSession().getLogic().getWorld().currentLocation.getId()) {
                Actor inWindow = currentActors.get(id);
                oldWindowCenter.f(inWindow.getX(Align.center), inWindow.K0(Align.center));
            }
        }

        // Each staged button's position inside its slot group is converted to coordinates outside
        // the group and then becomes the button's target.
        for (int id : newActors.keySet()) {
            Actor targetButton = newActors.get(id);
            Actor parent = targetButton.y0();
            Vector2 newPosition =
                    new Vector2(targetButton.getX(), targetButton.J0());
            // converts the position in place to coordinates outside the slot group
            parent.W0(newPosition);
            targetButton.c1();
            K1(targetButton);
            // When scrolling, a button already shown starts at its old spot and slides to the new
            // one in 0.4 s. A new button starts invisible at oldWindowCenter, slides while fading
            // to 0.2 alpha, then reaches full alpha over 0.5 s. Otherwise each button is placed
            // directly.
            if (isScrollTo) {
                SequenceAction action;
                if (currentActors.containsKey(id)) {
                    Actor inWindow = currentActors.get(id);
                    action = Actions.sequence(
                            Actions.moveTo(inWindow.getX(), inWindow.J0()),
                            Actions.moveTo(newPosition.d, newPosition.e, 0.4f)
                    );
                } else {
                    action = Actions.sequence(
                            Actions.alpha(0),
                            Actions.moveToAligned(
                                    oldWindowCenter.d,
                                    oldWindowCenter.e, Align.center),
                            Actions.parallel(
                                    Actions.moveTo(newPosition.d, newPosition.e, 0.4f),
                                    Actions.alpha(0.2f, 0.4f)
                            ),
                            Actions.alpha(1.0f, 0.5f)
                    );
                }
                targetButton.addAction(action);
            } else {
                targetButton.s1(newPosition.d, newPosition.e);
            }
        }
        // Each previous button goes through c1, the staged map becomes the current one, and
        // newActors is left empty for the next showItems.
        for (Actor button : currentActors.values()) {
            button.c1();
        }
        currentActors.clear();
        currentActors.putAll(newActors);
        newActors.clear();
    }

    private boolean isPlayerInSession() {
        // True while the current entry of GameAssets.pages is a QuestDialog. Jumps are
        // disabled for that time.
        return GameAssets.pages.getCurrent() instanceof QuestDialog;
    }

    /**
     * Places titleTable at the centre, the top and bottom groups 40 scaled pixels above and below
     * it, and the columns 115 scaled pixels to either side. It does nothing when no buttons are
     * staged.
     */
    private void layoutGroups() {
        if (newActors.size() > 0) {
            titleTable.t1(G0() / 2, u0() / 2, Align.center);
            topGroup.t1(G0() / 2, u0() / 2 + ScaleUtils.toPixelsInt(40), Align.center);
            bottomGroup.t1(G0() / 2, u0() / 2 - ScaleUtils.toPixelsInt(40), Align.center);
            leftColumn.t1(G0() / 2 - ScaleUtils.toPixelsInt(115), u0() / 2, Align.center);
            rightColumn.t1(G0() / 2 + ScaleUtils.toPixelsInt(115), u0() / 2, Align.center);
        }
    }

    /**
     * For a repeat of the same location the buttons are kept, and JumpMarker refreshes each one by
     * its id.
     */
    private void updateLabels() {
        for (int id : currentActors.keySet()) {
            WidgetGroup jump = (WidgetGroup) currentActors.get(id);
            JumpMarker.refreshJump(jump, id);
        }
    }

    @Override
    protected void H1() {
        // Runs the first layout once, only after G0 and u0 are both non-zero, and without
        // animation.
        if (hasSize() && !laidOut) {
            laidOut = true;
            layoutGroups();
            animateLayout(false);
        }
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(130);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The superclass draw runs once for each true result of Counter.advance after the limit is
        // set to 2.
        Counter.setLimit(2);
        while (Counter.advance()) {
            super.draw(batch, parentAlpha);
        }
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(360);
    }

    public void showItems(int locationId, boolean isScrollTo) {
        // Rebuilds when the id changes or a scroll is asked for; otherwise only the labels are
        // refreshed.
        if (selectedId != locationId || isScrollTo) {
            leftColumn.i0();
            rightColumn.i0();
            topGroup.i0();
            bottomGroup.i0();
            titleTable.i0();
            // Buttons staged by an earlier call that was never laid out are dropped with their slots.
            newActors.clear();

            // The selected location's button is built enabled and selected and gets no
            // ClickListener from this method.
            WidgetGroup button = new JumpButton(locationId, false, true);
            newActors.put(locationId, button);
            titleTable.o2(button);
            titleTable.c0();

            for (IdDirection direction : (List<IdDirection>) AppState.connection.getSession().getLogic().getWorld()
                    .getOrCreateLocation(locationId).getLinks()) {
                // A link is disabled when its location's minimum level exceeds the player's level
                // or while a QuestDialog is current. Example: minimum level 10 at player level 8
                // gives a disabled button without a listener.
                boolean disabled =
                        AppState.connection.getSession().getLogic().getWorld().getOrCreateLocation(direction.itemId).getMinLevel()
                                > AppState.connection.getSession().getLogic().getLevel()
                                || isPlayerInSession();

                Actor button2 = new JumpButton(direction.itemId, disabled, false);
                newActors.put(direction.itemId, button2);
                addToSlot(button2, direction.direction);
                if (!disabled) {
                    button2.g0(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            // Checked again at click time, since a QuestDialog may open after the
                            // button was built.
                            if (!isPlayerInSession()) {
                                GameFlow.onLocationSelected(direction.itemId);
                            }
                        }
                    });
                }
            }

            if (laidOut) {
                layoutGroups();
                // Animates only when the id changed; a repeat call for the same id with isScrollTo
                // places the buttons directly.
                animateLayout(selectedId != locationId);
            }
            selectedId = locationId;
        } else {
            updateLabels();
        }
    }
}
