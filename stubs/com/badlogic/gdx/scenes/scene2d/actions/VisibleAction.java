// Plain stand-in for libGDX's VisibleAction for this project.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class VisibleAction extends Action {
    private final boolean visible;

    VisibleAction(boolean visible) { this.visible = visible; }

    public boolean act(float delta) {
        actor.setVisible(visible);
        return true;
    }
}
