// Plain stand-in for libGDX's Actions for this project: factories of the stand-in's actions.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Align;

public class Actions {
    public static <T extends Action> T action(Class<T> type) {
        try {
            // Makes a new instance on every call, whereas libGDX obtains one from the action's
            // pool.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static SequenceAction sequence(Action... actions) {
        SequenceAction sequence = new SequenceAction();
        for (Action action : actions) sequence.i(action);
        return sequence;
    }

    public static ParallelAction parallel(Action a, Action b) {
        ParallelAction parallel = new ParallelAction();
        parallel.i(a);
        parallel.i(b);
        return parallel;
    }

    public static RepeatAction repeat(int count, Action action) { return new RepeatAction(count, action); }

    public static RepeatAction forever(Action action) { return repeat(-1, action); }

    public static DelayAction delay(float duration) { return new DelayAction(duration); }

    public static RunnableAction run(Runnable runnable) {
        RunnableAction action = new RunnableAction();
        action.setRunnable(runnable);
        return action;
    }

    public static AlphaAction alpha(float alpha, float duration) { return new AlphaAction(alpha, duration); }

    public static AlphaAction alpha(float alpha) { return alpha(alpha, 0); }

    public static ColorAction color(Color color, float duration) { return new ColorAction(color, duration); }

    public static VisibleAction visible(boolean visible) { return new VisibleAction(visible); }

    public static VisibleAction show() { return visible(true); }

    public static RemoveActorAction removeActor() { return new RemoveActorAction(); }

    public static MoveToAction moveToAligned(float x, float y, int alignment, float duration) {
        MoveToAction action = new MoveToAction();
        action.setPosition(x, y);
        action.alignment = alignment;
        action.setDuration(duration);
        return action;
    }

    public static MoveToAction moveToAligned(float x, float y, int alignment) { return moveToAligned(x, y, alignment, 0); }

    public static MoveToAction moveTo(float x, float y, float duration) { return moveToAligned(x, y, Align.bottomLeft, duration); }

    public static MoveToAction moveTo(float x, float y) { return moveTo(x, y, 0); }

    public static MoveByAction moveBy(float x, float y, float duration) { return new MoveByAction(x, y, duration); }

    /**
     * Drops x and y, whereas libGDX's scaleTo sets them as the target scale.
     */
    public static ScaleToAction scaleTo(float x, float y, float duration) { return new ScaleToAction(duration); }
}
