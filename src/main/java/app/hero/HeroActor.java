/*
 * Shows one hero by switching between prebuilt AnimationActors, one per AnimationType, and drawing
 * only the current one. The play methods pick a new type, some at once and some after a delay
 * queued as an action. When a non-looping animation finishes, its listener returns the hero to an
 * idle pose chosen by the blocking flag. animType and current are always changed together, and
 * only current is advanced and drawn.
 */
package app.hero;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;
import java.util.Map;

import top.qualemex.goland.data.AnimationType;
import top.qualemex.goland.data.HeroAnimatorParser;
import top.qualemex.goland.data.HeroType;
import top.qualemex.goland.logic.AppState;

public class HeroActor extends Actor {

    Map<AnimationType, AnimationActor> animators = new HashMap<AnimationType, AnimationActor>();

    AnimationType animType;
    AnimationActor current;
    HeroType heroType;

    public HeroActor(HeroType heroType, int level, boolean flipped) {
        this.flipped = flipped;
        this.heroType = heroType;

        this.animators = HeroAnimatorParser.createMapOfAnimators(AppState.hero, heroType, level, flipped);
        animType = AnimationType.BREATHE;
        current = animators.get(animType);

        // Every animator gets the same listener, which tests the hero's animType rather than its
        // own type; only current is acted, so only it can fire.
        for (AnimationActor animator: animators.values()) {
            animator.setListener(new AnimationActor.FinishListener() {
                @Override
                public void onFinish() {
                    if (!animType.isLoop()) {
                        showIdle(blocking);
                        F1(0);
                    }
                }
            });
        }
        // setSize calls sizeChanged only when the size differs, so the explicit call makes sure
        // the animators get placed.
        setSize(current.getWidth(), current.getHeight());
        sizeChanged();
    }

    // Switches to the idle animation matching the blocking state
    private void showIdle(boolean blocking) {
        animType = blocking ? AnimationType.BLOCK : AnimationType.BREATHE;
        current = animators.get(animType);
    }

    @Override
    protected void sizeChanged() {
        for (AnimationActor animator: animators.values()) {
            // Anchors each animator by its bottom centre at the hero's horizontal middle. This
            // runs only on size changes, so it uses the hero's x and y as they are at that moment.
            animator.setPosition(getX() + getWidth()/2, getY(), Align.bottom | Align.center);
        }

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Actions queued by the play methods run in super.act first. Animators other than current
        // keep their stateTime until they are shown again.
        current.act(delta);
    }

    boolean blocking;
    boolean flipped;

    public void setBlocking(boolean blocking) {
        if (this.blocking != blocking) {
            this.blocking = blocking;
            // Outside the idle poses only the flag changes, and showIdle reads it when the running
            // animation finishes.
            if (animType == AnimationType.BLOCK || animType == AnimationType.BREATHE) {
                animType = blocking ? AnimationType.BLOCK : AnimationType.BREATHE;
                current = animators.get(animType);
            }
        }
    }

    public void playBlow(int blowId) {
        // When a single BLOW animation is present, it is used for every blowId.
        if (animators.containsKey(AnimationType.BLOW)) {
            animType = AnimationType.BLOW;
        }
        else {
            // blowId 1 to 4 maps in order, so 3 gives BLOW3 and 4 gives SUPER; any other value
            // falls back to BLOW1.
            AnimationType[] blows = {AnimationType.BLOW1, AnimationType.BLOW2, AnimationType.BLOW3, AnimationType.SUPER};
            if (blowId >= 1 && blowId <= 4) {
                animType = blows[blowId - 1];
            }
            else {
                animType = blows[0];
                System.out.println("Error blowId=" + blowId);
            }
        }

        current = animators.get(animType);
        F1(10);
    }

    public void playDefeat(boolean duel) {
        // Waits one animation span before switching: 0.8 s in a duel and 0.4 s otherwise with the
        // default frame duration. It then restarts DEFEAT from its first frame.
        this.addAction(Actions.sequence(
                Actions.delay(AnimationActor.durationFor(duel)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        animType = AnimationType.DEFEAT;
                        current = animators.get(animType);
                        current.resetTime();
                    }
                })
        ));
    }

    /**
     * Does the same switch as playDefeat, but immediately.
     */
    public void showDefeat() {
        animType = AnimationType.DEFEAT;
        current = animators.get(animType);
        current.resetTime();
    }

    public HeroType getHeroType() {
        return heroType;
    }

    public boolean isAttacking() {
        return animType == AnimationType.BLOW || animType == AnimationType.SUPER;
    }

    public void playJump(boolean duel) {
        // The delay is 0.4 s shorter than in the other play methods, so with the default frame
        // duration it is 0 s outside a duel and 0.4 s in one.
        this.addAction(Actions.sequence(
                Actions.delay(AnimationActor.durationFor(duel) - 0.4f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        animType = AnimationType.OTSKOK;
                        current = animators.get(animType);
                        current.resetTime();
                    }
                })
        ));
    }

    public void playZatup(boolean duel) {
        this.addAction(Actions.sequence(
                Actions.delay(AnimationActor.durationFor(duel)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        animType = AnimationType.ZATUP;
                        current = animators.get(animType);
                        current.resetTime();
                    }
                })
        ));
    }

    public void playPendl(boolean duel) {
        this.addAction(Actions.sequence(
                Actions.delay(AnimationActor.durationFor(duel)),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        animType = AnimationType.PENDL;
                        current = animators.get(animType);
                        current.resetTime();
                    }
                })
        ));
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        current.drawParts(batch, flipped);
    }
}
