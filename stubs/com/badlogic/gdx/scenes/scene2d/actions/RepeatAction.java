// Plain stand-in for libGDX's RepeatAction for this project: runs its action a number of times, or forever (-1).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class RepeatAction extends Action {
    private final int repeatCount;
    private final Action action;
    private int executedCount;

    RepeatAction(int repeatCount, Action action) {
        this.repeatCount = repeatCount;
        this.action = action;
    }

    public boolean act(float delta) {
        if (executedCount == repeatCount) return true;
        if (action.act(delta)) {
            if (actor == null) return true;
            if (repeatCount > 0) executedCount++;
            if (executedCount == repeatCount) return true;
            action.restart();
        }
        return false;
    }

    public void restart() {
        executedCount = 0;
        action.restart();
    }

    public void setActor(Actor actor) {
        action.setActor(actor);
        super.setActor(actor);
    }
}
