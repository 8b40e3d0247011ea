/*
 * Plays a looping sequence of HeroLayer frames for one hero animation, sized from its
 * AnimationData. Each act call advances stateTime and picks the frame that drawParts shows. Once
 * the whole sequence has played, it calls the finish listener and restarts from frame 0.
 */
package app.hero;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.screens2.ScaleUtils;

import top.qualemex.goland.data.AnimationData;

public class AnimationActor extends Actor {

    /**
     * Shared by every animation, and durationFor scales it: with 0.2 the slow value is 0.8 s and
     * the normal one 0.4 s.
     */
    public static float frameDuration = 0.2f; // Длительность кадра анимации

    /**
     * Only action 4 gets the slow timing.
     */
    public static float durationForAction(int action) {
        return durationFor(action == 4);
    }

    public static float durationFor(boolean slow) {
        return frameDuration * (slow ? 4 : 2);
    }

    Animation animation;
    float stateTime;


    HeroLayer layer;
    FinishListener listener;


    public void drawParts(Batch batch, boolean flipped) {
        layer.drawAll(batch, getX(), getY(), flipped);
    }

    public void resetTime() {
        stateTime = 0;
    }

    public interface FinishListener {
        void onFinish();
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

    public AnimationActor(AnimationData animation, int level, boolean flipped) {
        setSize(ScaleUtils.toPixelsInt(animation.width), ScaleUtils.toPixelsInt(animation.height));
        this.animation = new Animation(frameDuration, animation.getAnimatorFrames(level, flipped), Animation.PlayMode.LOOP);
        // Frame 0 is taken up front so drawParts works before the first act; every frame must be a
        // HeroLayer or this cast fails.
        layer = (HeroLayer) this.animation.getKeyFrame(0);
    }

    @Override
    public void act(float delta) {
        stateTime += delta; // Accumulate elapsed animation time
        layer = (HeroLayer) this.animation.getKeyFrame(stateTime);

        super.act(delta);

        // stateTime is reset only when a listener is present; without one, the LOOP play mode
        // keeps cycling the frames on its own.
        if (listener != null && animation.isAnimationFinished(stateTime)) {
            listener.onFinish();
            stateTime = 0;
        }

    }
}
