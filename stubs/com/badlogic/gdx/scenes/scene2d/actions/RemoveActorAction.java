// Plain stand-in for libGDX's RemoveActorAction for this project: removes the actor from its parent.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RemoveActorAction extends Action {
    public boolean act(float delta) {
        actor.remove();
        return true;
    }
}
