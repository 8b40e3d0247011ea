// Plain stand-in for libGDX's SequenceAction for this project: runs its actions one after another, the next one
// from the frame after the previous one is done.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SequenceAction extends ParallelAction {
    private int index;

    public boolean act(float delta) {
        if (index >= actions.size()) return true;
        if (actions.get(index).act(delta)) {
            if (actor == null) return true;
            index++;
            return index >= actions.size();
        }
        return false;
    }

    public void restart() {
        super.restart();
        index = 0;
    }
}
