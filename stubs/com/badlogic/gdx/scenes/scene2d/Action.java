// Plain stand-in for libGDX's Action for this project: advanced by its actor's act until act returns true.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.Pool;

/**
 * Has no pool, target or reset, unlike libGDX.
 */
public abstract class Action {
    protected Actor actor;

    /** Advances the action; returns true when it is done. */
    public abstract boolean act(float delta);

    public void setActor(Actor actor) { this.actor = actor; }

    public void restart() {}

    public void setPool(Pool pool) {} // the stand-in does not return actions to pools
}
