// Plain stand-in for libGDX's Group for this project: holds its children in order, acts and draws them.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    final List<Actor> children = new ArrayList<>();

    @Override
    public void d0(float delta) {
        super.d0(delta);
        for (Actor child : new ArrayList<>(children)) child.act(delta);
    }

    @Override
    public void o0(Batch batch, float parentAlpha) { U1(batch, parentAlpha); }

    protected void U1(Batch batch, float parentAlpha) { // drawChildren(Batch, float)
        // Passes parentAlpha on unchanged, whereas libGDX's drawChildren first multiplies it by
        // the group's colour alpha.
        for (Actor child : new ArrayList<>(children)) if (child.T0()) child.draw(batch, parentAlpha);
    }

    @Override
    public void i0() {
        super.i0();
        Q1();
    }

    public void addActor(Actor actor) {
        if (actor.parent != null) actor.parent.a2(actor);
        children.add(actor);
        adopt(actor);
    }

    public void K1(Actor actor) { addActor(actor); }

    public void M1(Actor actorAfter, Actor actor) { // addActorAfter(Actor, Actor)
        if (actor.parent != null) actor.parent.a2(actor);
        int index = children.indexOf(actorAfter);
        children.add(index == -1 ? children.size() : index + 1, actor);
        adopt(actor);
    }

    private void adopt(Actor actor) {
        actor.r1(this);
        actor.setStage(D0());
    }

    public boolean a2(Actor actor) { // removeActor(Actor)
        if (!children.remove(actor)) return false;
        actor.r1(null);
        actor.setStage(null);
        return true;
    }

    public void Q1() { // clearChildren()
        for (Actor child : new ArrayList<>(children)) a2(child);
    }

    public boolean h2(int first, int second) { // swapActor(int, int)
        if (first < 0 || first >= children.size() || second < 0 || second >= children.size()) return false;
        children.set(first, children.set(second, children.get(first)));
        return true;
    }

    public boolean i2(Actor first, Actor second) { // swapActor(Actor, Actor)
        return h2(children.indexOf(first), children.indexOf(second));
    }

    /**
     * Returns a fresh copy on each call, so changes to it do not reach the group, unlike libGDX,
     * which returns its live children array.
     */
    public SnapshotArray<Actor> getChildren() {
        SnapshotArray<Actor> snapshot = new SnapshotArray<>();
        for (Actor child : children) snapshot.add(child);
        return snapshot;
    }

    public boolean hasChildren() { return !children.isEmpty(); }

    public void setTransform(boolean transform) {} // transform only matters for drawing

    public void g2(boolean transform) { setTransform(transform); }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : children) child.setStage(stage);
    }
}
