// Plain stand-in for libGDX's ParallelAction for this project: runs its actions together until all are done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

public class ParallelAction extends Action {
    final List<Action> actions = new ArrayList<>();
    private boolean complete;

    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        for (Action action : new ArrayList<>(actions)) {
            if (!action.act(delta)) complete = false;
            if (actor == null) return true; // the actor was cleared of its actions meanwhile
        }
        return complete;
    }

    public void restart() {
        complete = false;
        for (Action action : actions) action.restart();
    }

    public void setActor(Actor actor) {
        for (Action action : actions) action.setActor(actor);
        super.setActor(actor);
    }

    public void i(Action action) { // addAction(Action)
        actions.add(action);
        if (actor != null) action.setActor(actor);
    }
}
