// Plain stand-in for libGDX's RunnableAction for this project: runs its runnable once.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RunnableAction extends Action {
    private Runnable runnable;
    private boolean ran;

    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    public void restart() { ran = false; }

    public void setRunnable(Runnable runnable) { this.runnable = runnable; }
}
