// Plain stand-in for libGDX's Stage for this project: a root group that acts and draws its actors; its size is the
// root's size (StageApp sizes the root on resize). Input is fired at actors directly (Actor.fire), so the keyboard
// focus has no effect.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage implements InputProcessor {
    private final Viewport viewport;
    private final Batch batch;
    private final Group root = new Group();

    public Stage(Viewport viewport, Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        root.setStage(this);
    }

    public void W(float delta) { root.act(delta); } // act(float)

    /**
     * Draws without updating the camera or calling begin and end on the batch, which libGDX's
     * Stage.draw does around the root's draw.
     */
    public void n0() { if (root.T0()) root.draw(batch, 1); } // draw()

    public Group getRoot() { return root; }

    public Group y0() { return getRoot(); }

    public void d0(Actor actor) { root.addActor(actor); } // addActor(Actor)

    public boolean f0(EventListener listener) { return root.addListener(listener); } // addListener(EventListener)

    public boolean H0(Actor actor) { return true; } // setKeyboardFocus(Actor)

    public Viewport getViewport() { return viewport; }

    public Batch t0() { return batch; } // getBatch()

    public float B0() { return root.getWidth(); } // getWidth()

    public float w0() { return root.getHeight(); } // getHeight()
}
