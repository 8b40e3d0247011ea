// Plain stand-in for libGDX's Actions for this project: factories of the stand-in's actions.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Align;

public class Actions {
    public static <T extends Action> T a(Class<T> type) { // action(Class)
        try {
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

    public static SequenceAction z(Action a) { return sequence(a); }

    public static SequenceAction A(Action a, Action b) { return sequence(a, b); }

    public static SequenceAction B(Action a, Action b, Action c) { return sequence(a, b, c); }

    public static SequenceAction C(Action a, Action b, Action c, Action d) { return sequence(a, b, c, d); }

    public static SequenceAction D(Action a, Action b, Action c, Action d, Action e) { return sequence(a, b, c, d, e); }

    public static ParallelAction s(Action a, Action b) { // parallel(Action, Action)
        ParallelAction parallel = new ParallelAction();
        parallel.i(a);
        parallel.i(b);
        return parallel;
    }

    public static RepeatAction v(int count, Action action) { return new RepeatAction(count, action); } // repeat

    public static RepeatAction j(Action action) { return v(-1, action); } // forever(Action)

    public static DelayAction delay(float duration) { return new DelayAction(duration); }

    public static DelayAction g(float duration) { return delay(duration); }

    public static RunnableAction run(Runnable runnable) {
        RunnableAction action = new RunnableAction();
        action.j(runnable);
        return action;
    }

    public static RunnableAction w(Runnable runnable) { return run(runnable); }

    public static AlphaAction c(float alpha, float duration) { return new AlphaAction(alpha, duration); } // alpha

    public static AlphaAction b(float alpha) { return c(alpha, 0); } // alpha(float)

    public static ColorAction color(Color color, float duration) { return new ColorAction(color, duration); }

    public static VisibleAction F(boolean visible) { return new VisibleAction(visible); } // visible(boolean)

    public static VisibleAction E() { return F(true); } // show()

    public static RemoveActorAction t() { return new RemoveActorAction(); } // removeActor()

    public static MoveToAction q(float x, float y, int alignment, float duration) { // moveToAligned
        MoveToAction action = new MoveToAction();
        action.o(x, y);
        action.alignment = alignment;
        action.l(duration);
        return action;
    }

    public static MoveToAction p(float x, float y, int alignment) { return q(x, y, alignment, 0); } // moveToAligned

    public static MoveToAction n(float x, float y, float duration) { return q(x, y, Align.bottomLeft, duration); } // moveTo

    public static MoveToAction m(float x, float y) { return n(x, y, 0); } // moveTo(float, float)

    public static MoveByAction k(float x, float y, float duration) { return new MoveByAction(x, y, duration); } // moveBy

    public static ScaleToAction x(float x, float y, float duration) { return new ScaleToAction(duration); } // scaleTo
}
